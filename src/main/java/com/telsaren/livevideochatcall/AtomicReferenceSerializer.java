/*
 * Serializes an AtomicReference as its content alone. A present value is written by a content
 * serializer; an empty reference becomes JSON null, or nothing at all when an unwrapper is set.
 * Jackson calls createContextual per property. It fixes the content serializer when the referred
 * type is static, narrows the type serializer to the property, and turns the property's content
 * inclusion into suppressedValue and suppressNulls. It returns this when nothing differs and a new
 * copy otherwise. Without a fixed content serializer, serialize, serializeWithType, isEmpty and
 * acceptJsonFormatVisitor get one per runtime class through serializerForType, which caches it in
 * dynamicSerializers.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.util.BeanUtil;
import com.fasterxml.jackson.databind.util.NameTransformer;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceSerializer extends StdSerializer implements ContextualSerializer {
    /**
     * Property this instance was contextualized for; null until createContextual receives one.
     */
    public final BeanProperty property;
    /**
     * Declared type of the content, taken from the ReferenceType given to the first constructor
     * and copied unchanged by the second.
     */
    public final JavaType referredType;
    public final boolean suppressNulls;
    /**
     * Holds null (no value check), the NON_EMPTY constant as a marker that defers to the content
     * serializer's isEmpty, a default value compared with equals, or a custom filter instance.
     */
    public final Object suppressedValue;
    public final TypeSerializer valueTypeSerializer;
    public final NameTransformer unwrapper;
    /**
     * Null means the content serializer is not fixed and is looked up by runtime class on each
     * use.
     */
    public final JsonSerializer valueSerializer;
    /**
     * Starts as SimpleContextFactory.INSTANCE and is reassigned by serializerForType as entries
     * are added; being transient, it is left out of Java serialization.
     */
    public transient ContextFactory dynamicSerializers = SimpleContextFactory.INSTANCE;

    /**
     * Base instance with no property, no unwrapping and no content inclusion, so nothing is
     * suppressed until createContextual applies the property's settings.
     */
    public AtomicReferenceSerializer(ReferenceType referenceType, TypeSerializer fieldType, JsonSerializer jsonSerializer) {
        super(referenceType);
        this.referredType = referenceType.getReferencedType();
        this.property = null;
        this.valueTypeSerializer = fieldType;
        this.valueSerializer = jsonSerializer;
        this.unwrapper = null;
        this.suppressedValue = null;
        this.suppressNulls = false;
    }

    /**
     * Copies handledType and referredType from the given instance and takes every other setting
     * from the arguments; createContextual and unwrappingSerializer use it to build changed
     * copies.
     */
    public AtomicReferenceSerializer(AtomicReferenceSerializer atomicReferenceSerializer, BeanProperty objectWriter, TypeSerializer fieldType, JsonSerializer jsonSerializer, NameTransformer unwrapper, Object obj, boolean z) {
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
    public final JsonSerializer createContextual(SerializerProvider serializerProviderBase, BeanProperty objectWriter) throws JsonMappingException {
        AtomicReferenceSerializer atomicReferenceSerializer;
        boolean z;
        Object emptyValue;
        // The type serializer is narrowed to this property; if forProperty returns the same
        // object, it counts as unchanged in the reuse test below.
        TypeSerializer fieldType = this.valueTypeSerializer;
        if (fieldType != null) {
            fieldType = fieldType.forProperty(objectWriter);
        }
        // A content serializer annotated on the property wins outright; the block below runs only
        // when there is none.
        JsonSerializer jsonSerializerFindAnnotatedContentSerializer = findAnnotatedContentSerializer(serializerProviderBase, objectWriter);
        JsonSerializer jsonSerializer2 = this.valueSerializer;
        JavaType javaType = this.referredType;
        if (jsonSerializerFindAnnotatedContentSerializer == null) {
            if (jsonSerializer2 == null) {
                // z selects static typing: true fixes a serializer for the declared type now,
                // false leaves the choice to runtime. Object as the referred type is always
                // dynamic, while a final class or a type flagged useStaticType is always static.
                if (javaType.isJavaLangObject()) {
                    z = false;
                } else {
                    z = true;
                    if (!Modifier.isFinal(javaType.getRawClass().getModifiers())) {
                        if (!javaType.useStaticType()) {
                            AnnotationIntrospector introspector = serializerProviderBase.getAnnotationIntrospector();
                            // For other classes the member's JsonSerialize typing decides, falling
                            // back to the USE_STATIC_TYPING mapper feature when the annotation
                            // gives no answer or there is no member to inspect.
                            if (introspector != null && objectWriter != null && objectWriter.getMember() != null) {
                                JsonSerialize.Typing typeInfo = introspector.findSerializationTyping(objectWriter.getMember());
                                if (typeInfo == JsonSerialize.Typing.STATIC) {
                                    z = true;
                                } else if (typeInfo == JsonSerialize.Typing.DYNAMIC) {
                                    z = false;
                                } else {
                                    z = serializerProviderBase.isEnabled(MapperFeature.USE_STATIC_TYPING);
                                }
                            } else {
                                z = serializerProviderBase.isEnabled(MapperFeature.USE_STATIC_TYPING);
                            }
                        }
                    }
                }
                if (z) {
                    jsonSerializerFindAnnotatedContentSerializer = serializerProviderBase.findPrimaryPropertySerializer(javaType, objectWriter);
                } else {
                    // jsonSerializer2 is null on this path, so dynamic typing keeps
                    // valueSerializer null and defers the lookup to serializerForType.
                    jsonSerializerFindAnnotatedContentSerializer = jsonSerializer2;
                }
            } else {
                // A content serializer that was already fixed is still contextualized for this
                // property.
                jsonSerializerFindAnnotatedContentSerializer = serializerProviderBase.handleSecondaryContextualization(jsonSerializer2, objectWriter);
            }
        }
        // Reuse is decided by identity: the same property, the same type serializer object and the
        // same content serializer object.
        if (this.property == objectWriter && fieldType == this.valueTypeSerializer && jsonSerializer2 == jsonSerializerFindAnnotatedContentSerializer) {
            atomicReferenceSerializer = this;
        } else {
            atomicReferenceSerializer = new AtomicReferenceSerializer(this, objectWriter, fieldType, jsonSerializerFindAnnotatedContentSerializer, this.unwrapper, this.suppressedValue, this.suppressNulls);
        }
        if (objectWriter != null) {
            // Only the content part of the inclusion settings is read here; USE_DEFAULTS leaves
            // the suppression settings as they were.
            JsonInclude.Value formatValue = objectWriter.findPropertyInclusion(serializerProviderBase.getConfig(), handledType());
            if (formatValue != null) {
                JsonInclude.Include shape = JsonInclude.Include.USE_DEFAULTS;
                JsonInclude.Include shape2 = formatValue.getContentInclusion();
                if (shape2 != shape) {
                    JsonInclude.Include shape3 = JsonInclude.Include.NON_EMPTY;
                    boolean z3 = true;
                    // branches on the declaration order of the inclusion values
                    switch (shape2.ordinal()) {
                        // Jackson declares Include as ALWAYS, NON_NULL, NON_ABSENT, NON_EMPTY,
                        // NON_DEFAULT, CUSTOM, USE_DEFAULTS, so ordinal 1 is NON_NULL: null
                        // content is suppressed and no value is checked.
                        case 1:
                            emptyValue = null;
                            break;
                        case 2:
                            // When isReferenceType() is false, only null content is suppressed, not empty
                            // content.
                            if (!javaType.isReferenceType()) {
                                shape3 = null;
                            }
                            // NON_EMPTY here is only a marker; isEmpty tests it by identity before
                            // delegating to the content serializer.
                            emptyValue = shape3;
                            break;
                        // NON_EMPTY content inclusion always stores the marker, whatever the
                        // referred type.
                        case 3:
                            emptyValue = shape3;
                            break;
                        // Ordinal 4 is NON_DEFAULT: the referred type's default value becomes the
                        // value that content is compared with.
                        case 4:
                            // isEmpty compares with equals, which on a raw array tests identity
                            // only. An array default therefore goes through MeetingSession.wrapArray
                            // before it is stored.
                            emptyValue = BeanUtil.getDefaultValue(javaType);
                            if (emptyValue != null && emptyValue.getClass().isArray()) {
                                emptyValue = MeetingSession.wrapArray(emptyValue);
                            }
                            break;
                        case 5:
                            // CUSTOM stores the content filter's instance, and isEmpty later calls
                            // its equals; the provider decides from the filter whether nulls are
                            // suppressed, and a null instance keeps z3 true.
                            emptyValue = serializerProviderBase.includeFilterInstance(null, formatValue.getContentFilter());
                            if (emptyValue != null) {
                                z3 = serializerProviderBase.includeFilterSuppressNulls(emptyValue);
                            }
                            break;
                        // ALWAYS lands here, since USE_DEFAULTS was excluded above, and it turns
                        // all suppression off.
                        default:
                            emptyValue = null;
                            z3 = false;
                            break;
                    }
                    // The check is by identity against this instance's settings; the new copy is
                    // built on top of any copy made above, so both sets of changes are kept.
                    if (this.suppressedValue != emptyValue || this.suppressNulls != z3) {
                        atomicReferenceSerializer = new AtomicReferenceSerializer(atomicReferenceSerializer, atomicReferenceSerializer.property, atomicReferenceSerializer.valueTypeSerializer, atomicReferenceSerializer.valueSerializer, atomicReferenceSerializer.unwrapper, emptyValue, z3);
                    }
                }
            }
        }
        return atomicReferenceSerializer;
    }

    @Override
    public final void acceptJsonFormatVisitor(JsonFormatVisitorWrapper formatVisitor, JavaType javaType) throws JsonMappingException {
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            // Without a fixed value serializer, one is looked up for the referred type.
            jsonSerializer = serializerForType(formatVisitor.getProvider(), this.referredType.getRawClass());
        }
        // The visitor is given referredType, so the schema describes the content rather than the
        // AtomicReference around it.
        jsonSerializer.acceptJsonFormatVisitor(formatVisitor, this.referredType);
    }

    @Override
    public final boolean isEmpty(SerializerProvider serializerProviderBase, Object obj) {
        // obj must be an AtomicReference or the cast throws ClassCastException; an empty reference
        // is always reported as empty.
        AtomicReference atomicReference = (AtomicReference) obj;
        if (atomicReference.get() == null) {
            return true;
        }
        Object obj2 = atomicReference.get();
        if (obj2 == null) {
            return this.suppressNulls;
        }
        Object obj3 = this.suppressedValue;
        // With no suppressedValue, any present content counts as non-empty.
        if (obj3 == null) {
            return false;
        }
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            try {
                // lets the checked exception be caught here
                if (false) {
                    throw (JsonMappingException) null;
                }
                // A lookup failure is rethrown unchecked because isEmpty cannot declare
                // JsonMappingException.
                jsonSerializer = serializerForType(serializerProviderBase, obj2.getClass());
            } catch (JsonMappingException e) {
                throw new RuntimeJsonMappingException(e);
            }
        }
        // The marker is selected by identity; any other value is compared with equals, so with a
        // suppressedValue of 0, content 0 is empty and content 5 is not.
        if (obj3 == JsonInclude.Include.NON_EMPTY) {
            return jsonSerializer.isEmpty(serializerProviderBase, obj2);
        }
        return obj3.equals(obj2);
    }

    @Override
    public final boolean isUnwrappingSerializer() {
        // Any unwrapper that is set, including a chained one, makes this an unwrapping serializer.
        return this.unwrapper != null;
    }

    /**
     * Looks up a serializer for one runtime class and caches it. When javaType.hasGenericTypes() holds,
     * the lookup uses the declared type specialized to cls; otherwise it uses only the raw class.
     * The unwrapper is applied before caching, so cached entries already unwrap.
     */
    public final JsonSerializer serializerForType(SerializerProvider serializerProviderBase, Class cls) throws JsonMappingException {
        JsonSerializer rawClassValueSerializer;
        JavaType javaType = this.referredType;
        // A cache hit returns at once; otherwise a serializer is built below and stored.
        JsonSerializer handler = this.dynamicSerializers.findHandler(cls);
        if (handler == null) {
            if (javaType.hasGenericTypes()) {
                rawClassValueSerializer = serializerProviderBase.findPrimaryPropertySerializer(serializerProviderBase.constructSpecializedType(javaType, cls), this.property);
            } else {
                rawClassValueSerializer = serializerProviderBase.findPrimaryPropertySerializer(cls, this.property);
            }
            NameTransformer unwrapper = this.unwrapper;
            if (unwrapper != null) {
                handler = rawClassValueSerializer.unwrappingSerializer(unwrapper);
            } else {
                handler = rawClassValueSerializer;
            }
            // The field takes the result of withHandler, so later calls for this class find the
            // entry.
            this.dynamicSerializers = this.dynamicSerializers.withHandler(cls, handler);
        }
        return handler;
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProviderBase) throws IOException {
        Object obj2 = ((AtomicReference) obj).get();
        // With an unwrapper set, null content writes nothing; without one, the provider's null
        // serializer writes it.
        if (obj2 == null) {
            if (this.unwrapper == null) {
                serializerProviderBase.defaultSerializeNull(jsonGenerator);
                return;
            }
            return;
        }
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            jsonSerializer = serializerForType(serializerProviderBase, obj2.getClass());
        }
        TypeSerializer typeSer = this.valueTypeSerializer;
        // A type serializer kept from construction or from createContextual adds type information
        // around the content.
        if (typeSer != null) {
            jsonSerializer.serializeWithType(obj2, jsonGenerator, serializerProviderBase, typeSer);
        } else {
            jsonSerializer.serialize(obj2, jsonGenerator, serializerProviderBase);
        }
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProviderBase, TypeSerializer fieldType) throws IOException {
        Object obj2 = ((AtomicReference) obj).get();
        if (obj2 == null) {
            if (this.unwrapper == null) {
                serializerProviderBase.defaultSerializeNull(jsonGenerator);
                return;
            }
            return;
        }
        JsonSerializer jsonSerializer = this.valueSerializer;
        if (jsonSerializer == null) {
            jsonSerializer = serializerForType(serializerProviderBase, obj2.getClass());
        }
        // The caller's type serializer is used for the content here, in place of
        // valueTypeSerializer.
        jsonSerializer.serializeWithType(obj2, jsonGenerator, serializerProviderBase, fieldType);
    }

    @Override
    public final JsonSerializer unwrappingSerializer(NameTransformer unwrapper) {
        JsonSerializer jsonSerializer = this.valueSerializer;
        JsonSerializer jsonSerializerUnwrappingSerializer = null;
        // If the content serializer ignores the unwrapper and returns itself, this instance is
        // returned unchanged.
        if (jsonSerializer != null) {
            jsonSerializerUnwrappingSerializer = jsonSerializer.unwrappingSerializer(unwrapper);
            if (jsonSerializerUnwrappingSerializer == jsonSerializer) {
                return this;
            }
        }
        NameTransformer unwrapper2 = this.unwrapper;
        if (unwrapper2 != null) {
            // The new transformer is applied first, then the one already held.
            unwrapper = new NameTransformer.Chained(unwrapper, unwrapper2);
        }
        // With a null valueSerializer, this returns this only when the argument is null and no
        // unwrapper is held. Otherwise a copy carries the combined unwrapper and either the
        // unwrapping content serializer or null, which keeps the runtime lookup.
        if (jsonSerializer == jsonSerializerUnwrappingSerializer && unwrapper2 == unwrapper) {
            return this;
        }
        return new AtomicReferenceSerializer(this, this.property, this.valueTypeSerializer, jsonSerializerUnwrappingSerializer, unwrapper, this.suppressedValue, this.suppressNulls);
    }
}
