package com.google.protobuf;

/**
 * Builder base for messages that carry extensions.
 */
public abstract class OooOOo0
        extends GeneratedMessageLite.Builder implements  MessageLiteOrBuilder {

    /** For subclasses to construct. */
    public OooOOo0(GeneratedMessageLite instance) {
        super(instance);
    }
    @Override
    public final GeneratedMessageLite.ExtendableMessage buildPartial() {
        // An instance that is no longer mutable was already built, so it is returned as is.
        if (!((GeneratedMessageLite.ExtendableMessage)instance).isMutable()) {
            return (GeneratedMessageLite.ExtendableMessage) instance;
        }
        ((GeneratedMessageLite.ExtendableMessage) instance).extensions.makeImmutable();
        return (GeneratedMessageLite.ExtendableMessage) super.buildPartial();
    }

    /**
     * Gives the message its own copy of the extensions unless they are the
     * shared empty set.
     */
    @Override
    protected final void copyOnWriteInternal() {
        super.copyOnWriteInternal();
        // The shared empty set is left in place so every message keeps pointing at one instance.
        if (((GeneratedMessageLite.ExtendableMessage)instance).extensions != FieldSet.emptySet()) {
            ((GeneratedMessageLite.ExtendableMessage) instance).extensions =
                    ((GeneratedMessageLite.ExtendableMessage) instance).extensions.clone();
        }
    }


}
