/*
 * Renders an Android Picture into a new Bitmap through Bitmap.createBitmap.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureBitmapConverter {
    public static Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
