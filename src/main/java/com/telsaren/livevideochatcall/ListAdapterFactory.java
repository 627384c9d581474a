/*
 * Factory whose createStrategy wraps the base class's items, cast to List, in a new ListAdapter.
 */
package com.telsaren.livevideochatcall;

import java.util.List;

public final class ListAdapterFactory extends ListFactoryBase {

    public ListAdapterFactory(Object obj, int i) {
        super(obj, i);
    }


    @Override
    public final ListAdapter createStrategy() {
        return new ListAdapter((List) this.items);
    }
}
