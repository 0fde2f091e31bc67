package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platforms (Umeng is served by no registry here), with its WeChat package. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
