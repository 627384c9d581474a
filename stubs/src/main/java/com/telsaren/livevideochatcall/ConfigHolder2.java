// Stand-in for Firebase Remote Config's ConfigFetchHandler constants (renamed ConfigHolder2 in this app's code).
package com.telsaren.livevideochatcall;

public final class ConfigHolder2 {
    /** 12 hours, the service's default minimum fetch interval. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    /** The fetch metadata store: its preferences hold last_template_version. */
    public Storage storage;

    public static final class Storage {
        public android.content.SharedPreferences prefs;
    }
}
