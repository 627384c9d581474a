/*
 * Deserializes a JSON array for Jackson into an ArrayBlockingQueue. The inherited
 * CollectionDeserializer first fills an ordinary collection, and the result is then copied into a
 * non-fair queue. withResolved rebuilds the deserializer once Jackson has resolved the element,
 * type and delegate deserializers. Type-tagged input goes straight to the TypeDeserializer and
 * skips this copying.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.NullValueProvider;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.CollectionDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

public final class BlockingQueueDeserializer extends CollectionDeserializer {
    public BlockingQueueDeserializer(JavaType javaType, JsonDeserializer elementDeserializer, TypeDeserializer typeReader, ValueInstantiator instantiator, JsonDeserializer delegateDeserializer, NullValueProvider nullValueSupplier, Boolean bool) {
        super(javaType, elementDeserializer, typeReader, instantiator, delegateDeserializer, nullValueSupplier, bool);
    }

    @Override
    public final Collection deserialize(JsonParser jsonParser, DeserializationContext context, Collection collection) throws IOException {
        Collection<Object> collection2;
        // With no existing collection, elements are gathered in a fresh ArrayList. A
        // caller-supplied collection is filled in place, but the queue returned is still a
        // separate copy.
        if (collection == null) {
            collection2 = new ArrayList<>();
        } else {
            collection2 = collection;
        }
        Collection<Object> deserialize = super.deserialize(jsonParser, context, collection2);
        // ArrayBlockingQueue needs a capacity of at least one.
        if (deserialize.isEmpty()) {
            return new ArrayBlockingQueue(1, false);
        }
        // Capacity equals the element count, so the queue starts full. For example, [1,2,3] gives
        // capacity 3, and a later offer returns false until something is taken.
        return new ArrayBlockingQueue(deserialize.size(), false, deserialize);
    }

    @Override
    public final Object deserializeWithType(JsonParser jsonParser, DeserializationContext context, TypeDeserializer typeReader) throws IOException {
        // Typed input is handed entirely to the TypeDeserializer.
        return typeReader.deserializeTypedFromArray(jsonParser, context);
    }

    @Override
    public final CollectionDeserializer withResolved(JsonDeserializer delegateDeserializer, JsonDeserializer elementDeserializer, TypeDeserializer typeReader, NullValueProvider nullValueSupplier, Boolean bool) {
        // Only the deserializers, null provider and flag change; the container type and value
        // instantiator come from this instance.
        return new BlockingQueueDeserializer(this._containerType, elementDeserializer, typeReader, this._valueInstantiator, delegateDeserializer, nullValueSupplier, bool);
    }

    public BlockingQueueDeserializer(CollectionType collectionType, JsonDeserializer elementDeserializer, TypeDeserializer typeReader, ValueInstantiator instantiator) {
        super(collectionType, elementDeserializer, typeReader, instantiator);
    }

    @Override
    public final Collection getEmptyValue(DeserializationContext context) {
        // An empty value therefore comes back as null rather than as an empty queue.
        return null;
    }
}
