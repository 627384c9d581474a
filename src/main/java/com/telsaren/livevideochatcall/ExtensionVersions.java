package com.telsaren.livevideochatcall;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

/**
 * The AdServices extension version, from ads-adservices' AdServicesInfo (0 where there is none).
 */
public final class ExtensionVersions {
    public static final ExtensionVersions INSTANCE = new ExtensionVersions();

    private ExtensionVersions() {
    }

    public int extensionVersion() {
        return AdServicesInfo.INSTANCE.version();
    }
}
