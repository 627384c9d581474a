/*
 * Returns one shared String for each distinct run of characters, so equal symbols yield the same
 * instance. A lookup checks the primary slot chosen by indexOf, then the overflow chain in the
 * paired bucket. On a miss, a child table first copies the snapshot's arrays; later misses grow
 * the table by doubling once three quarters of its slots are counted. Interning stops when the
 * table would pass 65536 slots or when the same bucket overflows twice.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.util.InternCache;

import java.util.Arrays;
import java.util.BitSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Open-addressed hash table with bucket overflow that canonicalizes symbol
 * strings read from character buffers.
 *
 * <p>Child tables share the arrays of a snapshot and copy them on first
 * mutation.
 */
public final class SymbolTable {
    /**
     * Set only by the root constructor, to a snapshot of 64 empty slots and 32 buckets. Child
     * tables leave it null.
     */
    public final AtomicReference snapshot;
    /**
     * Indexes of buckets whose chain has already passed 100 entries once. It is reset to null on
     * every rehash.
     */
    public BitSet overflowBuckets;
    public final SymbolTable parent;
    public int maxChain;
    public final int hashSeed;
    public int mask;
    public String[] keys;
    /**
     * Slot s spills into entries[s >> 1], so this array is half as long as keys.
     */
    public SymbolEntry[] entries;
    public int size;
    /**
     * Three quarters of the slot count, for example 48 for 64 slots. Once size reaches it, the
     * next miss doubles the table.
     */
    public int threshold;
    /**
     * When false, intern builds a fresh String on every call and stores nothing.
     */
    public boolean interning;

    public final int flags;
    public boolean copyOnWrite;

    public SymbolTable(int seed) {
        this.parent = null;
        this.hashSeed = seed;
        this.interning = true;
        this.flags = -1;
        this.copyOnWrite = false;
        this.maxChain = 0;
        this.snapshot = new AtomicReference(new SymbolTableSnapshot(new String[64], new SymbolEntry[32]));
    }

    /**
     * Child table that uses the snapshot's arrays and counters as they are. Interning is on only
     * if flagBits has the bit that StringJoiner.featureMask(2) yields.
     */
    public SymbolTable(SymbolTable symbolTable, int flagBits, int seed, SymbolTableSnapshot symbolTableSnapshot) {
        this.parent = symbolTable;
        this.hashSeed = seed;
        this.snapshot = null;
        this.flags = flagBits;
        this.interning = (StringJoiner.featureMask(2) & flagBits) != 0;
        String[] strArr = symbolTableSnapshot.keys;
        this.keys = strArr;
        this.entries = symbolTableSnapshot.entries;
        this.size = symbolTableSnapshot.size;
        this.maxChain = symbolTableSnapshot.maxChain;
        int length = strArr.length;
        this.threshold = length - (length >> 2);
        this.mask = length - 1;
        this.copyOnWrite = true;
    }

    /**
     * Mixes the hash with shifts and additions so its high bits reach the low ones, then masks it
     * to a slot from 0 to mask.
     */
    public final int indexOf(int i) {
        int i2 = i + (i >>> 15);
        int i3 = i2 ^ (i2 << 7);
        return (i3 + (i3 >>> 3)) & this.mask;
    }

    /**
     * Multiply-by-33 hash seeded with hashSeed, where a result of 0 becomes 1. Rehash places keys
     * with it, and intern recomputes the same formula over buf after a resize, so a caller's hash
     * argument is expected to match it.
     */
    public final int hashOf(String str) {
        int length = str.length();
        int i = this.hashSeed;
        for (int i2 = 0; i2 < length; i2++) {
            i = (i * 33) + str.charAt(i2);
        }
        return i == 0 ? 1 : i;
    }

