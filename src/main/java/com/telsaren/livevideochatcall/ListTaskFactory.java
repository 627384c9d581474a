/*
 * Builds a list-value strategy over the base class's items, choosing the class and mode from kind.
 */
package com.telsaren.livevideochatcall;

import java.util.List;

public final class ListTaskFactory extends ListFactoryBase {
    public final int kind;

    public ListTaskFactory(List objects, int i) {
        // The base always receives 3, whatever i is; i is kept separately as kind.
        super(objects, 3);
        this.kind = i;
    }


    @Override
    public final BaseListValue createStrategy() {
        // Mapping: 0 and 2 give IndexedListValue modes 0 and 1, 1, 3 and 4 give SortedListValue
        // modes 0, 1 and 2, 5 gives SingleListValue, and anything else IndexedListValue mode 2.
        switch (this.kind) {
            case 2:
                return new IndexedListValue((List) this.items, 1);
            case 0:
                return new IndexedListValue((List) this.items, 0);
            case 1:
                return new SortedListValue((List) this.items, 0);
            case 5:
                return new SingleListValue((List) this.items);
            case 3:
                return new SortedListValue((List) this.items, 1);
            case 4:
                return new SortedListValue((List) this.items, 2);
            default:
                return new IndexedListValue((List) this.items, 2);
        }
    }
}
