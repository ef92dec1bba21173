/*
 * Wraps a download ResponseBody so that reading through source() reports percent progress to a
 * DownloadListener. The constructor reports the total size, or an error when there is no body.
 * source() wraps the inner body's source once and caches it. The forwarding source counts the
 * bytes read and derives the percentage from contentLength.
 */
package com.melravan.driverapp.networkrequest;

import com.melravan.driverapp.callback.DownloadListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载文件使用的ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {
    public ResponseBody responseBody;
    public BufferedSource bufferedSource;
    public DownloadListener listener;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        if (responseBody == null) {
            listener.onError("responseBody为空");
        } else {
            listener.onTotalSize(responseBody.contentLength());
        }
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Caching keeps a single buffered stream and one byte counter, even if source() is called
        // more than once.
        if (bufferedSource == null)
            bufferedSource = Okio.buffer(source(responseBody.source()));
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            public long totalRead = 0;
            public int lastPercent = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read of -1 marks the end of the stream and adds nothing to the total.
                totalRead += (read == -1 ? 0 : read);
                // Example: 512 of 2048 bytes gives 25. lastPercent changes only when the truncated
                // percent differs.
                if ((int) (totalRead * 100f / contentLength()) != lastPercent) {
                    lastPercent = (int) (totalRead * 100.0 / contentLength());
                }
                // onProgress fires after every read, even when the percent has not changed.
                if (getListener(ProgressResponseBody.this) != null) {
                    getListener(ProgressResponseBody.this).onProgress(lastPercent);
                }
                return read;
            }
        };
    }

    public static DownloadListener getListener(ProgressResponseBody progressResponseBody) {
        return progressResponseBody.listener;
    }
}
