/*
 * Parcelable record of one item's position, gap direction, unwanted-gap flag and per-span gap
 * values. writeToParcel emits them in a fixed order: the two ints, the flag as 1 or 0, then the
 * array length followed by the array. A null or empty array is written as a single 0.
 */
package com.telsaren.livevideochatcall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable 
{
    /**
     * The creator that rebuilds instances comes from ParcelCreatorFactory and has to read fields
     * in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new ParcelCreatorFactory(16);
    public int mGapDir;
    public int[] mGapPerSpan;
    public boolean mHasUnwantedGapAfter;
    public int mPosition;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.mPosition + ", mGapDir=" + this.mGapDir + ", mHasUnwantedGapAfter="
                + this.mHasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.mGapPerSpan) + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mPosition);
        parcel.writeInt(this.mGapDir);
        parcel.writeInt(this.mHasUnwantedGapAfter ? 1 : 0);
        int[] iArr = this.mGapPerSpan;
        // Null and zero-length arrays produce identical output, so a reader cannot tell them
        // apart.
        if (iArr == null || iArr.length <= 0) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(iArr.length);
            parcel.writeIntArray(this.mGapPerSpan);
        }
    }
}
