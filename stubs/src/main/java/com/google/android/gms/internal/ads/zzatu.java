// Stand-in for a Google Mobile Ads internal (a checksums listener, zzatu; not served here): the type only.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

public abstract class zzatu implements PackageManager.OnChecksumsReadyListener {
}
