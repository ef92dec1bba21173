/*
 * Adapts an RxJava observer of raw HTTP response bodies into a few abstract handlers that
 * subclasses implement. onNext reads the whole body into a string. It routes a non-empty body to
 * handleSuccess and routes an empty or unreadable body to handleFailure with a user-facing
 * message. onError turns the throwable into an Error through convertError before calling
 * handleError. Subscribe and complete events pass straight through to their handlers.
 */
package com.melravan.driverapp.networkrequest;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;

public abstract class NetObserver implements Observer<ResponseBody> {

    public static final String TAG = "NetObserver";
    public Error error;

    @Override
    public void onNext(ResponseBody response) {
        try {
            // OkHttp's string() reads and closes the body, so it can be consumed only once here.
            String body = response.string();
            if (StringUtils.isEmpty(body)) {
                handleFailure("服务器开小差了，请稍后重试！");
            } else {
                handleSuccess(body);
            }
        } catch (IOException e) {
            e.printStackTrace();
            handleFailure("数据解析异常！");
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        handleSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        Error error = convertError(e);
        handleError(error);
    }

    @Override
    public void onComplete() {
        handleComplete();
    }


    /**
     * 异常分类
     *
     * @return Error
     */
    private Error convertError(Throwable e) {
        // Throwables outside the listed types keep this default Error, with code 0 and a null
        // message.
        Error error = new Error();
        if (e instanceof HttpException ||
                e instanceof ConnectException ||
                e instanceof SocketTimeoutException ||
                e instanceof JsonParseException || e instanceof JSONException) {
            // The listed network and parsing exceptions get their code and message from
            // HttpNetException.
            error = HttpNetException.handleException(e);
        }
        Logger.d(e.getMessage());
        return error;
    }

    /**
     * 错误处理
     */
    public abstract void handleError(Error error);

    /**
     * 请求成功时调用，需要重写
     */
    public abstract void handleSuccess(String data);

    /**
     * 请求结束，需要重写
     */
    public abstract void handleComplete();

    /**
     * 请求失败时调用，需要重写
     */
    public abstract void handleFailure(String errorMsg);

    public abstract void handleSubscribe(Disposable d);

    /**
     * A plain holder handed to handleError. Presenters pass it on to their views unchanged.
     */
    public static class Error {
        public int code;
        public String message;
    }
}
