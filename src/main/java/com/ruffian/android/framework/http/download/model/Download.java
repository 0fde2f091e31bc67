/*
 * Holds one file transfer: Downloader reads serverUrl, localUrl and callback from it and writes
 * state as the transfer runs.
 */
package com.ruffian.android.framework.http.download.model;

import com.ruffian.android.framework.http.callback.DownloadCallback;

/**
 * One file to fetch from serverUrl into localUrl, with its state and callback.
 */
public class Download {
    public enum State {
        /**
         * NONE until Downloader.download() sets DOWNLOADING; the worker thread then sets FINISH or
         * ERROR before it posts the callback, so onSuccess and onError see the final state.
         */
        NONE, DOWNLOADING, FINISH, ERROR
    }

    private String localUrl;
    private String serverUrl;
    private State state = State.NONE;
    private DownloadCallback<Download> callback;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public DownloadCallback<Download> getCallback() {
        return callback;
    }

    public void setCallback(DownloadCallback<Download> callback) {
        this.callback = callback;
    }
}
