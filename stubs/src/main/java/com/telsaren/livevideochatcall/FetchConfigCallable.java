// Stand-in for Firebase Remote Config's task callables (renamed FetchConfigCallable in this app's code).
package com.telsaren.livevideochatcall;

import java.util.concurrent.Callable;

/** Kind 2 is setConfigSettingsAsync: it stores the settings on the config. No other kind is used. */
public final class FetchConfigCallable implements Callable<Void> {
    public final int kind;
    public final FirebaseRemoteConfig config;
    public final RemoteConfigSettings settings;

    public FetchConfigCallable(int kind, FirebaseRemoteConfig config, RemoteConfigSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        synchronized (config) {
            config.settings = settings;
        }
        return null;
    }
}
