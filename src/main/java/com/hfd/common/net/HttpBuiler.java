/*
 * Fluent OkHttp wrapper: a static factory sets the URL, content() optionally makes the request a
 * JSON POST, build() returns the same object, and execute() sends it asynchronously. Parsing into
 * the callback's type happens on OkHttp's worker thread. Each outcome is then posted once to the
 * main thread, as onResponse or onError, with id 0.
 */
package com.hfd.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds and sends a request. The system property api.base, when set, replaces the
 * https://api.example origin, so that a run can point the app at a server on this machine.
 */
public class HttpBuiler {

    /**
     * Shared by all builders, so every request reuses one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Request.Builder request = new Request.Builder();

    private HttpBuiler(String url) {
        request.url(resolve(url));
    }

    private static String resolve(String url) {
        // String.replace swaps every occurrence of the origin; when api.base is unset, the origin
        // replaces itself and the URL is unchanged.
        return url.replace("https://api.example", System.getProperty("api.base", "https://api.example"));
    }

    public static HttpBuiler postStringBuilder(String url) {
        return new HttpBuiler(url);
    }

    public static HttpBuiler getBuilder(String url, Map<String, String> params) {
        HttpBuiler builder = new HttpBuiler(url);
        if (params != null) {
            // The parameters go onto a parsed copy of the resolved URL, which then replaces the
            // URL the constructor set; HttpUrl.get throws IllegalArgumentException on a malformed
            // URL.
            HttpUrl.Builder withParams = HttpUrl.get(resolve(url)).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                withParams.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.request.url(withParams.build());
        }
        return builder;
    }

    public HttpBuiler content(String json) {
        // Giving a body makes the request a POST; without content() it stays a GET.
        request.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        return this;
    }

    public HttpBuiler build() {
        return this;
    }

    public <T> void execute(GenericsCallback<T> callback) {
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response on every path releases the connection, even when parsing
                // fails.
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        // Any status outside 200 to 299 becomes an error and reaches onError the
                        // same way a network failure does.
                        throw new IOException("HTTP " + answer.code());
                    }
                    T result = callback.parse(answer.body().string());
                    mainHandler.post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
