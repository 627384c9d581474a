/*
 * Mutable record, extending BaseRecord, that holds one key string and its value string.
 */
package com.telsaren.livevideochatcall;

public final class NamedStringPair extends BaseRecord {
    public String key;
    public String value;
}
