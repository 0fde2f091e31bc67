package com.ruffian.android.framework.http;

import java.io.File;

/**
 * An upload's result, with the progress of each file sent; progress runs 0 to 1.
 */
public interface FileCallback<T> extends HttpCallback<T> {
    void progress(File file, long currentSize, long totalSize, float progress, int currentIndex, int totalFile);
}
