/*
 * Adds per-file progress to the result callbacks, with the file's index among all files.
 */
package com.ruffian.android.framework.http.result;

import java.io.File;

public interface ProgressCallback extends ResultCallback {
    void progress(File file, long currentSize, long totalSize,float progress, int currentIndex, int totalFile);
}
