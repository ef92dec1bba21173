/*
 * Each upload entry point hands the path to upload, which checks the file, builds a dated object
 * name and queues one multipart POST on the shared client. The file part is a ProgressBody, which
 * streams the file and reports each chunk while OkHttp writes it. The response callback parses the
 * JSON and reports one onSuccess or onFailure. Every listener call goes through post onto the one
 * main-thread handler in the order posted, so progress from the write arrives before the final
 * result.
 */
package com.melravan.driverapp.thirdpartymodule.ali.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melravan.driverapp.utils.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads a local file to the object storage and reports progress, the stored object's name and URL,
 * or the failure to a listener, on the main thread.
 * <p>
 * The storage is the one the setting "driverapp.ossUrl" names (a system property); without it the
 * backend's own {@code Constant.BASE_URL + "oss/upload"}. The upload is a multipart POST with the form
 * field "objectName" and the file part "file"; the answer is the app's usual JSON,
 * {@code {"success":true,"message":"","queryResult":{"entity":{"objectName":"...","url":"..."}}}}.
 */
public class OssUtils {

    /** Name of the setting (system property) holding the upload address. */
    public static final String SETTING_UPLOAD_URL = "driverapp.ossUrl";

    /**
     * One client serves all uploads, so they share its connection pool and dispatcher. A call
     * fails after 15 s without a connection, or after 30 s without a read or a write.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper when the class loads, so listener calls run on the main thread
     * whatever thread posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * What an upload reports: progress (bytes written so far, of total), success with the object's
     * name and URL, or failure with a message.
     */
    public interface aLiOssOnUploadListener {
        void onProgress(int percent, long currentSize, long totalSize);

        void onSuccess(String objectName, String url);

        void onFailure(String message);
    }

    /**
     * Read on each upload, so a change to the property takes effect from the next upload on. The
     * fallback relies on BASE_URL ending in a slash.
     */
    public static String getUploadUrl() {
        return System.getProperty(SETTING_UPLOAD_URL, Constant.BASE_URL + "oss/upload");
    }

    /**
     * All three public entry points take the same path through upload.
     */
    public static void uploadPhoto(String path, Context context, aLiOssOnUploadListener listener) {
        upload(path, listener);
    }

    public static void uploadImage(String path, Context context, aLiOssOnUploadListener listener) {
        upload(path, listener);
    }

    public static void uploadFile(String path, Context context, aLiOssOnUploadListener listener) {
        upload(path, listener);
    }

    private static void upload(String path, final aLiOssOnUploadListener listener) {
        // A null path, a missing file or a directory ends here with onFailure naming the path, and
        // nothing is sent.
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            post(() -> listener.onFailure("文件不存在：" + path));
            return;
        }
        String name = file.getName();
        // The extension keeps its dot and is cut at the last one: "a.tar.gz" gives ".gz", and a
        // name without a dot gives no extension.
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        // The name is "driver/", the day as yyyyMMdd in the device's time zone, "/", the 32 hex
        // digits of a random UUID with its four hyphens dropped, then the extension.
        final String objectName = "driver/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        // The server receives objectName before the file part, and the file part carries the
        // file's own name.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("objectName", objectName)
                .addFormDataPart("file", name, new ProgressBody(file, listener))
                .build();
        Request request = new Request.Builder()
                .url(getUploadUrl())
                .header("jtiToken", Constant.jtiToken)
                .post(body)
                .build();
        // enqueue returns at once, and the callbacks below run on OkHttp's background threads,
        // which is why each result goes through post.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure without a message is reported as the text "null".
                post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so that a failed call can report it,
                // and string() also closes the body.
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // The code and the body run together: a 500 with the body "busy" gives
                    // "500busy".
                    post(() -> listener.onFailure(response.code() + text));
                    return;
                }
                try {
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // A missing or false "success" counts as a failure. A "success" that isn't a
                    // boolean throws and lands in the catch below.
                    if (!json.has("success") || !json.get("success").getAsBoolean()) {
                        // Falls back to the whole response text when "message" is absent or JSON
                        // null.
                        String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : text;
                        post(() -> listener.onFailure(message));
                        return;
                    }
                    // A missing queryResult or entity gives null, the next call on it throws, and
                    // the catch reports the result as unparsable.
                    JsonObject entity = json.getAsJsonObject("queryResult").getAsJsonObject("entity");
                    // The server's name wins, and the name built above is used only when the
                    // entity has none.
                    String storedName = entity.has("objectName") ? entity.get("objectName").getAsString() : objectName;
                    String url = entity.get("url").getAsString();
                    post(() -> listener.onSuccess(storedName, url));
                } catch (RuntimeException e) {
                    post(() -> listener.onFailure("上传结果无法解析：" + text));
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Sends the file in chunks and reports each chunk as progress. */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final aLiOssOnUploadListener listener;

        ProgressBody(File file, aLiOssOnUploadListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            // The declared length is the file's size, and the loop in writeTo writes the whole
            // file to match it.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long written = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                // Each 8192-byte chunk is reported, with integer division. A 20,000-byte file
                // reports 40, 81 and 100 percent at 8192, 16384 and 20000 bytes. An empty file
                // reports no progress, because the first read already returns -1.
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    written += read;
                    // A final copy of the running count, so the lambda can capture it.
                    final long current = written;
                    post(() -> listener.onProgress(total == 0 ? 100 : (int) (current * 100 / total), current, total));
                }
            }
        }
    }
}
