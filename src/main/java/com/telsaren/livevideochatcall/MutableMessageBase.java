/*
 * Builder over a MutableMessage that tracks with its own flag whether the instance is frozen.
 * buildPartial freezes the instance through its schema; copyOnWrite replaces a frozen instance
 * with a new one that holds the merged contents.
 */
package com.telsaren.livevideochatcall;

public abstract class MutableMessageBase implements Cloneable {
    public MutableMessage instance;
    public final MutableMessage defaultInstance;
    /**
     * Set by buildPartial and cleared by copyOnWrite; while true, instance is shared with the
     * caller and must not be edited.
     */
    public boolean immutable;


    public MutableMessageBase(MutableMessage mutableMessage) {
        this.defaultInstance = mutableMessage;
        // copyOnWrite makes its replacement instances through this same call with 4.
        this.instance = (MutableMessage) mutableMessage.dynamicMethod(4);
        this.immutable = false;
    }

    public static void mergeInto(MutableMessage mutableMessage, MutableMessage mutableMessage2) {
        SchemaFactory schemaFactory = SchemaFactory.INSTANCE;
        schemaFactory.schemaFor(mutableMessage.getClass()).mergeFrom(mutableMessage, mutableMessage2);
    }

    public final MutableMessage build() {
        MutableMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UnexpectedStateException();
    }

    public final MutableMessage buildPartial() {
        if (immutable) {
            return instance;
        }
        MutableMessage mutableMessage = this.instance;
        SchemaFactory schemaFactory = SchemaFactory.INSTANCE;
        schemaFactory.schemaFor(mutableMessage.getClass()).makeImmutable(mutableMessage);
        immutable = true;
        return instance;
    }

    public final void copyOnWrite() {
        // Does nothing while the instance is still mutable, so repeated calls make only one copy.
        if (immutable) {
            MutableMessage mutableMessage = (MutableMessage) instance.dynamicMethod(4);
            mergeInto(mutableMessage, instance);
            instance = mutableMessage;
            immutable = false;
        }
    }

    @Override
    public final Object clone() {
        // The new builder starts from the default; the copyOnWrite call below is a no-op on its
        // unfrozen instance, and the merge then copies this builder's frozen result into it.
        MutableMessageBase mutableMessageBase = (MutableMessageBase) defaultInstance.dynamicMethod(5);
        MutableMessage buildPartial = buildPartial();
        mutableMessageBase.copyOnWrite();
        mergeInto(mutableMessageBase.instance, buildPartial);
        return mutableMessageBase;
    }
}
