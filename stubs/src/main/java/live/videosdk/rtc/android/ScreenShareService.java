// Stand-in for the VideoSDK Android SDK class the app still imports (live.videosdk.rtc.android; not served).
package live.videosdk.rtc.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The screen-share foreground service; it holds no media projection. */
public class ScreenShareService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
