package com.telsaren.livevideochatcall;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The networking client's in-memory image cache (an LRU of bitmaps sized in kilobytes), created
 * once at start-up; maxSize defaults to an eighth of the heap.
 */
public final class ImageCache extends LruCache<String, Bitmap> {
    public static ImageCache instance;
    public static int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

    public ImageCache() {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
