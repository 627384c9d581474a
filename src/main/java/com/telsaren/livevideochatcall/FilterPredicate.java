/*
 * Predicate whose behaviour is fixed by mode. Mode 0 passes the value to
 * FragmentVisibilityUtils.checkNotInstance and then throws. Any other mode accepts every value.
 */
package com.telsaren.livevideochatcall;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int mode;

    public FilterPredicate(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                FragmentVisibilityUtils.checkNotInstance(obj);
                throw null;
            default:
                // The cast still throws ClassCastException for a non-String argument, while null
                // passes.
                String typeName = (String) obj;
                return true;
        }
    }
}
