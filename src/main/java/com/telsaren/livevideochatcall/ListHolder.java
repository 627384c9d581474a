package com.telsaren.livevideochatcall;

import java.util.HashMap;
import java.util.Map;

/** State value of a LiveValue (MultiTypeHandler.createByKind default): entries by key. */
public final class ListHolder {
    public final Map entries = new HashMap();
}
