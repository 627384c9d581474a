/*
 * Holds a TextPaint set to 10 pixels when built, plus one static per-thread cache.
 */
package com.telsaren.livevideochatcall;

import android.text.TextPaint;

public final class TextSizer implements Measurable {
    public static final ThreadLocal localCache = new ThreadLocal();
    public final TextPaint textPaint = new TextPaint();

    public TextSizer() {
        this.textPaint.setTextSize(10.0f);
    }
}
