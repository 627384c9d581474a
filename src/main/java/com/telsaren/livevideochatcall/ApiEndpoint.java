package com.telsaren.livevideochatcall;

import java.net.URL;

/** An endpoint jsonFetchCoroutine sends its GET request to. */
public class ApiEndpoint {
    public final URL url;

    public ApiEndpoint(URL url) {
        this.url = url;
    }
}
