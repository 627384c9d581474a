// Stand-in for the VideoSDK Android SDK class the app still imports (live.videosdk.rtc.android; not served).
package live.videosdk.rtc.android.permission;

import android.app.Activity;

/** The SDK's permission screen; it asks for nothing and closes. */
public class PermissionsActivity extends Activity {
    public static int OooOOoo;

    /** the cancel path: close the screen */
    public void OooO00o() {
        finish();
    }
}
