/*
 * Maps a DynamicScheme to one of the library's MaterialDynamicColors results, using an integer
 * fixed at construction to pick which static accessor to call. One class serves many different
 * color lookups. Each instance is a Function whose apply casts its argument to DynamicScheme and
 * then dispatches through a switch on the stored selector. Callers that need a separate Function
 * for each color create one instance per selector value.
 */
package com.telsaren.livevideochatcall;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    /**
     * Set once in the constructor and never changed. Values 0 through 28 each pick one accessor,
     * and every other value, including negatives, falls through to the default.
     */
    public final int selector;

    public ColorSchemeFunction(int i2) {
        this.selector = i2;
    }

    @Override
    public final Object apply(Object obj) {
        int i2 = this.selector;
        // The cast happens before the switch, so an argument that is not a DynamicScheme fails
        // with ClassCastException whatever the selector is.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i2) {
            case 0:
                return MaterialDynamicColors.o0OOO0o(dynamicScheme);
            case 1:
                return MaterialDynamicColors.o00ooo(dynamicScheme);
            case 2:
                return MaterialDynamicColors.o0000Oo0(dynamicScheme);
            case 3:
                return MaterialDynamicColors.o00000OO(dynamicScheme);
            case 4:
                return MaterialDynamicColors.OooOooo(dynamicScheme);
            case 5:
                return MaterialDynamicColors.o000O0Oo(dynamicScheme);
            case 6:
                return MaterialDynamicColors.o000o0oo(dynamicScheme);
            case 7:
                return MaterialDynamicColors.o000OoOO(dynamicScheme);
            case 8:
                return MaterialDynamicColors.OooOO0O(dynamicScheme);
            case 9:
                return MaterialDynamicColors.o0000Oo(dynamicScheme);
            case 10:
                return MaterialDynamicColors.o00000(dynamicScheme);
            case 11:
                return MaterialDynamicColors.OooOO0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.o000O0O(dynamicScheme);
            case 13:
                return MaterialDynamicColors.o000o0o0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.OooOo0O(dynamicScheme);
            case 15:
                return MaterialDynamicColors.OoooOoO(dynamicScheme);
            case 16:
                return MaterialDynamicColors.o00O0O(dynamicScheme);
            case 17:
                return MaterialDynamicColors.o000OO0o(dynamicScheme);
            case 18:
                return MaterialDynamicColors.o000Ooo(dynamicScheme);
            case 19:
                return MaterialDynamicColors.o0000O00(dynamicScheme);
            case 20:
                return MaterialDynamicColors.o000o00O(dynamicScheme);
            case 21:
                return MaterialDynamicColors.OooOo00(dynamicScheme);
            case 22:
                return MaterialDynamicColors.o000O0oO(dynamicScheme);
            case 23:
                return MaterialDynamicColors.OoooOoo(dynamicScheme);
            case 24:
                return MaterialDynamicColors.o000o0o(dynamicScheme);
            case 25:
                return MaterialDynamicColors.o0000OoO(dynamicScheme);
            case 26:
                return MaterialDynamicColors.o0ooOoO(dynamicScheme);
            case 27:
                return MaterialDynamicColors.o0OoO0o(dynamicScheme);
            case 28:
                return MaterialDynamicColors.OooO0oO(dynamicScheme);
            // Catches selector 29 and anything outside 0..28. For example, selector -1 and
            // selector 100 both return the result of this same accessor.
            default:
                return MaterialDynamicColors.o000O00(dynamicScheme);
        }
    }
}
