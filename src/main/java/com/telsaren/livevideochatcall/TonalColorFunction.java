/*
 * Uses the same dispatch shape as ColorSchemeFunction, but over a different set of
 * MaterialDynamicColors accessors. An instance is a Function that takes a DynamicScheme. The
 * integer given at construction picks which static accessor computes the result. Creating one
 * instance per selector lets a single class stand in for many separate color lookup functions.
 */
package com.telsaren.livevideochatcall;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class TonalColorFunction implements Function {
    /**
     * Fixed for the instance's whole life. Values 0 to 28 pick distinct accessors, and all other
     * values share the default one.
     */
    public final int selector;

    public TonalColorFunction(int i2) {
        this.selector = i2;
    }

    @Override
    public final Object apply(Object obj) {
        int i2 = this.selector;
        // Cast once before the switch, so a wrong argument type fails before any dispatch,
        // whatever the selector is.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i2) {
            case 0:
                return MaterialDynamicColors.Oooo0o(dynamicScheme);
            case 1:
                return MaterialDynamicColors.Ooooo0o(dynamicScheme);
            case 2:
                return MaterialDynamicColors.o00000Oo(dynamicScheme);
            case 3:
                return MaterialDynamicColors.o00000o0(dynamicScheme);
            case 4:
                return MaterialDynamicColors.OoooOO0(dynamicScheme);
            case 5:
                return MaterialDynamicColors.o0000OOo(dynamicScheme);
            case 6:
                return MaterialDynamicColors.o000Oo(dynamicScheme);
            case 7:
                return MaterialDynamicColors.o000OoO(dynamicScheme);
            case 8:
                return MaterialDynamicColors.OooO0OO(dynamicScheme);
            case 9:
                return MaterialDynamicColors.o00000oo(dynamicScheme);
            case 10:
                return MaterialDynamicColors.Ooooooo(dynamicScheme);
            case 11:
                return MaterialDynamicColors.o000OOO(dynamicScheme);
            case 12:
                return MaterialDynamicColors.o000OooO(dynamicScheme);
            case 13:
                return MaterialDynamicColors.OooO0O0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.ooOO(dynamicScheme);
            case 15:
                return MaterialDynamicColors.o0000OO(dynamicScheme);
            case 16:
                return MaterialDynamicColors.Oooo000(dynamicScheme);
            case 17:
                return MaterialDynamicColors.o0000O0(dynamicScheme);
            case 18:
                return MaterialDynamicColors.o000O0(dynamicScheme);
            case 19:
                return MaterialDynamicColors.o0000(dynamicScheme);
            case 20:
                return MaterialDynamicColors.OoooOOo(dynamicScheme);
            case 21:
                return MaterialDynamicColors.o000O0oo(dynamicScheme);
            case 22:
                return MaterialDynamicColors.OoooO0(dynamicScheme);
            case 23:
                return MaterialDynamicColors.o00oO0O(dynamicScheme);
            case 24:
                return MaterialDynamicColors.o0ooOOo(dynamicScheme);
            case 25:
                return MaterialDynamicColors.Oooo0o0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.o000o0O0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.Oooo(dynamicScheme);
            case 28:
                return MaterialDynamicColors.OooO0Oo(dynamicScheme);
            // Reached by 29 and by any out-of-range value, for example -5 or 1000.
            default:
                return MaterialDynamicColors.Oooo0OO(dynamicScheme);
        }
    }
}
