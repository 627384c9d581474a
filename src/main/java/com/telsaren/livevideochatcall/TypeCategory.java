/*
 * Thirteen categories classifying a value's type, from containers to scalars.
 */
package com.telsaren.livevideochatcall;

public enum TypeCategory
{

    Array,
    Collection,
    Map,
    POJO,
    Untyped,
    Integer,
    Float,
    Boolean,
    Enum,
    Textual,
    Binary,
    DateTime,
    OtherScalar;

}
