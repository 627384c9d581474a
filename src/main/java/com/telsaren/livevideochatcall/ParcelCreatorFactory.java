/*
 * Rebuilds four parcel types from one Creator, chosen by kind. The one-argument createFromParcel
 * reads kind 16 and the fallback type field by field, and hands kinds 1 and 4 to the class-loader
 * overload with a null loader. That overload constructs those two and sends any other kind back,
 * so the two never call each other in a loop. Any kind but 1, 4 or 16 is treated as
 * ParcelableData, and newArray follows the same mapping.
 */
package com.telsaren.livevideochatcall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator dispatcher; kind picks the type read back, in the order its writeToParcel writes.
 * 16: FullSpanItem. 17: ParcelableData. 1: ParcelableSparseArray and 4: SavedState, read with the class loader.
 */
public final class ParcelCreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreatorFactory(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1:
            case 4:
                return createFromParcel(parcel, null);
            case 16: {
                FullSpanItem item = new FullSpanItem();
                item.mPosition = parcel.readInt();
                item.mGapDir = parcel.readInt();
                // Booleans travel as ints: only 1 reads as true.
                item.mHasUnwantedGapAfter = parcel.readInt() == 1;
                // The length comes before the values; with 0 or less, nothing more is read for
                // this item.
                int count = parcel.readInt();
                if (count > 0) {
                    item.mGapPerSpan = new int[count];
                    parcel.readIntArray(item.mGapPerSpan);
                }
                return item;
            }
            default: {
                ParcelableData data = new ParcelableData();
                data.firstValue = parcel.readInt();
                data.secondValue = parcel.readInt();
                data.firstArrayLength = parcel.readInt();
                // Each array is read the same way, so reads must match the written order exactly:
                // a shift makes every later field take its neighbour's value.
                if (data.firstArrayLength > 0) {
                    data.firstArray = new int[data.firstArrayLength];
                    parcel.readIntArray(data.firstArray);
                }
                data.secondArrayLength = parcel.readInt();
                if (data.secondArrayLength > 0) {
                    data.secondArray = new int[data.secondArrayLength];
                    parcel.readIntArray(data.secondArray);
                }
                data.flagOne = parcel.readInt() == 1;
                data.flagTwo = parcel.readInt() == 1;
                data.flagThree = parcel.readInt() == 1;
                // List elements are loaded with FullSpanItem's class loader.
                data.items = parcel.readArrayList(FullSpanItem.class.getClassLoader());
                return data;
            }
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 1:
                return new ParcelableSparseArray(parcel, loader);
            case 4:
                return new SavedState(parcel, loader);
            default:
                return createFromParcel(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 1:
                return new ParcelableSparseArray[i];
            case 4:
                return new SavedState[i];
            case 16:
                return new FullSpanItem[i];
            default:
                return new ParcelableData[i];
        }
    }
}
