package com.telsaren.livevideochatcall;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font of a font request for EmojiCompat: MultiTaskRunnable kind 9 fetches the
 * font, builds the metadata and reports it to callback; TaskRunnable2 sets the executor.
 */
public final class EmojiFontRequestWorker {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public Executor executor;

    public EmojiFontRequestWorker(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** Asks the font provider for the font; throws when the provider fails or finds none. */
    public FontsContractCompat.FontInfo fetchFont() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Sets the callback and loads the font on the executor (MultiTaskRunnable kind 9). */
    public void addListener(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        Executor loadExecutor;
        synchronized (lock) {
            callback = loaderCallback;
            loadExecutor = executor;
        }
        loadExecutor.execute(new MultiTaskRunnable(this, 9));
    }

    /** Drops the callback and the executor once the load is over. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            executor = null;
        }
    }
}
