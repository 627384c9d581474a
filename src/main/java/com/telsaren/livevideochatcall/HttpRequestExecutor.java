/*
 * Sends HTTP requests described by an HttpRequestBuilder through one shared OkHttp client and
 * returns the raw Response. execute copies the headers with applyHeaders, maps the numeric method
 * to an OkHttp verb, stores the Call on the request and runs it synchronously. For responses that
 * did not come from cache, it records the received bytes and the elapsed time in the lazily
 * created NetworkStats singleton and posts a HideAdTask to the main executor.
 */
package com.telsaren.livevideochatcall;

import android.net.TrafficStats;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 封装 OkHttp 请求发送和响应读取
 */
public abstract class HttpRequestExecutor {
    
    /**
     * One client for every request, so all calls share OkHttp's connection pool and dispatcher.
     */
    public static OkHttpClient httpClient = null;

    static {
        // Connect, read and write timeouts are each 60 seconds.
        httpClient = new OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    }

    public static void applyHeaders(Request.Builder builder, HttpRequestBuilder request) {
        if (request.userAgent != null) {
            builder.addHeader("User-Agent", request.userAgent);
        }

        // Every value in each header list is added under its key, so a key with three values
        // produces three header lines.
        Headers.Builder headerBuilder = new Headers.Builder();
        // An invalid name or value makes Headers.Builder.add throw; the exception is passed on
        // to the caller.
        try {
            if (request.headers != null) {
                Set<Map.Entry<String, List<String>>> entrySet = request.headers.entrySet();
                for (Map.Entry<String, List<String>> entry : entrySet) {
                    String key = entry.getKey();
                    List<String> headers = entry.getValue();
                    if (headers != null) {
                        for (String header : headers) {
                            headerBuilder.add(key, header);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        Headers headers = headerBuilder.build();
        if (headers != null) {
            // Request.Builder.headers replaces all headers already on the builder, which drops the
            // User-Agent added above.
            builder.headers(headers);
            // The User-Agent is therefore added again, unless the header map supplied its own.
            if (request.userAgent != null && !headers.names().contains("User-Agent")) {
                builder.addHeader("User-Agent", request.userAgent);
            }
        }
    }

    public static Response execute(HttpRequestBuilder hreq) throws ResponseError {
        try {
            Request.Builder requestBuilder = new Request.Builder().url(hreq.url());
            applyHeaders(requestBuilder, hreq);

            RequestBody requestBody = null;
            // Method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE with a body, 4 HEAD, 5 PATCH, 6
            // OPTIONS. Only POST, PUT, DELETE and PATCH build a body.
            switch (hreq.method) {
                case 0:
                    requestBuilder = requestBuilder.get();
                    break;
                case 1:
                    requestBody = hreq.buildBody();
                    requestBuilder = requestBuilder.post(requestBody);
                    break;
                case 2:
                    requestBody = hreq.buildBody();
                    requestBuilder = requestBuilder.put(requestBody);
                    break;
                case 3:
                    requestBody = hreq.buildBody();
                    requestBuilder = requestBuilder.delete(requestBody);
                    break;
                case 4:
                    requestBuilder = requestBuilder.head();
                    break;
                case 5:
                    requestBody = hreq.buildBody();
                    requestBuilder = requestBuilder.patch(requestBody);
                    break;
                case 6:
                    requestBuilder = requestBuilder.method("OPTIONS", null);
                    break;
                // Any other code leaves the builder's default method, which in OkHttp is GET.
                default:
                    break;
            }

            Request clientReq = requestBuilder.build();

            // The Call is kept on the request itself, where other code holding the request can
            // reach it.
            hreq.call = httpClient.newCall(clientReq);

            // The clock and the device-wide received-byte counter are both read just before the
            // blocking execute, so both measure the same interval.
            long startTime = System.currentTimeMillis();
            long startBytes = TrafficStats.getTotalRxBytes();
            Response resp = hreq.call.execute();
            long duration = System.currentTimeMillis() - startTime;

            // check if cache, we didn't actually get any traffic if it was cache
            if (null == resp.cacheResponse()) {
                long endBytes = TrafficStats.getTotalRxBytes();
                // Example: counters of 1,000,000 and then 1,250,000 give 250,000 bytes. If either
                // reading is TrafficStats.UNSUPPORTED, the body's declared length is used instead,
                // and OkHttp reports that as -1 when it is unknown.
                long totalBytes = startBytes != TrafficStats.UNSUPPORTED && endBytes != TrafficStats.UNSUPPORTED
                        ? endBytes - startBytes
                        : resp.body().contentLength();
                // Double-checked creation: the instance is created at most once, even when several
                // threads get here together.
                if (NetworkStats.instance == null) {
                    synchronized (NetworkStats.class) {
                        if (NetworkStats.instance == null) {
                            NetworkStats stats = new NetworkStats();
                            stats.sampleThreshold = 5;
                            stats.sampleCount = 0;
                            stats.bandwidth = 0;
                            NetworkStats.instance = stats;
                        }
                    }
                }
                NetworkStats.instance.record(totalBytes, duration);
                
                if (requestBody != null && requestBody.contentLength() != 0) {
                    requestBody.contentLength();
                }
                resp.body().contentLength();
                ExecutorHolder.current().mainExecutor.execute(new HideAdTask(2));
            }
            return resp;
        } catch (IOException e) {
            // Only IOException is wrapped. Unchecked exceptions, such as an invalid header
            // rejected in applyHeaders, pass through as they are.
            throw new ResponseError(e);
        }
    }
}
