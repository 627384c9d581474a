/*
 * Holds a DialogFragment reference as a FragmentProvider; it has no behavior of its own.
 */
package com.telsaren.livevideochatcall;

import androidx.fragment.app.DialogFragment;

public final class FragmentHolder implements FragmentProvider {
    public final DialogFragment fragment;

    public FragmentHolder(DialogFragment fragment) {
        this.fragment = fragment;
    }
}
