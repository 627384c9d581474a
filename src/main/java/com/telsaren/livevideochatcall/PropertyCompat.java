package com.telsaren.livevideochatcall;

import android.util.FloatProperty;

/**
 * Named float accessor. Subclasses decide how the value is read from and written to a target
 * object.
 */
public abstract class PropertyCompat {

    /**
     * Name of the property.
     */
    final String mPropertyName;

    /**
     * @param propertyName name of the property
     */
    public PropertyCompat(String propertyName) {
        mPropertyName = propertyName;
    }

    /**
     * Setter for the property represented by this PropertyCompat.
     *
     * @param object object whose property is to be set
     * @param value  new value for the property
     */
    public abstract void setValue(Object object, float value);

    /**
     * Getter for the property represented by this PropertyCompat.
     *
     * @param object object whose property is to be queried
     * @return the float value represented by the property
     */
    public abstract float getValue(Object object);

    /**
     * Create a {@link PropertyCompat} based on an existing {@link FloatProperty}.
     */
    public static <T> PropertyCompat createFloatPropertyCompat(FloatProperty<T> property) {
        // The adapter takes its name from the FloatProperty, so both report the same name.
        return new FloatPropertyAdapter(property.getName(), property);
    }
}
