/*
 * A Function whose behaviour is fixed by the mode given to its constructor. Modes 0–2 read a name
 * or value from their argument, modes 3–4 create a new empty container, and the remaining modes
 * pass a DynamicScheme to a MaterialDynamicColors method. The argument is cast to the type each
 * mode expects, so the wrong input type throws ClassCastException.
 */
package com.telsaren.livevideochatcall;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

public final class MultiFunction implements Function {

    public final int mode;

    public MultiFunction(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 is the key extractor behind SortedEntryList.keyComparator, so entry keys
                // are ordered and matched by name.
                return ((EntryKey) obj).name;
            case 1:
                // Mode 1 turns any entry value into text, and a null value throws
                // NullPointerException.
                return ((Map.Entry) obj).getValue().toString();
            case 2:
                // Mode 2 only casts, so a value that is not a String fails here instead of being
                // converted.
                return (String) ((Map.Entry) obj).getValue();
            case 3:
                // The argument is used only for its cast. Each call returns a new IdentityHashMap
                // sized for about 8 entries.
                IdentityMapOwner identityMapOwner = (IdentityMapOwner) obj;
                return new IdentityHashMap(8);
            case 4:
                // As with mode 3, the argument is only cast, and every call yields a new empty
                // list.
                ListOwner listOwner = (ListOwner) obj;
                return new ArrayList();
            case 5:
                // Modes 5 through 28 each send the DynamicScheme to one MaterialDynamicColors
                // method and return its result unchanged.
                return MaterialDynamicColors.o000((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o000o0Oo((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.Oooo0oO((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.OooOO0o((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.OooOOO((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.o00Oo0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.OooOOoo((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.OooO0o0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.Oooo00O((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.Ooooo00((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.OooooOO((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.o000000o((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.OooO((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.o000000O((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.o000o0oO((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.o000OOo((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.o000oOoO((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.o000o0OO((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.oo000o((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.OooOOOo((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.o000Oo0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.o000o000((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.Oooooo0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.o0OO00O((DynamicScheme) obj);
            default:
                // Every mode not matched above, including negative ones, ends up here.
                return MaterialDynamicColors.OoooOo0((DynamicScheme) obj);
        }
    }
}
