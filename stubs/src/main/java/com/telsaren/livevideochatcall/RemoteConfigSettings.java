// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (and its builder), as this app's code names them.
package com.telsaren.livevideochatcall;

public final class RemoteConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = ConfigHolder2.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

    public RemoteConfigSettings setMinimumFetchIntervalInSeconds(long seconds) {
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
