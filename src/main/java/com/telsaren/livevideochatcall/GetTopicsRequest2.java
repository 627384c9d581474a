/*
 * Value object holding a fixed SDK name and a flag for recording an observation. equals, hashCode
 * and toString all cover both fields.
 */
package com.telsaren.livevideochatcall;

public final class GetTopicsRequest2 {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(boolean z) {
        // The name is a constant, so two instances differ only in the flag.
        this.adsSdkName = "com.google.android.gms.ads";
        this.shouldRecordObservation = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetTopicsRequest2)) {
            return false;
        }
        GetTopicsRequest2 getTopicsRequest2 = (GetTopicsRequest2) obj;
        return NullChecks.areEqual(this.adsSdkName, getTopicsRequest2.adsSdkName) && this.shouldRecordObservation == getTopicsRequest2.shouldRecordObservation;
    }

    public final int hashCode() {
        // Name hash times 31 plus the flag's hash (1231 for true, 1237 for false), which matches
        // equals over the same two fields.
        return Boolean.hashCode(this.shouldRecordObservation) + (this.adsSdkName.hashCode() * 31);
    }

    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
