/*
 * Adapts a FileCallback to HttpResult with decryption and alternate parsing both off, and relays
 * per-file progress to that callback. The cast in progress holds because the constructor accepts
 * only a FileCallback.
 */
package com.ruffian.android.framework.http.result;

import com.ruffian.android.framework.http.FileCallback;

import java.io.File;

public class FileResult<T> extends HttpResult implements ProgressCallback {
    public FileResult(FileCallback<T> callback) {
        super(callback, false, false);
    }

    @Override
    public void progress(File file, long currentSize, long totalSize, float progress, int currentIndex, int totalFile) {
        if (callback != null) {
            ((FileCallback<T>) callback).progress(file, currentSize, totalSize, progress, currentIndex, totalFile);
        }
    }
}
