/*
 * Final class declaring no members, which leaves only the implicit default constructor.
 */
package com.telsaren.livevideochatcall;

public final class EmptyMarker2 {
}
