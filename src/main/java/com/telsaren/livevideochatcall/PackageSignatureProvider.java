/*
 * Gives EmojiCompat's default config helper the signing signatures of a named package, read
 * through PackageManager.
 */
package com.telsaren.livevideochatcall;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

public final class PackageSignatureProvider extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper {
    /**
     * The int argument is ignored.
     */
    public PackageSignatureProvider(int i) {
        super();
    }

    @Override
    public final Signature[] getSigningSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }
}
