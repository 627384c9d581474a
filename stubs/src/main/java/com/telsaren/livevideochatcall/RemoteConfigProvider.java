// Stand-in for Firebase Remote Config's component (RemoteConfigComponent, renamed in this app's code): one
// FirebaseRemoteConfig per namespace.
package com.telsaren.livevideochatcall;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigProvider {
    private final Context context;
    private final Map<String, FirebaseRemoteConfig> configs = new HashMap<>();

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig(context, namespace);
            configs.put(namespace, config);
        }
        return config;
    }
}
