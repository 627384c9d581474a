package com.telsaren.livevideochatcall;

import java.util.HashMap;
import java.util.List;

/**
 * GET request being set up (ConfigFactory.create): values are the headers, flags the query
 * parameters, defaults the path parameters, name the url. build() gives the request to send.
 */
public final class Config {
    public HashMap<String, List<String>> values;
    public HashMap<String, List<String>> flags;
    public HashMap<String, String> defaults;
    public String name;

    public HttpRequestBuilder build() {
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.method = 0;
        request.priority = 2;
        request.url = name;
        request.headers = values;
        request.queryParameters = flags;
        request.pathParameters = defaults;
        return request;
    }
}
