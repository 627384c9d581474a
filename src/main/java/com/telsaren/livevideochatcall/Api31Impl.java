/*
 * Static helpers wrapping Android calls that exist only from API level 31: building ContentInfo
 * payloads, reading window corners, expediting jobs, requesting package checksums, filling media
 * track-change events and widening network requests. Each helper must run on API 31 or later,
 * because the platform member it calls is absent before that. The class is abstract, holds no
 * state, and each helper passes its arguments to a single platform call.
 */
package com.telsaren.livevideochatcall;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzatu;
import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class Api31Impl {

    /**
     * The int is the ContentInfo source, passed straight through; flags, extras and a link URI are
     * added later through the setters below.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        RoundedCorner roundedCorner;
        // Asks for corner position 0; the platform returns null when the display reports no
        // rounded corner there, so callers must handle null.
        roundedCorner = windowInsets.getRoundedCorner(0);
        return roundedCorner;
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void requestSha256Checksums(PackageManager packageManager, String str, ArrayList list, zzatu listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Arguments map to requestChecksums as package name, includeSplits false, the
        // required-type mask 8, and the trusted installer certificates in list. Results arrive
        // later on the listener, while an unknown package throws NameNotFoundException at once.
        packageManager.requestChecksums(str, false, 8, list, listener);
    }

    public static void requestSha256Checksums(PackageManager packageManager, String str, ArrayList list, zzaxt listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same request as the overload above; only the listener type differs.
        packageManager.requestChecksums(str, false, 8, list, listener);
    }

    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setIncludeOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        RoundedCorner roundedCorner;
        // Same lookup as getTopLeftRoundedCorner but for corner position 1, and it can also return
        // null.
        roundedCorner = windowInsets.getRoundedCorner(1);
        return roundedCorner;
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
