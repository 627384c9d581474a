/*
 * Static pass-throughs to WebView and WebSettings for the current provider package, the attached
 * clients and the Safe Browsing setting.
 */
package com.telsaren.livevideochatcall;

import android.content.pm.PackageInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class WebViewSafeBrowsingUtil {
    public static PackageInfo getCurrentWebViewPackage() {
        // Null when no WebView package is in use.
        return WebView.getCurrentWebViewPackage();
    }

    public static WebChromeClient getChromeClient(WebView webView) {
        // Null when no chrome client has been set.
        return webView.getWebChromeClient();
    }

    public static WebViewClient getWebClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static boolean isSafeBrowsingEnabled(WebSettings webSettings) {
        return webSettings.getSafeBrowsingEnabled();
    }

    public static void setSafeBrowsingEnabled(WebSettings webSettings, boolean z) {
        webSettings.setSafeBrowsingEnabled(z);
    }
}
