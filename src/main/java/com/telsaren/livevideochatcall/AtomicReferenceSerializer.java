package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ReferenceType;

import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceSerializer extends ReferenceSerializerBase implements ContextualSerializer {
    public final ObjectWriter property;
    public final JavaType referredType;
    public final boolean suppressNulls;
    public final Object suppressedValue;
    public final FieldType valueTypeSerializer;
    public final Unwrapper unwrapper;
    public final JsonSerializer valueSerializer;
    /**
     * Caches value serializers per runtime class; serializerForType fills it when no
     * valueSerializer was fixed.
     */
    public transient ContextFactory dynamicSerializers = SimpleContextFactory.INSTANCE;

    /**
     * Starts with no property, no unwrapper and no content suppression; createContextual fills
     * these in.
     */
    public AtomicReferenceSerializer(ReferenceType referenceType, FieldType fieldType, JsonSerializer jsonSerializer) {
        super(referenceType);
        this.referredType = referenceType.OooOo0o;
        this.property = null;
        this.valueTypeSerializer = fieldType;
        this.valueSerializer = jsonSerializer;
        this.unwrapper = null;
        this.suppressedValue = null;
        this.suppressNulls = false;
    }

    public AtomicReferenceSerializer(AtomicReferenceSerializer atomicReferenceSerializer, ObjectWriter objectWriter, FieldType fieldType, JsonSerializer jsonSerializer, Unwrapper unwrapper, Object obj, boolean z) {
        super(atomicReferenceSerializer);
        this.referredType = atomicReferenceSerializer.referredType;
        this.property = objectWriter;
        this.valueTypeSerializer = fieldType;
        this.valueSerializer = jsonSerializer;
        this.unwrapper = unwrapper;
        this.suppressedValue = obj;
        this.suppressNulls = z;
    }

    @Override
    public final JsonSerializer createContextual(SerializerProviderBase serializerProviderBase, ObjectWriter objectWriter) {
        AtomicReferenceSerializer atomicReferenceSerializer;
        boolean z;
        Object emptyValue;
        FieldType fieldType = this.valueTypeSerializer;
        if (fieldType != null) {
            fieldType = fieldType.withDefault(objectWriter);
        }
        // A content serializer found through annotations on the property takes precedence over
        // everything below.
        JsonSerializer jsonSerializerFindAnnotatedContentSerializer = findAnnotatedContentSerializer(serializerProviderBase, objectWriter);
        JsonSerializer jsonSerializer2 = this.valueSerializer;
        JavaType javaType = this.referredType;
        if (jsonSerializerFindAnnotatedContentSerializer == null) {
            if (jsonSerializer2 == null) {
                // Decides static typing: the declared referred type is resolved now only if z ends
                // true. A final class counts as static; otherwise the introspector's shape mode on
                // the member decides, falling back to USE_STATIC_TYPING.
                if (javaType.OooOoOO()) {
                    z = false;
                } else {
                    z = true;
                    if (!Modifier.isFinal(javaType.OooOOO.getModifiers())) {
                        if (!javaType.OooOOo) {
                            Introspector introspector = serializerProviderBase.config.getIntrospector();
                            if (introspector != null && objectWriter != null && objectWriter.getMember() != null) {
                                ShapeMode typeInfo = introspector.findShapeMode(objectWriter.getMember());
                                if (typeInfo == ShapeMode.STATIC) {
                                    z = true;
                                } else if (typeInfo == ShapeMode.DYNAMIC) {
                                    z = false;
                                } else {
                                    z = serializerProviderBase.config.isEnabled(Feature.USE_STATIC_TYPING);
                                }
                            } else {
                                z = serializerProviderBase.config.isEnabled(Feature.USE_STATIC_TYPING);
                            }
                        }
                    }
                }
                if (z) {
                    jsonSerializerFindAnnotatedContentSerializer = serializerProviderBase.findPropertyValueSerializer(javaType, objectWriter);
                } else {
                    // jsonSerializer2 is null on this path, so the value serializer stays unset
                    // and is looked up per runtime class in serializerForType.
                    jsonSerializerFindAnnotatedContentSerializer = jsonSerializer2;
                }
            } else {
                // A fixed value serializer is only adjusted to the property.
                jsonSerializerFindAnnotatedContentSerializer = serializerProviderBase.handleSecondaryContextualization(jsonSerializer2, objectWriter);
            }
        }
        // Reuses this instance when property, type serializer and value serializer are unchanged.
        if (this.property == objectWriter && fieldType == this.valueTypeSerializer && jsonSerializer2 == jsonSerializerFindAnnotatedContentSerializer) {
            atomicReferenceSerializer = this;
        } else {
            atomicReferenceSerializer = new AtomicReferenceSerializer(this, objectWriter, fieldType, jsonSerializerFindAnnotatedContentSerializer, this.unwrapper, this.suppressedValue, this.suppressNulls);
        }
        if (objectWriter != null) {
            FormatValue formatValue = objectWriter.findFormatValue(serializerProviderBase.config, handledType());
            if (formatValue != null) {
                Shape shape = Shape.USE_DEFAULTS;
                Shape shape2 = formatValue.inclusion;
                // USE_DEFAULTS keeps the suppression already held. The switch goes by ordinal, so
                // reordering the Shape constants changes what gets suppressed. z3 becomes
                // suppressNulls; it is false in the default case and can be cleared by case 5.
                if (shape2 != shape) {
                    Shape shape3 = Shape.NON_EMPTY;
                    boolean z3 = true;
                    // branches on the declaration order of the inclusion values
                    switch (shape2.ordinal()) {
                        case 1:
                            emptyValue = null;
                            break;
                        case 2:
                            // When OooO0Oo() is false, only null content is suppressed, not empty
                            // content.
                            if (!javaType.OooO0Oo()) {
                                shape3 = null;
                            }
                            emptyValue = shape3;
                            break;
                        case 3:
                            emptyValue = shape3;
                            break;
                        case 4:
                            // isEmpty compares with equals, which on a raw array tests identity
                            // only. An array default therefore goes through MeetingSession.wrapArray
                            // before it is stored.
                            emptyValue = TypeDefaults.getDefaultValue(javaType);
                            if (emptyValue != null && emptyValue.getClass().isArray()) {
                                emptyValue = MeetingSession.wrapArray(emptyValue);
                            }
                            break;
                        case 5:
                            // The filter instance's isEmptyValue sets suppressNulls; a null
                            // instance leaves it true.
                            emptyValue = serializerProviderBase.createInstance(formatValue.filterType);
                            if (emptyValue != null) {
                                z3 = serializerProviderBase.isEmptyValue(emptyValue);
                            }
                            break;
                        default:
                            emptyValue = null;
                            z3 = false;
                            break;
                    }
                    // Copies only when the suppression differs from what this instance already
                    // holds.
                    if (this.suppressedValue != emptyValue || this.suppressNulls != z3) {
                        atomicReferenceSerializer = new AtomicReferenceSerializer(atomicReferenceSerializer, atomicReferenceSerializer.property, atomicReferenceSerializer.valueTypeSerializer, atomicReferenceSerializer.valueSerializer, atomicReferenceSerializer.unwrapper, emptyValue, z3);
                    }
                }
            }
        }
        return atomicReferenceSerializer;
    }

    @Override
    public final void acceptJsonFormatVisitor(FormatVisitor formatVisitor, JavaType javaType) {
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            // Without a fixed value serializer, this path always throws NullPointerException and
            // the visitor is never walked.
            FormatVisitorWrapper formatVisitorWrapper = (FormatVisitorWrapper) formatVisitor;
            formatVisitorWrapper.getClass();
            throw null;
        }
        jsonSerializer.acceptJsonFormatVisitor(formatVisitor, this.referredType);
    }

    @Override
    public final boolean isEmpty(SerializerProviderBase serializerProviderBase, Object obj) {
        AtomicReference atomicReference = (AtomicReference) obj;
        // An empty reference counts as empty even when suppressNulls is false.
        if (atomicReference.get() == null) {
            return true;
        }
        Object obj2 = atomicReference.get();
        if (obj2 == null) {
            return this.suppressNulls;
        }
        // Without a suppressed value, non-null content is never empty.
        Object obj3 = this.suppressedValue;
        if (obj3 == null) {
            return false;
        }
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            try {
                // lets the checked exception be caught here
                if (false) {
                    throw (SerializationFailure) null;
                }
                jsonSerializer = serializerForType(serializerProviderBase, obj2.getClass());
            } catch (SerializationFailure e) {
                // Lookup failures surface as the unchecked UnexpectedStateException.
                throw new UnexpectedStateException(e, 7);
            }
        }
        // The NON_EMPTY marker defers to the content serializer's own isEmpty; any other
        // suppressed value must equal the content.
        if (obj3 == Shape.NON_EMPTY) {
            return jsonSerializer.isEmpty(serializerProviderBase, obj2);
        }
        return obj3.equals(obj2);
    }

    @Override
    public final boolean isUnwrappingSerializer() {
        return this.unwrapper != null;
    }

    /**
     * Looks up a serializer for one runtime class and caches it. When javaType.OooOOoo() holds,
     * the lookup uses the declared type specialized to cls; otherwise it uses only the raw class.
     * The unwrapper is applied before caching, so cached entries already unwrap.
     */
    public final JsonSerializer serializerForType(SerializerProviderBase serializerProviderBase, Class cls) {
        JsonSerializer rawClassValueSerializer;
        JavaType javaType = this.referredType;
        JsonSerializer handler = this.dynamicSerializers.findHandler(cls);
        if (handler == null) {
            if (javaType.OooOOoo()) {
                rawClassValueSerializer = serializerProviderBase.findPropertyValueSerializer(serializerProviderBase.constructSpecializedType(javaType, cls), this.property);
            } else {
                rawClassValueSerializer = serializerProviderBase.findRawClassValueSerializer(cls, this.property);
            }
            Unwrapper unwrapper = this.unwrapper;
            if (unwrapper != null) {
                handler = rawClassValueSerializer.unwrappingSerializer(unwrapper);
            } else {
                handler = rawClassValueSerializer;
            }
            this.dynamicSerializers = this.dynamicSerializers.withHandler(cls, handler);
        }
        return handler;
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProviderBase serializerProviderBase) {
        Object obj2 = ((AtomicReference) obj).get();
        if (obj2 == null) {
            // A null reference calls flushGenerator only when not unwrapping; an unwrapping
            // serializer writes nothing for it.
            if (this.unwrapper == null) {
                serializerProviderBase.flushGenerator(jsonGenerator);
                return;
            }
            return;
        }
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            jsonSerializer = serializerForType(serializerProviderBase, obj2.getClass());
        }
        FieldType typeSer = this.valueTypeSerializer;
        // A configured type serializer adds type information around the content.
        if (typeSer != null) {
            jsonSerializer.serializeWithType(obj2, jsonGenerator, serializerProviderBase, typeSer);
        } else {
            jsonSerializer.serialize(obj2, jsonGenerator, serializerProviderBase);
        }
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProviderBase serializerProviderBase, FieldType fieldType) {
        Object obj2 = ((AtomicReference) obj).get();
        if (obj2 == null) {
            if (this.unwrapper == null) {
                serializerProviderBase.flushGenerator(jsonGenerator);
                return;
            }
            return;
        }
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            jsonSerializer = serializerForType(serializerProviderBase, obj2.getClass());
        }
        // Uses the caller's fieldType, not valueTypeSerializer.
        jsonSerializer.serializeWithType(obj2, jsonGenerator, serializerProviderBase, fieldType);
    }

    @Override
    public final JsonSerializer unwrappingSerializer(Unwrapper unwrapper) {
        JsonSerializer jsonSerializer = this.valueSerializer;
        JsonSerializer jsonSerializerUnwrappingSerializer = null;
        if (jsonSerializer != null) {
            jsonSerializerUnwrappingSerializer = jsonSerializer.unwrappingSerializer(unwrapper);
            // If unwrapping does not change the content serializer, this serializer stays
            // unchanged too.
            if (jsonSerializerUnwrappingSerializer == jsonSerializer) {
                return this;
            }
        }
        Unwrapper unwrapper2 = this.unwrapper;
        if (unwrapper2 != null) {
            // An existing unwrapper is kept and chained with the new one.
            unwrapper = new UnwrapperChain(unwrapper, unwrapper2);
        }
        if (jsonSerializer == jsonSerializerUnwrappingSerializer && unwrapper2 == unwrapper) {
            return this;
        }
        // valueSerializer may be null here, which leaves lookup to serializerForType; that method
        // applies the chained unwrapper.
        return new AtomicReferenceSerializer(this, this.property, this.valueTypeSerializer, jsonSerializerUnwrappingSerializer, unwrapper, this.suppressedValue, this.suppressNulls);
    }
}
