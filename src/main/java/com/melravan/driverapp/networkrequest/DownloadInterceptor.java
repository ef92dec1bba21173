/*
 * The request goes ahead unchanged, and only the body of its response is swapped for the wrapper,
 * so status and headers stay as they were.
 */
package com.melravan.driverapp.networkrequest;

import com.melravan.driverapp.callback.DownloadListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body in a ProgressResponseBody, so the listener hears the download progress.
 */
public class DownloadInterceptor implements Interceptor {

    /**
     * One listener serves every response that passes through this interceptor.
     */
    public DownloadListener listener;

    public DownloadInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request runs first, so the wrapper reports progress as the caller reads the body,
        // not while the request is in flight.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
