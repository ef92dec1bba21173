/*
 * Builds, once per process, two Retrofit instances that share the base URL, the Gson converter and
 * the RxJava2 call adapter, and differ only in their OkHttp client. The plain client has 15-second
 * connect, read and write timeouts. The token client is derived from it and adds a header
 * interceptor. Callers get the singleton through getInstance and choose the variant per service in
 * create.
 */
package com.melravan.driverapp.networkrequest;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.melravan.driverapp.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on one OkHttp client, against Constant.BASE_URL. Services made with
 * isNeedToken add the current jtiToken header to any request that does not carry one already.
 */
public class NetClient {

    private static NetClient instance;
    private final OkHttpClient client;
    private final Retrofit retrofit;
    private final Retrofit tokenRetrofit;

    private NetClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // newBuilder keeps the timeouts, connection pool and dispatcher of client, which is what
        // lets cancelAll reach requests from either variant.
        OkHttpClient tokenClient = client.newBuilder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // A jtiToken header set by the caller wins. Otherwise Constant.jtiToken is
                    // read at request time, so a token changed after construction is still sent.
                    if (request.header("jtiToken") == null) {
                        request = request.newBuilder().header("jtiToken", Constant.jtiToken).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = build(client);
        tokenRetrofit = build(tokenClient);
    }

    private static Retrofit build(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one client pair; later calls return
     * the same instance.
     */
    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service, boolean isNeedToken) {
        return (isNeedToken ? tokenRetrofit : retrofit).create(service);
    }

    /**
     * Cancels every request in flight or queued, on both variants (they share one dispatcher).
     */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
