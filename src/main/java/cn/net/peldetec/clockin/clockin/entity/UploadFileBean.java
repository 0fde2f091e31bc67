package cn.net.peldetec.clockin.clockin.entity;

/**
 * The answer to a photo upload: where the server serves the file.
 */
public class UploadFileBean {
    private String accessPath;

    public String getAccessPath() {
        return accessPath;
    }
}
