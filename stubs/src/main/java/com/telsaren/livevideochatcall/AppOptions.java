// Stand-in for FirebaseApp (Firebase core, renamed AppOptions in this app's code; not usable here): plain
// default-app holder with the one component the app asks it for (remote config).
package com.telsaren.livevideochatcall;

import android.content.Context;

public final class AppOptions {
    private static AppOptions defaultApp;

    public final Context applicationContext;
    public final Context appContext;
    private RemoteConfigProvider remoteConfigProvider;

    private AppOptions(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appContext = this.applicationContext;
    }

    /** Makes the default app; a new application context (a new process under test) gets a new one. */
    public static synchronized AppOptions initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new AppOptions(context);
        }
        return defaultApp;
    }

    public static synchronized AppOptions defaultOptions() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call AppOptions.initialize(Context) first.");
        }
        return defaultApp;
    }

    public static AppOptions getInstance() {
        return defaultOptions();
    }

    public static AppOptions current() {
        return defaultOptions();
    }

    public void checkNotDeleted() {
    }

    public String getKey() {
        return "[DEFAULT]";
    }

    /** Component lookup: only RemoteConfigProvider is provided. */
    public synchronized Object get(Class<?> type) {
        if (type == RemoteConfigProvider.class) {
            if (remoteConfigProvider == null) {
                remoteConfigProvider = new RemoteConfigProvider(applicationContext);
            }
            return remoteConfigProvider;
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
