/*
 * Static pass-throughs to the WebView tracing controller, class loader, looper and data-directory
 * suffix. Callers can check, stop and read tracing through this one class.
 */
package com.telsaren.livevideochatcall;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebViewTracingUtil {
    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    public static void setDataSuffix(String str) {
        // Must be called before any WebView is created in the process; otherwise the platform
        // throws IllegalStateException.
        WebView.setDataDirectorySuffix(str);
    }

    public static void startTracing(TracingController tracingController, AbstractBase abstractBase) {
        new android.webkit.TracingConfig.Builder();
        throw null;
    }

    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor executor) {
        // Returns false when tracing was not active. Otherwise the trace is written to the stream
        // using the executor.
        return tracingController.stop(outputStream, executor);
    }
}
