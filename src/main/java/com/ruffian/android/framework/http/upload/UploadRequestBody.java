/*
 * Wraps a request body so that writing it reports upload progress for one file of a batch. writeTo
 * sends non-Buffer sinks through a ProgressSink. That sink counts bytes as they pass and posts
 * each running total, the content length and their ratio to the FileResult on the handler
 * HttpClient supplies. Writes into an in-memory Buffer go straight to the wrapped body with no
 * progress.
 */
package com.ruffian.android.framework.http.upload;

import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.http.result.FileResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.File;
import java.io.IOException;

public class UploadRequestBody extends RequestBody {
    private final RequestBody body;
    final FileResult uploadResult;
    /**
     * The file's position within the batch and the batch size, passed to progress unchanged.
     */
    int currentIndex;
    int totalFile;
    File file;

    public UploadRequestBody(RequestBody body, File file, int currentIndex, int totalFile, FileResult uploadResult) {
        this.file = file;
        this.currentIndex = currentIndex;
        this.totalFile = totalFile;
        this.body = body;
        this.uploadResult = uploadResult;
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this, sink);
    }

    @Override
    public long contentLength() throws IOException {
        // Delegates, so the progress total equals the wrapped body's length, and -1 when that
        // length is unknown.
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes into an in-memory Buffer skip progress, so copying the body this way reports
        // nothing.
        if (sink instanceof Buffer) {
            body.writeTo(sink);
        } else {
            BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
            body.writeTo(bufferedSink);
            // The flush is required: the buffered wrapper may still hold the last bytes, which
            // would otherwise never reach the sink or be counted.
            bufferedSink.flush();
        }
    }

    class ProgressSink extends ForwardingSink {
        long bytesWritten = 0L;
        long totalLength = 0L;
        UploadRequestBody requestBody;

        ProgressSink(UploadRequestBody body, Sink delegate) {
            super(delegate);
            this.requestBody = body;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (totalLength == 0L) {
                // The length is fetched on the first write and cached, but a value of 0 is read
                // again on each write.
                totalLength = contentLength();
            }
            if (requestBody.uploadResult != null) {
                // The counts are copied into finals because bytesWritten keeps growing before the
                // posted Runnable runs. For example, 400 of 1000 bytes gives progress 0.4.
                final long written = bytesWritten, total = totalLength;
                HttpClient.Holder.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        requestBody.uploadResult.progress(requestBody.file, written, total, (float) written / (float) total, requestBody.currentIndex, requestBody.totalFile);
                    }
                });
            }
        }
    }
}
