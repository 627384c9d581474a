// Stand-in for the Google Mobile Ads mediation adapter's native-ad mapper (renamed NativeAdMapper in this app's code).
package com.telsaren.livevideochatcall;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class NativeAdMapper extends UnifiedNativeAdMapper {
}
