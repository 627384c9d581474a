/*
 * Protobuf enum whose constants carry fixed numbers returned by getNumber: 0 for unknown and 1 for
 * the other.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.Internal;

public enum SourceType implements Internal.EnumLite
{
    SOURCE_UNKNOWN(0),
    FL_LEGACY_V1(1);

    public final int number;

    SourceType(int number)
    {
        this.number = number;
    }

    @Override
    public final int getNumber()
    {
        return number;
    }
}
