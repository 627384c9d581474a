// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, the app calls it under this name with R8 member
// names; the service can't be had here): fetchAndActivate reads the values from the config file
// remote_config.properties shipped with the stubs (class path; the setting "remote_config.file" names another);
// a missing file makes the fetch fail.
package com.telsaren.livevideochatcall;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    static final String CONFIG_FILE = "remote_config.properties";

    /** The background executor config work runs on. */
    public final Executor OooO0O0 = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    final Context context;
    final String namespace;
    RemoteConfigSettings settings = new RemoteConfigSettings();
    private final Properties active = new Properties();

    FirebaseRemoteConfig(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

    /** fetchAndActivate: true when the activated values differ from the ones active before. */
    public Task<Boolean> OooO00o() {
        return Tasks.call(OooO0O0, () -> {
            Properties fetched = new Properties();
            String file = System.getProperty("remote_config.file", CONFIG_FILE);
            InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(file);
            if (in == null) {
                throw new FileNotFoundException("remote config file " + file + " not found");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                fetched.load(reader);
            }
            synchronized (this) {
                boolean changed = !fetched.equals(active);
                active.clear();
                active.putAll(fetched);
                return changed;
            }
        });
    }

    /** getString: the active value, or "" when the key has none. */
    public synchronized String OooO0Oo(String key) {
        return active.getProperty(key, "");
    }
}
