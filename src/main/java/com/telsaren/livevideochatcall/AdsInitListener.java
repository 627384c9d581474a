package com.telsaren.livevideochatcall;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion listener for MobileAds.initialize from AdInitTask 0. The rewarded ad is requested
 * by AdInitTask 1 right after initialize returns, so nothing waits on this callback.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
