package com.telsaren.livevideochatcall;

/**
 * EmojiCompat's default font-provider config: future is the loader that fetches the emoji font
 * of the provider's font request (AppUtils2.queryFontProvider).
 */
public final class FontRequestResult {
    public final EmojiFontRequestWorker future;

    public FontRequestResult(EmojiFontRequestWorker future) {
        this.future = future;
    }
}
