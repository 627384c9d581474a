/*
 * Saved view state that carries a SparseArray of Parcelables alongside the parent state.
 * writeToParcel writes the entry count, then all the keys, then all the values. The Parcel
 * constructor reads them back in that same order to rebuild the array, so both sides must keep the
 * order matched.
 */
package com.telsaren.livevideochatcall;

import androidx.customview.view.AbsSavedState;


import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends AbsSavedState {

  public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new ParcelCreatorFactory(1);

  public SparseArray sparseArray;

  public ParcelableSparseArray(Parcel source, ClassLoader loader) {
    super(source, loader);
    int size = source.readInt();
    int[] keys = new int[size];
    source.readIntArray(keys);
    Parcelable[] values = source.readParcelableArray(loader);
    // Capacity is preset to the stored entry count.
    sparseArray = new SparseArray(size);
    for (int i = 0; i < size; ++i) {
      // keyAt yields keys in ascending order when writing, so each append here adds at the end
      // without a search.
      sparseArray.append(keys[i], values[i]);
    }
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // A null sparseArray is written as zero entries, so it reads back as an empty array.
    int size = sparseArray != null ? sparseArray.size() : 0;
    dest.writeInt(size);
    int[] keys = new int[size];
    Parcelable[] values = new Parcelable[size];
    for (int i = 0; i < size; i++) {
      keys[i] = sparseArray.keyAt(i);
      values[i] = (Parcelable) sparseArray.valueAt(i);
    }
    dest.writeIntArray(keys);
    dest.writeParcelableArray(values,flags);

  }

  public ParcelableSparseArray(Parcelable superState) {
    super(superState);
  }
}
