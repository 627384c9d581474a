/*
 * Extends Paint with a mode fixed at construction. In mode 0, setAlpha clamps its value to 0..255
 * and setTextLocales ignores its argument. Any other mode passes both calls to Paint unchanged.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public final int mode;

    public CompatPaint() {
        super();
        this.mode = 0;
    }

    public CompatPaint(int flags, int mode) {
        super(flags);
        this.mode = mode;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private final void ignoreLocales(LocaleList localeList) {
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    // Below API 30 the clamped alpha is written into the color directly.
                    int color = getColor();
                    // The mask keeps the RGB bits: alpha 300 clamps to 255, so color 0x80FF0000
                    // becomes 0xFFFF0000.
                    setColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & 16777215));
                    return;
                } else {
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                    return;
                }
            default:
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (this.mode) {
            case 0:
                // Locale changes are dropped in mode 0.
                return;
            default:
                super.setTextLocales(localeList);
                return;
        }
    }
}
