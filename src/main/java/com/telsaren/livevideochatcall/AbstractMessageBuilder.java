/*
 * Builds a message by editing a mutable copy of an immutable default instance, with copy-on-write
 * once the result has been handed out. buildPartial freezes the current instance in place and
 * returns it. Any later change goes through ensureMutable, which swaps in a fresh copy made by
 * merging the frozen one into a new instance through its schema. Both mergeFrom overloads write
 * into the instance through the schema for its type: one takes another message, the other parses a
 * coded stream. The static addAll appends an iterable to a list and removes its own partial
 * additions if it meets a null element.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractMessageBuilder implements MessageLiteBuilder {
    /**
     * Prototype for this builder's message type: the source of every new mutable instance, and the
     * value mergeFrom compares against to skip work.
     */
    public final GeneratedMessageLite defaultInstance;

    /**
     * Message under construction; after buildPartial it is frozen and shared with the caller, so
     * it must not be changed in place.
     */
    public GeneratedMessageLite instance;


    public AbstractMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default must already be frozen; a mutable one makes the constructor throw before any
        // instance is created.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        instance = defaultInstance.newMutableInstance();
    }

    // Appends all elements; if a null element is met, the elements added so far are removed again.
    public static void addAll(Iterable iterable, List list) {
        Charset charset = ProtoInternal.UTF_8;
        // Throws NullPointerException at once when iterable is null, before anything is added.
        iterable.getClass();
        // Reads the underlying elements so ByteStringElement entries are added as they are, not
        // turned into strings; the target list must itself be a LazyStringList or the cast fails.
        if (iterable instanceof LazyStringList) {
            List list2 = ((LazyStringList) iterable).getUnderlyingElements();
            LazyStringList lazyStringList = (LazyStringList) list;
            int size = list.size();
            for (Object obj : list2) {
                if (obj == null) {
                    StringBuilder sb = new StringBuilder("Element at index ");
                    // Index counts from where this call started: a list of 3 that gained 2 before
                    // a null reports index 2.
                    sb.append(lazyStringList.size() - size);
                    sb.append(" is null.");
                    String message = sb.toString();
                    // Removes from the end back down to the starting size, so elements that were
                    // there before the call stay.
                    for (int size2 = lazyStringList.size() - 1; size2 >= size; size2--) {
                        lazyStringList.remove(size2);
                    }
                    throw new NullPointerException(message);
                }
                if (obj instanceof ByteStringElement) {
                    ByteStringElement byteStringElement = (ByteStringElement) obj;
                    lazyStringList.add(byteStringElement);
                } else {
                    lazyStringList.add((String) obj);
                }
            }
            return;
        }
        // FloatSequence sources are handed straight to list.addAll, skipping the per-element null
        // check.
        if (!(iterable instanceof FloatSequence)) {
            if ((list instanceof ArrayList) && (iterable instanceof Collection)) {
                ArrayList arrayList = (ArrayList) list;
                int size3 = list.size();
                // Grows the array once to the final size instead of many times while appending.
                arrayList.ensureCapacity(((Collection) iterable).size() + size3);
            }
            int size4 = list.size();
            for (Object obj2 : iterable) {
                if (obj2 == null) {
                    StringBuilder sb2 = new StringBuilder("Element at index ");
                    sb2.append(list.size() - size4);
                    sb2.append(" is null.");
                    String message2 = sb2.toString();
                    for (int size5 = list.size() - 1; size5 >= size4; size5--) {
                        list.remove(size5);
                    }
                    throw new NullPointerException(message2);
                }
                list.add(obj2);
            }
            return;
        }
        list.addAll((Collection) iterable);
    }


    public final GeneratedMessageLite build() {
        GeneratedMessageLite message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // Fields that are still required make build fail even though buildPartial has already
        // frozen the instance.
        throw new UninitializedException();
    }

    @Override
    public GeneratedMessageLite buildPartial() {
        if (!instance.isMutable()) {
            return instance;
        }
        // Freezes in place without copying; a second call returns the same object, and the next
        // edit goes through copyOnWrite.
        instance.makeImmutable();
        return instance;
    }

    public void copyOnWrite() {
        GeneratedMessageLite newMutableInstance = defaultInstance.newMutableInstance();
        GeneratedMessageLite current = instance;
        // Merges the current contents into the fresh instance, leaving the frozen one that callers
        // hold unchanged.
        SchemaRegistry.INSTANCE.schemaFor(newMutableInstance).mergeFrom(newMutableInstance, current);
        instance = newMutableInstance;
    }


    public final void ensureMutable() {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
    }

    public final AbstractMessageBuilder mergeFrom(GeneratedMessageLite other) {
        // A message equal to the default returns at once and does not force a copy of a frozen
        // instance.
        if (defaultInstance.equals(other)) {
            return this;
        }
        // Must run before the merge so that a message already returned by buildPartial is not
        // changed.
        ensureMutable();
        GeneratedMessageLite target = instance;
        SchemaRegistry.INSTANCE.schemaFor(target).mergeFrom(target, other);
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked, so th is thrown as is even if it is a checked exception.
        throw (T) th;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ensureMutable();
            try {
                Schema schema = SchemaRegistry.INSTANCE.schemaFor(instance);
                GeneratedMessageLite message = instance;
                // Reuses the reader already attached to the stream if there is one, otherwise
                // wraps the stream in a new reader.
                CodedInputReader codedInputReader = codedInputStream.wrapper;
                schema.mergeFrom(message, codedInputReader == null ? new CodedInputReader(codedInputStream) : codedInputReader, extensionRegistryLite);
            } catch (RuntimeException e2) {
                // Unwraps an IOException carried inside a RuntimeException.
                if (e2.getCause() instanceof IOException) {
                    throw ((IOException) e2.getCause());
                }
                throw e2;
            }
        } catch (Throwable th) {
            // Lets the IOException from the catch above escape although the method declares none.
            throw rethrow(th);
        }
    }

    @Override
    public final Object clone() {
        AbstractMessageBuilder newBuilderForType = defaultInstance.newBuilderForType();
        // Also freezes this builder's instance; both builders then share it, and each copies it on
        // its first edit.
        newBuilderForType.instance = buildPartial();
        return newBuilderForType;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        return GeneratedMessageLite.isInitialized(instance, false);
    }
}
