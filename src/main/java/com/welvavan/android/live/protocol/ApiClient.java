/*
 * post builds the URL and sends the params as JSON on OkHttp's threads. It reads the envelope
 * there, then posts code, message and raw data to the main thread. requestInfo and requestData
 * then turn data into the requested class with Gson and shape the result for their callback. The
 * three statics are shared by every call, so all requests reuse one client and its connection
 * pool.
 */
package com.welvavan.android.live.protocol;

import android.os.Handler;
import android.os.Looper;
import app.config.DomainConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvavan.base.http.mode.BaseDataResponse;
import java.io.IOException;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The live room's requests: a JSON POST to the backend (DomainConfig.baseUrl) answered in the app's envelope
 * {"code":"00000","message":..,"data":..}. Results come back on the main thread; code 0 is success, -2 a network
 * failure, other codes are the envelope's code as a number (or -1).
 */
public class ApiClient {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread OkHttp
     * answered on.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    /**
     * Passes post's numeric code straight on. Data is decoded even when the code is not 0, so an
     * error envelope that carries data still yields an object.
     */
    public static <T> void requestInfo(String path, Map<String, Object> params, Class<T> type, InfoCallback<T> callback) {
        post(path, params, (code, msg, data) -> {
            T info = null;
            if (data != null && !data.isJsonNull()) {
                try {
                    info = gson.fromJson(data, type);
                } catch (RuntimeException e) {
                    // If the data field does not fit type, the answer becomes code -1 with Gson's
                    // message, replacing even a 0.
                    code = -1;
                    msg = e.getMessage();
                }
            }
            callback.onResponse(code, msg, info);
        });
    }

    public static <T> void requestData(String path, Map<String, Object> params, Class<T> type, DataResponseCallback<T> callback) {
        post(path, params, (code, msg, data) -> {
            BaseDataResponse<T> response = null;
            // On a network failure (-2) no wrapper is built and the callback gets null. Any other
            // outcome gets a wrapper, whose value may be null.
            if (code != -2) {
                T value = null;
                if (data != null && !data.isJsonNull()) {
                    try {
                        value = gson.fromJson(data, type);
                    } catch (RuntimeException e) {
                        code = -1;
                        msg = e.getMessage();
                    }
                }
                response = new BaseDataResponse<>(value);
            }
            // Turns the number back into a tag: 0 gives "00000". An envelope code "abc", read as
            // -1 by parseCode, arrives as "-1".
            callback.onResponse(code == 0 ? "00000" : String.valueOf(code), msg, response);
        });
    }

    private interface Answer {
        void onAnswer(int code, String msg, JsonElement data);
    }

    private static void post(String path, Map<String, Object> params, Answer answer) {
        String base = DomainConfig.INSTANCE.getBaseUrl();
        // Joins base and path with exactly one slash: base "a/" or "a" with path "/b" or "b" all
        // give "a/b".
        String url = (base.endsWith("/") ? base : base + "/") + (path.startsWith("/") ? path.substring(1) : path);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(gson.toJson(params), MediaType.get("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer.onAnswer(-2, String.valueOf(e.getMessage()), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                int code;
                String msg = "";
                JsonElement data = null;
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    String envelopeCode = json.has("code") ? json.get("code").getAsString() : "";
                    // Only "00000" counts as success; a missing code gives "", which parseCode
                    // turns into -1.
                    code = "00000".equals(envelopeCode) ? 0 : parseCode(envelopeCode);
                    msg = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : "";
                    data = json.get("data");
                } catch (RuntimeException e) {
                    // When the body is not a JSON object (empty, HTML, plain text), a 2xx reply
                    // gives -1 and any other reply gives its HTTP status, e.g. 502. msg stays ""
                    // and data stays null.
                    code = response.isSuccessful() ? -1 : response.code();
                }
                int finalCode = code;
                String finalMsg = msg;
                JsonElement finalData = data;
                main.post(() -> answer.onAnswer(finalCode, finalMsg, finalData));
            }
        });
    }

    /**
     * Any code that is not a plain integer maps to -1.
     */
    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
