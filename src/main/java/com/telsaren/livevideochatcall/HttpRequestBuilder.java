/*
 * Turns the fields of one request into an OkHttp call and routes the outcome back to the caller.
 * url() resolves the address, and buildBody() picks between a JSON text body and a form. send()
 * combines them with the headers from HttpRequestExecutor.applyHeaders, enqueues the call on
 * HttpRequestExecutor.httpClient and keeps it in call. Every outcome is posted to the callback
 * through a Handler on the main looper, because OkHttp reports on its own threads: a build
 * failure, a transport failure, an HTTP error or a parsed answer.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One HTTP request of the networking helper: method code (0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD,
 * 5 PATCH, 6 OPTIONS), url with {path} parameters, query parameters, headers and a form or raw
 * body. send() runs it on the shared client and hands the JSON answer or the error to the callback
 * on the main thread.
 */
public final class HttpRequestBuilder {

    /** Serialises body parsing across requests (ResponseTask). */
    public static final Object LOCK = new Object();

    public int method;
    public int priority;
    public String url;
    public String userAgent;
    public HashMap<String, List<String>> headers = new HashMap<>();
    public HashMap<String, List<String>> queryParameters = new HashMap<>();
    public HashMap<String, String> pathParameters = new HashMap<>();
    public HashMap<String, String> bodyParameters = new HashMap<>();
    public HashMap<String, String> formParameters = new HashMap<>();
    /** Raw body text (JSON) when set; otherwise the body parameters are sent as a form. */
    public Object body;
    public Call call;
    public int mode;
    public int flags;
    public int kind;
    public boolean handled;

    /**
     * The url with each {key} replaced by its path parameter and the query parameters appended.
     */
    public String url() {
        String resolved = url;
        if (pathParameters != null) {
            for (Map.Entry<String, String> entry : pathParameters.entrySet()) {
                resolved = resolved.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
            }
        }
        HttpUrl parsed = HttpUrl.parse(resolved);
        // If HttpUrl cannot parse the address, it is returned with its query parameters left off.
        // A query key whose list is null is skipped below.
        if (parsed == null || queryParameters == null || queryParameters.isEmpty()) {
            return resolved;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : queryParameters.entrySet()) {
            if (entry.getValue() != null) {
                for (String value : entry.getValue()) {
                    builder.addQueryParameter(entry.getKey(), value);
                }
            }
        }
        return builder.build().toString();
    }

    public RequestBody buildBody() {
        // A set body wins: the body parameters are then ignored, and the text goes out with the
        // UTF-8 JSON media type.
        if (body != null) {
            return RequestBody.create(String.valueOf(body), MediaType.parse("application/json; charset=utf-8"));
        }
        // With no body and no parameters this is an empty form, which OkHttp needs because POST,
        // PUT and PATCH reject a missing body.
        FormBody.Builder form = new FormBody.Builder();
        if (bodyParameters != null) {
            for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return form.build();
    }

    /**
     * Enqueues the request; the callback gets onResponse(JSONObject) for a 2xx answer with a JSON
     * object body, or onError(ResponseError) otherwise, always on the main thread.
     */
    public void send(final HttpCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Request request;
        // Any exception while building, such as an address that Request.Builder rejects, is
        // reported as connectionError with code 0, and no call is made.
        try {
            Request.Builder builder = new Request.Builder().url(url());
            HttpRequestExecutor.applyHeaders(builder, this);
            switch (method) {
                case 0:
                    builder.get();
                    break;
                case 1:
                    builder.post(buildBody());
                    break;
                case 2:
                    builder.put(buildBody());
                    break;
                case 3:
                    builder.delete(buildBody());
                    break;
                case 4:
                    builder.head();
                    break;
                case 5:
                    builder.patch(buildBody());
                    break;
                case 6:
                    builder.method("OPTIONS", null);
                    break;
                // An unknown method code leaves the builder at OkHttp's default GET.
                default:
                    break;
            }
            request = builder.build();
        } catch (Exception e) {
            ResponseError error = new ResponseError(e);
            error.code = 0;
            error.reason = "connectionError";
            mainHandler.post(() -> callback.onError(error));
            return;
        }
        // Holds the latest call in the field; each send replaces it.
        call = HttpRequestExecutor.httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                ResponseError error = new ResponseError(e);
                error.code = 0;
                error.reason = "connectionError";
                mainHandler.post(() -> callback.onError(error));
            }

            @Override
            public void onResponse(Call c, Response response) {
                String text = null;
                // The body is read once, and the response is closed in finally whether or not
                // reading succeeds. A read failure leaves text null.
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    text = null;
                } finally {
                    response.close();
                }
                // A status of 400 or above is an error carrying the raw text, or null if reading
                // failed. Lower statuses go on to parsing.
                if (response.code() >= 400) {
                    ResponseError error = new ResponseError(response);
                    error.code = response.code();
                    error.errorBody = text;
                    error.reason = "responseFromServerError";
                    mainHandler.post(() -> callback.onError(error));
                    return;
                }
                // A body that is not a JSON object, including empty or null text, becomes
                // parseError. handled is set on OkHttp's thread before the post.
                try {
                    JSONObject json = new JSONObject(text);
                    handled = true;
                    mainHandler.post(() -> callback.onResponse(json));
                } catch (Exception e) {
                    ResponseError error = new ResponseError(e);
                    error.code = 0;
                    error.reason = "parseError";
                    mainHandler.post(() -> callback.onError(error));
                }
            }
        });
    }
}
