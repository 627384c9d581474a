package com.telsaren.livevideochatcall;

import android.os.AsyncTask;

/**
 * Background step that was to read the meeting API keys out of the bundled image. No decoder is
 * part of this build: the holder comes back without data, the callback is not called and the keys
 * stay unset (the screens then take the keys from the "MyMeeting" preferences or report them
 * missing).
 */
public final class ImageDecodeTask extends AsyncTask<BitmapHolder, Void, BitmapHolder> {

    public final ApiKeyCallback callback;

    public ImageDecodeTask(ApiKeyCallback callback) {
        this.callback = callback;
    }

    @Override
    protected BitmapHolder doInBackground(BitmapHolder... holders) {
        if (holders == null || holders.length == 0) {
            return null;
        }
        return holders[0];
    }

    @Override
    protected void onPostExecute(BitmapHolder holder) {
        if (holder != null && holder.data != null) {
            callback.onKeysLoaded(holder);
        }
    }
}
