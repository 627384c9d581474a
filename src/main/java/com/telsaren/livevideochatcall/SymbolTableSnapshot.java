package com.telsaren.livevideochatcall;

/**
 * Immutable snapshot of a {@link SymbolTable}'s arrays and counters.
 */
public final class SymbolTableSnapshot {

    /**
     * Snapshot overflow bucket array (shared, not copied).
     */
    public final SymbolEntry[] entries;

    /**
     * Number of entries at snapshot time.
     */
    public final int    size;

    /**
     * Max collision chain length at snapshot time.
     */
    public final int    maxChain;

    /**
     * Snapshot key slot array (shared, not copied).
     */
    public final String[] keys;

    /**
     * Wraps the given arrays with size and maxChain at zero.
     */
    public SymbolTableSnapshot(String[] strArr, SymbolEntry[] symbolEntryArr) {
        this.size = 0;
        this.maxChain = 0;
        this.keys = strArr;
        this.entries = symbolEntryArr;
    }

    /**
     * Counters are copied by value, but the arrays are shared. That sharing is why child tables
     * copy the arrays before their first write.
     */
    public SymbolTableSnapshot(SymbolTable symbolTable) {
        this.size = symbolTable.size;
        this.maxChain = symbolTable.maxChain;
        this.keys = symbolTable.keys;
        this.entries = symbolTable.entries;
    }
}
