/*
 * The single static entry is handleException, which tests the Throwable's class in order: Retrofit
 * HTTP errors, then connect failures, timeouts and JSON parse errors. For HTTP errors readMessage
 * pulls the backend's "message" from the error body, and that text decides between the server code
 * 666 and the raw HTTP code. Screens compare the resulting Error.code with these constants in
 * their onError handlers.
 */
package com.melravan.driverapp.networkrequest;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

/**
 * Maps a request's Throwable to the Error the screens read: 401 when the login is no longer valid
 * (they then log out), 666 when the backend answered with an error status and a message (they show
 * the message as is), and other codes for local failures (shown as code + message).
 */
public class HttpNetException {

    public static final int UNAUTHORIZED = 401;
    public static final int SERVER_MESSAGE = 666;
    public static final int CONNECT_ERROR = 1001;
    public static final int TIMEOUT_ERROR = 1002;
    public static final int PARSE_ERROR = 1003;

    public static NetObserver.Error handleException(Throwable e) {
        NetObserver.Error error = new NetObserver.Error();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The body is read before the status is checked, so a 401 can also carry the backend's
            // own text.
            String serverMessage = readMessage(httpException);
            if (httpException.code() == UNAUTHORIZED) {
                error.code = UNAUTHORIZED;
                error.message = serverMessage != null ? serverMessage : "登录已失效，请重新登录！";
            } else if (serverMessage != null) {
                error.code = SERVER_MESSAGE;
                error.message = serverMessage;
            } else {
                // Without a message the HTTP status itself is kept, so a bare 502 is shown as
                // "502服务器开小差了，请稍后重试！".
                error.code = httpException.code();
                error.message = "服务器开小差了，请稍后重试！";
            }
        } else if (e instanceof ConnectException) {
            error.code = CONNECT_ERROR;
            error.message = "网络连接失败，请检查网络！";
        } else if (e instanceof SocketTimeoutException) {
            error.code = TIMEOUT_ERROR;
            error.message = "网络连接超时，请稍后重试！";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            error.code = PARSE_ERROR;
            error.message = "数据解析异常！";
        }
        return error;
    }

    /**
     * The "message" of the error body, or null when the body has none. Retrofit keeps error bodies
     * in memory, so reading here does no network work.
     */
    private static String readMessage(HttpException e) {
        try {
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            if (body == null) {
                return null;
            }
            // string() reads the body, and a body that is not JSON throws and ends up as null in
            // the catch. optString returns "" when the key is absent.
            String message = new JSONObject(body.string()).optString("message");
            // An empty message counts as none, so the caller uses its fixed text instead.
            return message.isEmpty() ? null : message;
        } catch (Exception ignored) {
            return null;
        }
    }
}