    /**
     * Returns the stored String equal to buf[start, start + length) and adds one on a miss. A
     * length below 1 gives the empty string.
     */
    public final String intern(int start, int length, int hash, char[] buf) {
        if (length < 1) {
            return "";
        }
        if (!interning) {
            return new String(buf, start, length);
        }
        int idx = indexOf(hash);
        String k = keys[idx];
        // Compares against the primary slot, then the bucket head, then the rest of its chain. The
        // first equal string found is returned as it is.
        if (k != null) {
            if (k.length() == length) {
                int i = 0;
                while (k.charAt(i) == buf[start + i]) {
                    if (++i == length) {
                        return k;
                    }
                }
            }
            SymbolEntry e = entries[idx >> 1];
            if (e != null) {
                String s = e.symbol;
                if (s.length() == length) {
                    int i2 = 0;
                    while (true) {
                        if (s.charAt(i2) != buf[start + i2]) {
                            break;
                        } else if (++i2 >= length) {
                            return s;
                        }
                    }
                }
                e = e.next;
                while (e != null) {
                    String s2 = e.symbol;
                    if (s2.length() == length) {
                        int i3 = 0;
                        while (true) {
                            if (s2.charAt(i3) != buf[start + i3]) {
                                s2 = null;
                                break;
                            } else {
                                if (++i3 >= length) {
                                    break;
                                }
                            }
                        }
                        if (s2 != null) {
                            return s2;
                        }
                    }
                    e = e.next;
                }
            }
        }
        // On the first miss in a child table, both arrays are copied so the snapshot stays
        // unchanged. This call skips the load check, so growth waits for a later miss.
        if (copyOnWrite) {
            String[] strArr = keys;
            keys = Arrays.copyOf(strArr, strArr.length);
            SymbolEntry[] symbolEntryArr = entries;
            entries = Arrays.copyOf(symbolEntryArr, symbolEntryArr.length);
            copyOnWrite = false;
        } else if (size >= threshold) {
            String[] prevKeys = keys;
            int length2 = prevKeys.length;
            int newSize = length2 << 1;
            // Instead of growing past 65536 slots, the table restarts at 64 slots with interning
            // off, so later calls only build new Strings.
            if (newSize > 65536) {
                size = 0;
                interning = false;
                keys = new String[64];
                entries = new SymbolEntry[32];
                mask = 63;
                copyOnWrite = false;
            } else {
                SymbolEntry[] oldBuckets = entries;
                keys = new String[newSize];
                entries = new SymbolEntry[newSize >> 1];
                mask = newSize - 1;
                threshold = newSize - (newSize >> 2);
                int count = 0;
                int newMaxChain = 0;
                // Reinserts every primary key and then every chained entry under the new mask.
                // count must end equal to size, or the exception reports both numbers.
                for (int i4 = 0; i4 < length2; i4++) {
                    String key = prevKeys[i4];
                    if (key != null) {
                        count++;
                        int slot = indexOf(hashOf(key));
                        String[] newKeys = keys;
                        if (newKeys[slot] == null) {
                            newKeys[slot] = key;
                        } else {
                            SymbolEntry[] newBuckets = entries;
                            int bi = slot >> 1;
                            SymbolEntry created = new SymbolEntry(key, newBuckets[bi]);
                            newBuckets[bi] = created;
                            newMaxChain = Math.max(newMaxChain, created.chainLength);
                        }
                    }
                }
                int oldBucketCount = length2 >> 1;
                for (int i5 = 0; i5 < oldBucketCount; i5++) {
                    SymbolEntry entry = oldBuckets[i5];
                    while (entry != null) {
                        count++;
                        String key2 = entry.symbol;
                        int slot2 = indexOf(hashOf(key2));
                        String[] newKeys2 = keys;
                        if (newKeys2[slot2] == null) {
                            newKeys2[slot2] = key2;
                        } else {
                            SymbolEntry[] newBuckets2 = entries;
                            int bi2 = slot2 >> 1;
                            SymbolEntry created2 = new SymbolEntry(key2, newBuckets2[bi2]);
                            newBuckets2[bi2] = created2;
                            newMaxChain = Math.max(newMaxChain, created2.chainLength);
                        }
                        entry = entry.next;
                    }
                }
                maxChain = newMaxChain;
                overflowBuckets = null;
                if (count != size) {
                    throw new IllegalStateException(String.format("Internal error on SymbolTable.rehash(): had %d entries; now have %d", Integer.valueOf(size), Integer.valueOf(count)));
                }
            }
            // The mask has changed, so the slot for buf is found again using hashOf's formula.
            int end = start + length;
            int hash2 = hashSeed;
            for (int i6 = start; i6 < end; i6++) {
                hash2 = (hash2 * 33) + buf[i6];
            }
            idx = indexOf(hash2 == 0 ? 1 : hash2);
        }
        String internedKey = new String(buf, start, length);
        // When the flag bit from featureMask(1) is set, the new string also passes through
        // Jackson's InternCache.
        if ((StringJoiner.featureMask(1) & flags) != 0) {
            internedKey = InternCache.instance.intern(internedKey);
        }
        size++;
        String[] keysArr = keys;
        // An empty slot takes the key; otherwise the key is prepended to the slot's bucket chain.
        if (keysArr[idx] == null) {
            keysArr[idx] = internedKey;
        } else {
            SymbolEntry[] bucketsArr = entries;
            int bi3 = idx >> 1;
            SymbolEntry head = new SymbolEntry(internedKey, bucketsArr[bi3]);
            int head2 = head.chainLength;
            if (head2 > 100) {
                // A chain this long hints at hash flooding: drop the bucket and, on repeat, stop interning.
                BitSet set = overflowBuckets;
                // A first overflow in a bucket only records its index. A repeat throws when the
                // featureMask(3) flag bit is set and otherwise turns interning off.
                if (set == null) {
                    this.overflowBuckets = new BitSet();
                    overflowBuckets.set(bi3);
                } else if (set.get(bi3)) {
                    int flagBits = flags;
                    if ((StringJoiner.featureMask(3) & flagBits) != 0) {
                        throw new IllegalStateException(EventLogger.appendIntThenString(new StringBuilder("Longest collision chain in symbol table (of size "), size, ") now exceeds maximum, 100 -- suspect a DoS attack based on hash collisions"));
                    }
                    interning = false;
                } else {
                    overflowBuckets.set(bi3);
                }
                // In every overflow case the new key replaces the slot's occupant, the bucket
                // chain is dropped, size falls by the chain length and maxChain becomes -1.
                keys[idx] = internedKey;
                entries[bi3] = null;
                size -= head2;
                maxChain = -1;
            } else {
                bucketsArr[bi3] = head;
                maxChain = Math.max(head2, maxChain);
            }
        }
        return internedKey;
    }
}
