package com.google.firebase.perf.session;

import android.content.Context;

import com.telsaren.livevideochatcall.SessionCallback;

/**
 * Stand-in for Firebase Performance's SessionManager (the SDK is not on Maven Central): the
 * app-start gauge step the app's code calls; there is no gauge collection here.
 */
public class SessionManager {

    /** App-start step: initialise gauge collection for the session (nothing to collect here). */
    public static void OooO0O0(SessionManager sessionManager, Context context, SessionCallback session) {
    }
}
