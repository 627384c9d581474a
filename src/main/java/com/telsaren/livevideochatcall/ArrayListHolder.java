package com.telsaren.livevideochatcall;

import java.util.ArrayList;

/** State value of a LiveValue (MultiTypeHandler.createByKind kind 18): a list. */
public final class ArrayListHolder {
    public final ArrayList list = new ArrayList();
}
