/*
 * Sends one key/value pair to a target chosen by mode. Mode 0 adds it to an EntryBuilder; any
 * other mode stores it in a CallController's BoundedAttributeMap, creating that map on first use.
 */
package com.telsaren.livevideochatcall;

import java.util.function.BiConsumer;

public final class EntryConsumer implements BiConsumer {

    public final int mode;

    public final Object target;

    public EntryConsumer(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = this.target;
        // The key is cast before the switch, so in every mode a key that is not an EntryKey fails
        // with ClassCastException.
        EntryKey key = (EntryKey) obj;
        switch (i) {
            case 0:
                ((EntryBuilder) obj3).add(key, obj2);
                return;
            default:
                CallController callController = (CallController) obj3;
                BoundedAttributeMap attributeMap = (BoundedAttributeMap) callController.attributeMap;
                if (attributeMap == null) {
                    // Created lazily with the controller's configured capacity.
                    BoundedAttributeMap created = new BoundedAttributeMap(((AttributeLimits) callController.limits).capacity);
                    callController.attributeMap = created;
                    attributeMap = created;
                }
                attributeMap.put(key, obj2);
                return;
        }
    }
}
