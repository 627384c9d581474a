/*
 * Parcelable holder of two ints, two int arrays with separate length fields, three flags and a
 * list. writeToParcel fixes the order in which these are written, and CREATOR comes from
 * ParcelCreatorFactory.
 */
package com.telsaren.livevideochatcall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableData implements Parcelable {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelCreatorFactory(17);
    public int firstArrayLength;
    public int[] firstArray;
    public boolean flagOne;
    public List items;
    public boolean flagTwo;
    public boolean flagThree;
    public int firstValue;
    public int secondValue;
    public int secondArrayLength;
    public int[] secondArray;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.firstValue);
        parcel.writeInt(this.secondValue);
        // Each array is preceded by its length field and written only when that length is
        // positive, so a reader has to check the length before reading an array.
        parcel.writeInt(this.firstArrayLength);
        if (this.firstArrayLength > 0) {
            // writeIntArray writes the array's own length again ahead of its elements.
            parcel.writeIntArray(this.firstArray);
        }
        parcel.writeInt(this.secondArrayLength);
        if (this.secondArrayLength > 0) {
            parcel.writeIntArray(this.secondArray);
        }
        // Booleans go out as the ints 1 or 0.
        parcel.writeInt(this.flagOne ? 1 : 0);
        parcel.writeInt(this.flagTwo ? 1 : 0);
        parcel.writeInt(this.flagThree ? 1 : 0);
        // The list is written last, so it must also be read last.
        parcel.writeList(this.items);
    }
}
