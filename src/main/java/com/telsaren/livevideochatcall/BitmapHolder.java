package com.telsaren.livevideochatcall;

import android.graphics.Bitmap;

/**
 * Carries the bundled key image into ImageDecodeTask and the text read from it back out. data
 * stays null when nothing was read.
 */
public final class BitmapHolder {
    public final Bitmap bitmap;
    public String data;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
