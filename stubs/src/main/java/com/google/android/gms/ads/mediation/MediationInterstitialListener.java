// Stand-in for the Google Mobile Ads mediation API (not served here): types and the members this app's adapter code calls; nothing in the stand-in drives them.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
