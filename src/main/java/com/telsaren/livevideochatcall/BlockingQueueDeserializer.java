package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

public final class BlockingQueueDeserializer extends BaseCollectionDeserializer {
    public BlockingQueueDeserializer(JavaType javaType, ElementDeserializer elementDeserializer, TypeReader typeReader, JavaTypeBase instantiator, ElementDeserializer delegateDeserializer, NullValueSupplier nullValueSupplier, Boolean bool) {
        super(javaType, elementDeserializer, typeReader, instantiator, delegateDeserializer, nullValueSupplier, bool);
    }

    @Override
    public final Collection deserialize(Location jsonParser, DecodeContext context, Collection collection) {
        Collection<Object> collection2;
        // A null target gets a fresh ArrayList for the base deserializer to fill.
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
        // Capacity equals the element count, so the queue starts full and offer returns false
        // until something is taken.
        return new ArrayBlockingQueue(deserialize.size(), false, deserialize);
    }

    @Override
    public final Object deserializeWithType(Location jsonParser, DecodeContext context, TypeReader typeReader) {
        // Typed input is handed entirely to the TypeReader.
        return typeReader.readTyped(jsonParser, context);
    }

    @Override
    public final BaseCollectionDeserializer withResolved(ElementDeserializer delegateDeserializer, ElementDeserializer elementDeserializer, TypeReader typeReader, NullValueSupplier nullValueSupplier, Boolean bool) {
        // Keeps the container type and instantiator. Only the deserializers, type reader and null
        // handling change.
        return new BlockingQueueDeserializer(this.containerType, elementDeserializer, typeReader, this.instantiator, delegateDeserializer, nullValueSupplier, bool);
    }

    public BlockingQueueDeserializer(CollectionType collectionType, ElementDeserializer elementDeserializer, TypeReader typeReader, JavaTypeBase instantiator) {
        super(collectionType, elementDeserializer, typeReader, instantiator);
    }

    @Override
    public final Collection getEmptyValue(DecodeContext context) {
        // The empty value is null, not an empty queue.
        return null;
    }
}
