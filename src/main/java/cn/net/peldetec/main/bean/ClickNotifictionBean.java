/*
 * Serializable holder for a notification's display type plus a free-form extra map from string
 * keys to any values, with plain getters and setters that do no checks.
 */
package cn.net.peldetec.main.bean;

import java.io.Serializable;
import java.util.Map;

public class ClickNotifictionBean implements Serializable {

    private String display_type;
    private Map<String, Object> extra;

    public String getDisplay_type() {
        return display_type;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }
}
