package com.telsaren.livevideochatcall;

import java.util.HashMap;

public abstract class PrimitiveArrayHandlers {
    /**
     * Keyed by Class.getName(), so int[] is stored under "[I" and byte[] under "[B". Filled once,
     * in the static initializer.
     */
    public static final HashMap handlersByClassName;

    static {
        HashMap hashMap = new HashMap();
        handlersByClassName = hashMap;
        hashMap.put(boolean[].class.getName(), new BooleanArraySerializer(boolean[].class));
        // byte[] and char[] share one serializer class and differ only in the constructor
        // argument.
        hashMap.put(byte[].class.getName(), new SimpleArraySerializer(0));
        hashMap.put(char[].class.getName(), new SimpleArraySerializer(2));
        hashMap.put(short[].class.getName(), new ShortArraySerializer(short[].class));
        hashMap.put(int[].class.getName(), new IntArraySerializer(int[].class));
        hashMap.put(long[].class.getName(), new LongArraySerializer(long[].class));
        hashMap.put(float[].class.getName(), new FloatArraySerializer(float[].class));
        hashMap.put(double[].class.getName(), new DoubleArraySerializer(double[].class));
    }
}
