// Stand-in for the Google Mobile Ads SDK (not served here): plain, no network; loads call back with a loaded blank ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
