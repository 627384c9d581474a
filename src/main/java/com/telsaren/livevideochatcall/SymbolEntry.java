package com.telsaren.livevideochatcall;

/**
 * A chained bucket entry of SymbolTable: the interned symbol, the next entry in its bucket and the
 * length of the chain from this entry on.
 */
public final class SymbolEntry {
    public final String symbol;
    public final SymbolEntry next;
    public final int chainLength;

    public SymbolEntry(String symbol, SymbolEntry next) {
        this.symbol = symbol;
        this.next = next;
        this.chainLength = next == null ? 1 : next.chainLength + 1;
    }
}
