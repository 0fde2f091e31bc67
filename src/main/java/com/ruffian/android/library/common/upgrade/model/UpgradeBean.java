/*
 * Serializable holder for the newest-version response: version is a string the presenter parses as
 * an integer version code, content becomes the dialog text, downAddr is the APK download address
 * and isForceUpdate equal to 1 marks a forced upgrade.
 */
package com.ruffian.android.library.common.upgrade.model;

import java.io.Serializable;

public class UpgradeBean implements Serializable {

    private String version;
    private String content;
    private String downAddr;
    private int isForceUpdate;


    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownAddr() {
        return downAddr;
    }

    public void setDownAddr(String downAddr) {
        this.downAddr = downAddr;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
