/*
 * Single-method contract that maps one Class to another Class.
 */
package com.telsaren.livevideochatcall;

public interface ClassMapper {
    Class map(Class cls);
}
