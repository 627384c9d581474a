/*
 * Abstract FragmentException subtype that passes its Fragment and string straight to the
 * superclass.
 */
package com.telsaren.livevideochatcall;

import androidx.fragment.app.Fragment;

public abstract class FragmentBackedBase extends FragmentException {
    public FragmentBackedBase(Fragment fragment, String str) {
        super(fragment, str);
    }
}
