/*
 * Builds a map once, at class load, from primitive array class names to Jackson's stock array
 * serializers, one for each of the eight primitive types. Keys are the JVM names that
 * Class.getName returns for arrays, such as "[I" for int[] and "[Z" for boolean[], so lookups must
 * use that form.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.ser.std.ByteArraySerializer;
import com.fasterxml.jackson.databind.ser.std.StdArraySerializers;

import java.util.HashMap;

public abstract class PrimitiveArrayHandlers {
    public static final HashMap handlersByClassName;

    static {
        // Raw map: values come back as Object and need a cast where they are looked up.
        HashMap hashMap = new HashMap();
        handlersByClassName = hashMap;
        hashMap.put(boolean[].class.getName(), new StdArraySerializers.BooleanArraySerializer());
        // byte[] is written as base64 text, char[] as a string.
        hashMap.put(byte[].class.getName(), new ByteArraySerializer());
        hashMap.put(char[].class.getName(), new StdArraySerializers.CharArraySerializer());
        hashMap.put(short[].class.getName(), new StdArraySerializers.ShortArraySerializer());
        hashMap.put(int[].class.getName(), new StdArraySerializers.IntArraySerializer());
        hashMap.put(long[].class.getName(), new StdArraySerializers.LongArraySerializer());
        hashMap.put(float[].class.getName(), new StdArraySerializers.FloatArraySerializer());
        hashMap.put(double[].class.getName(), new StdArraySerializers.DoubleArraySerializer());
    }
}
