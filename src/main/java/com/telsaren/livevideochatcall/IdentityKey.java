/*
 * A lookup key that matches by reference identity, not by equals. It equals another IdentityKey or
 * an IdentityWeakReference whose referent is the same object, and it hashes with the stored hash
 * field.
 */
package com.telsaren.livevideochatcall;

public final class IdentityKey {
    /**
     * This is set by the caller. Equal keys only meet in hash-based lookups when their hash values
     * also match.
     */
    public int hash;
    public Object referent;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof IdentityKey) {
            if (((IdentityKey) obj).referent == this.referent) {
                return true;
            }
        } else if (((IdentityWeakReference) obj).get() == this.referent) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.hash;
    }
}
