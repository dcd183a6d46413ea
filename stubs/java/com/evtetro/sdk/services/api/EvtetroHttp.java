/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The SDK's REST transport: GET on the configured base URL, JSON bodies read with Gson. */
public final class EvtetroHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Gson GSON = new Gson();

    private EvtetroHttp() {}

    public static <T> T get(String path, Map<String, String> query, Class<T> type) throws IOException {
        HttpUrl base = HttpUrl.get(EvtetroApiConfiguration.getInstance().getBaseUrl());
        HttpUrl.Builder url = base.newBuilder().addPathSegments(path);
        if (query != null) for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getValue() != null) url.addQueryParameter(e.getKey(), e.getValue());
        }
        String region = EvtetroApiConfiguration.getInstance().getRegion();
        if (region != null) url.addQueryParameter("region", region);
        Request.Builder request = new Request.Builder().url(url.build());
        String key = EvtetroAccountManager.getInstance().getRestAPIKey();
        if (key != null) request.header("Authorization", "bearer " + key);
        String cluster = EvtetroApiConfiguration.getInstance().getClusterId();
        if (cluster != null) request.header("x-cluster-id", cluster);
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new HttpError(response.code(), response.message());
            String body = response.body() != null ? response.body().string() : "";
            return body.isEmpty() ? null : GSON.fromJson(body, type);
        }
    }

    /** Runs the GET on a worker thread and reports to callback. */
    public static <T> void enqueue(String path, Map<String, String> query, Class<T> type, OnResponseCallback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                callback.onSuccess(get(path, query, type));
            } catch (HttpError e) {
                callback.onError(e.code, e.getMessage());
            } catch (Exception e) {
                callback.onError(0, String.valueOf(e.getMessage()));
            }
        });
    }

    public static final class HttpError extends IOException {
        public final int code;
        HttpError(int code, String message) { super(message); this.code = code; }
    }
}
