/*
 * Hostname verifier that rejects a null hostname or null session outright and otherwise returns
 * whatever the default HttpsURLConnection verifier decides.
 */
package com.telsaren.livevideochatcall;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String s, SSLSession sSLSession) {
        if (s == null || sSLSession == null) {
            return false;
        }
        // Delegate to the platform's standard hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sSLSession);
    }
}
