/*
 * Maps a DynamicScheme to a color value for computations that need a MaterialDynamicColors
 * instance as well as the scheme. The selector stored at construction picks one of ten static
 * accessors that take that instance, or for any other value the instance's own highestSurface
 * method. The same colors object is passed on every call.
 */
package com.telsaren.livevideochatcall;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int selector;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i2) {
        this.selector = i2;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        // Here the argument is cast inside each branch rather than up front, but every branch
        // casts it, so a non-DynamicScheme argument still fails.
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.o000O0o(this.colors, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o000O00O(this.colors, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.OooO0oo(this.colors, (DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.o000OOoO(this.colors, (DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.oo0o0Oo(this.colors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.o0000o0O(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o00oO0o(this.colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.OooO00o(this.colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.OooO0o(this.colors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.o0Oo0oo(this.colors, (DynamicScheme) obj);
            // Any selector outside 0..9, for example 10 or -1, reaches highestSurface on the
            // stored instance.
            default:
                return this.colors.highestSurface((DynamicScheme) obj);
        }
    }
}
