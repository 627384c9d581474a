/*
 * Uppercases displayed text as an Android TransformationMethod, using the locale held in the
 * public locale field, and ignores focus changes.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        String result;
        // A null source returns null instead of calling toString, so a view with no text gets no
        // transformed text.
        if (charSequence != null) {
            result = charSequence.toString().toUpperCase(this.locale);
        } else {
            result = null;
        }
        return result;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
