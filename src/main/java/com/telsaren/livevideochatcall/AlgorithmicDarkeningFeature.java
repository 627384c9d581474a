/*
 * Decides whether the algorithmic darkening flag can be used. isSupported requires API 33 or
 * newer. isEnabled first needs the base flag, then passes on API 29 and up, and below that needs a
 * WebView package version of at least 105.
 */
package com.telsaren.livevideochatcall;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureFlagBase {

    /**
     * Matches only the digits at the very start of a version string, so "105.0.1" yields "105".
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override // com.telsaren.livevideochatcall.FeatureFlagBase
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        // Below API 29 the WebView package's leading version number must be at least 105.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        int featureInit = FeatureRegistry.INIT;
        PackageInfo packageInfo = WebViewSafeBrowsingUtil.getCurrentWebViewPackage();
        // If no WebView package is found, the feature counts as disabled.
        if (packageInfo == null) {
            return false;
        }
        Matcher matcher = this.versionPattern.matcher(packageInfo.versionName);
        // A versionName with no leading digits fails find() and gives false; a leading 104 gives
        // false and a leading 105 gives true.
        return matcher.find() && Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) >= 105;
    }
}
