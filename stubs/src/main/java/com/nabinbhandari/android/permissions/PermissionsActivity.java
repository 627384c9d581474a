// Stand-in for com.nabinbhandari.android.permissions (runtime-permission helper, not served here): plain.
package com.nabinbhandari.android.permissions;

import android.app.Activity;

/** The helper's permission-request screen; OooO00o is the dialog-cancel path, which denies and closes it. */
public class PermissionsActivity extends Activity {
    public static void OooO00o(PermissionsActivity activity) {
        activity.finish();
    }
}
