/*
 * Passes a fragment and a string unchanged to FragmentBackedBase and adds nothing.
 */
package com.telsaren.livevideochatcall;

import androidx.fragment.app.Fragment;

public final class FragmentPermissionRequestAlt extends FragmentBackedBase {
    public FragmentPermissionRequestAlt(Fragment fragment, String str) {
        super(fragment, str);
    }
}
