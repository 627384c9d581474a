// Stand-in for the Google Mobile Ads SDK (not served here): plain, no network; loads call back with a loaded blank ad.
package com.google.android.gms.ads.rewarded;

/** The reward the user earned (amount and type are not read by the app). */
public interface RewardItem {
}
