/*
 * Holds one process-wide tag set in a static field.
 */
package com.telsaren.livevideochatcall;

import java.util.HashSet;

public final class TagRegistry {
    public static final HashSet<String> tags = new HashSet<>();
}
