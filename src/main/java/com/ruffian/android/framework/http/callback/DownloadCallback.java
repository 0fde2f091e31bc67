package com.ruffian.android.framework.http.callback;

import com.ruffian.android.framework.http.download.model.Download;

/**
 * Told, on the main thread, how a download goes: progress (fraction 0..1), the finished
 * download, or the error that stopped it.
 */
public interface DownloadCallback<T> {
    void onProgress(Download.State state, long current, long total, float progress);

    void onSuccess(T download);

    void onError(Throwable e);
}
