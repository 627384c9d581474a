// Stand-in for the Google Mobile Ads mediation API (not served here): types and the members this app's adapter code calls; nothing in the stand-in drives them.
package com.google.android.gms.internal.ads;

/** A custom-template native ad (type only). */
public abstract class zzbgr {
}
