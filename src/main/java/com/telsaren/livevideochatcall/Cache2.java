package com.telsaren.livevideochatcall;

/**
 * Escape tables for quote characters other than '"', one slot per ASCII code. JsonCharTables
 * fills a slot the first time that quote character is asked for.
 */
public final class Cache2 {
    public static final Cache2 INSTANCE = new Cache2();

    public final int[][] escapeTables = new int[128][];
}
