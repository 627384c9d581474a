/*
 * Wraps a loader callback so that the executor used for the emoji metadata load is shut down once
 * the outcome, success or failure, has been delivered.
 */
package com.telsaren.livevideochatcall;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the emoji font load result on to callback and then shuts the loading executor down.
 */
public final class EmojiCallback extends EmojiCompat.MetadataRepoLoaderCallback {

    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public EmojiCallback(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        // The finally block shuts the executor down even if the wrapped callback throws. Shutdown
        // lets queued tasks finish but rejects new ones.
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        // Failure follows the same order: the wrapped callback sees the throwable first, then the
        // executor stops.
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
