package com.telsaren.livevideochatcall;

import java.util.Map;

/**
 * Read-only holder of a report's key/value attributes; equality goes through rawMap.
 */
public final class AttributeMap {
    public final Map rawMap;

    public AttributeMap(Map rawMap) {
        this.rawMap = rawMap;
    }
}
