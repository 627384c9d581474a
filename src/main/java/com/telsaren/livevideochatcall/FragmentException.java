/*
 * Abstract unchecked exception carrying its message and the Fragment it concerns; a null fragment
 * is rejected at construction.
 */
package com.telsaren.livevideochatcall;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String str) {
        super(str);
        NullChecks.checkParameterNotNull(fragment, "fragment");
        this.fragment = fragment;
    }
}
