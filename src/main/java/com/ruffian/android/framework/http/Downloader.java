/*
 * Streams a Download's server URL into its local file on a new thread for each call, moving the
 * Download's state from DOWNLOADING to FINISH or ERROR. download() sets the state and starts the
 * thread, and run() does the blocking OkHttp call and the byte copy. Every progress, success or
 * error report is posted through a main-looper Handler, so the callback runs only on the main
 * thread. One shared instance and one OkHttp client serve every download.
 */
package com.ruffian.android.framework.http;

import android.os.Handler;
import android.os.Looper;

import com.ruffian.android.framework.http.callback.DownloadCallback;
import com.ruffian.android.framework.http.download.model.Download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a Download's server URL into its local file on a worker thread and reports progress,
 * the end or the error to its callback on the main thread.
 */
public class Downloader {
    private static final Downloader INSTANCE = new Downloader();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public void download(Download download) {
        // Set before the thread starts, so a caller that reads the state right after this call
        // already sees DOWNLOADING.
        download.setState(Download.State.DOWNLOADING);
        new Thread(() -> run(download), "download").start();
    }

    private void run(Download download) {
        DownloadCallback<Download> callback = download.getCallback();
        Request request = new Request.Builder().url(download.getServerUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // OkHttp gives -1 when the server sends no length; progress then reports 0 instead of
            // dividing.
            long total = body.contentLength();
            File file = new File(download.getLocalUrl());
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    // An effectively final copy, because the posted lambda cannot capture the
                    // changing current.
                    long done = current;
                    if (callback != null) {
                        // One post for each buffer read: if every read fills the 8192-byte buffer,
                        // a 16384-byte body reports 0.5 and then 1.0.
                        handler.post(() -> callback.onProgress(Download.State.DOWNLOADING, done, total,
                                total > 0 ? (float) done / total : 0f));
                    }
                }
            }
            download.setState(Download.State.FINISH);
            if (callback != null) {
                handler.post(() -> callback.onSuccess(download));
            }
        } catch (Exception e) {
            download.setState(Download.State.ERROR);
            if (callback != null) {
                handler.post(() -> callback.onError(e));
            }
        }
    }
}
