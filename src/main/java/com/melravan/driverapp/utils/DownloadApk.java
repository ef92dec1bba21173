/*
 * Downloads a file from a URL with OkHttp and writes the response body to a given File, reporting
 * to a DownloadListener. The constructor stores its arguments and builds a client whose
 * DownloadInterceptor gets the same listener. download() then enqueues a GET; its callback, run on
 * an OkHttp worker thread rather than the caller's thread, either reports an error or streams the
 * body into the file.
 */
package com.melravan.driverapp.utils;

import com.melravan.driverapp.callback.DownloadListener;
import com.melravan.driverapp.networkrequest.DownloadInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class DownloadApk {

    public String url;
    public String apkName;
    public OkHttpClient httpClient;
    public File apkFile;
    public DownloadListener listener;

    public DownloadApk(String url, String apkName, File file
            , DownloadListener listener) {
        this.url = url;
        this.apkName = apkName;
        this.apkFile = file;
        this.listener = listener;

        // The listener must be assigned before this call, because the interceptor is built with
        // it.
        initClient();
    }

    private void initClient() {
        // Connecting times out after 15 seconds, and OkHttp may retry a failed connection on its
        // own.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new DownloadInterceptor(listener))
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public void download() {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // enqueue returns at once; onFailure covers network errors, timeouts and cancellation, and
        // the message passed on may be null.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // A non-2xx status is reported as, for example, "HTTP 404"; the response is closed
                // so its connection is released.
                if (!response.isSuccessful()) {
                    listener.onError("HTTP " + response.code());
                    response.close();
                    return;
                }
                writeToFile(response.body());
            }
        });
    }

    private void writeToFile(ResponseBody body) {
        try {
            // FileOutputStream truncates an existing file, so old content is always overwritten.
            if (!apkFile.exists())
                apkFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
            byte[] buff = new byte[2048];
            int len = 0;
            InputStream is = body.byteStream();
            // The body is copied in 2048-byte chunks until read returns -1 at the end of the
            // stream.
            while ((len = is.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, len);
            }
            fileOutputStream.flush();
            fileOutputStream.close();

            // Progress is forced to 100 before the saved path is reported.
            if (apkFile.exists()) {
                listener.onProgress(100);
                listener.onDownloaded(apkFile.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The localized and plain messages are joined with a newline and are often the same
            // text twice.
            String msg = e.getLocalizedMessage() + "\n" + e.getMessage();
            listener.onError(msg);
        }
    }
}
