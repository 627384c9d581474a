/*
 * Registry keeping class-keyed encoders in two maps. The constructor seeds fallbackSerializers
 * with the shared string, boolean and date encoders. Each call to create puts a class's
 * ComponentContext in serializersByClass and removes that class from the fallbacks, while the
 * constructor does the reverse, so through these paths a class sits in at most one map.
 */
package com.telsaren.livevideochatcall;

import java.util.Date;
import java.util.HashMap;

public final class SerializerRegistry implements ComponentFactory2 {

    public static final DefaultSerializer DEFAULT_SERIALIZER;
    public static final PrimitiveEncoder STRING_SERIALIZER;
    public static final PrimitiveEncoder BOOLEAN_SERIALIZER;
    public static final DateEncoder DATE_SERIALIZER;

    static {
        DEFAULT_SERIALIZER = new DefaultSerializer(0);
        STRING_SERIALIZER = new PrimitiveEncoder(0);
        BOOLEAN_SERIALIZER = new PrimitiveEncoder(1);
        DATE_SERIALIZER = new DateEncoder();
    }

    public final HashMap serializersByClass = new HashMap();

    public final HashMap fallbackSerializers = new HashMap();

    public final DefaultSerializer defaultSerializer = DEFAULT_SERIALIZER;

    public boolean frozen = false;

    public SerializerRegistry() {
        fallbackSerializers.put(String.class, STRING_SERIALIZER);
        serializersByClass.remove(String.class);

        fallbackSerializers.put(Boolean.class, BOOLEAN_SERIALIZER);
        serializersByClass.remove(Boolean.class);

        fallbackSerializers.put(Date.class, DATE_SERIALIZER);
        serializersByClass.remove(Date.class);
    }

    /**
     * Returns this, so several registrations can be chained; a repeated class replaces its earlier
     * entry.
     */
    @Override
    public final ComponentFactory2 create(Class cls, ComponentContext s) {
            serializersByClass.put(cls, s);
            fallbackSerializers.remove(cls);

        return this;
    }
}
