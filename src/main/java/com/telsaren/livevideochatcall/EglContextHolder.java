/*
 * Creates one EGL base when the class loads. The first ensureInitialized call records a singleton
 * marker and the base's context, and later calls change nothing.
 */
package com.telsaren.livevideochatcall;

import org.webrtc.EglBase;

public final class EglContextHolder {

    public static EglContextHolder instance;

    public static final EglBase eglBase = EglBase.OooOO0(null, EglBase.OooO0O0);
    public static EglBase.Context eglContext;

    public static void ensureInitialized() {
        if (instance == null) {
            instance = new EglContextHolder();
            eglContext = eglBase.getEglBaseContext();
        }
    }
}
