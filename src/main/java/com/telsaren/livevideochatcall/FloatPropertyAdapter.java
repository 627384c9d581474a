/*
 * Adapts an Android FloatProperty to PropertyCompat by passing reads and writes straight through.
 * Reads unbox the property's Float result.
 */
package com.telsaren.livevideochatcall;

import android.util.FloatProperty;

public final class FloatPropertyAdapter extends PropertyCompat {

    public final FloatProperty mProperty;

    public FloatPropertyAdapter(String name, FloatProperty floatProperty) {
        super(name);
        mProperty = floatProperty;
    }

    @Override
    public final float getValue(Object object) {
        return (Float) mProperty.get(object);
    }

    @Override
    public final void setValue(Object object, float value) {
        // The primitive setValue avoids boxing on each write.
        mProperty.setValue(object, value);
    }
}
