// Stand-in for a Play Billing internal (protobuf size helper zzgr, not served here): only the member this app's code calls.
package com.google.android.gms.internal.play_billing;

public final class zzgr {
    private zzgr() {
    }

    /** Bytes an unsigned varint of value takes. */
    public static int zzz(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
