package com.umeng.socialize.media;

/** Stand-in for Umeng share's web page (Umeng is served by no registry here). */
public class UMWeb {
    public final String url;
    public String title;
    public String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The text sent carries no picture. */
    public void setThumb(UMImage thumb) {
    }
}
