/*
 * Saved view state that adds an index and an enabled flag to the parent state. The parcel
 * constructor must read the two ints in the same order that writeToParcel writes them.
 */
package com.telsaren.livevideochatcall;

import androidx.customview.view.AbsSavedState;


import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState
    extends AbsSavedState
{
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreatorFactory(4);
    public int index;
    public boolean enabled;

    public SavedState(Parcel parcel, ClassLoader loader)
    {
        super(parcel, loader);
        index = parcel.readInt();
        enabled = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeInt(index);
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((int) (enabled ? 1 : 0));
    }

    public SavedState(Parcelable parcelable)
    {
        super(parcelable);
    }
}
