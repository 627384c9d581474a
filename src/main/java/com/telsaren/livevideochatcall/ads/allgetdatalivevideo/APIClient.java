/*
 * Builds Retrofit clients whose OkHttp layer reads each response body into memory as it arrives.
 * getClient pairs the given base URL with a Gson converter and an interceptor that calls
 * getResponseString on every response before handing it on. getResponseString buffers the whole
 * body and decodes a copy of it, so the converter that runs later can still read the full body.
 */
package com.telsaren.livevideochatcall.ads.allgetdatalivevideo;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static Retrofit getClient(String BaseUrl) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request newrequest = chain.request();
                Response response = null;
                response = chain.proceed(newrequest);
                getResponseString(response);
                return response;
            }
        });
        OkHttpClient okHttpClient = httpClient.build();

        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(BaseUrl)

                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }
    public static String getResponseString(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            // Asking for Long.MAX_VALUE bytes makes okio pull the entire body into its buffer; an
            // IOException is printed and whatever was already buffered is decoded.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.getBuffer();
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // The declared charset is used when the Content-Type names one, otherwise UTF-8 is the
            // fallback.
            UTF8 = contentType.charset(Charset.forName("UTF-8"));
        }
        if (UTF8 == null) {
            return " ";
        }
        // Reading from a clone leaves the original buffer unconsumed, so the body stays available
        // to the Gson converter.
        return buffer.clone().readString(UTF8);
    }
}
