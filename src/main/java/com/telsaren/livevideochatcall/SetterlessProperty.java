/*
 * A Jackson property for a value that has a getter but no setter. Instead of assigning a new
 * object, it calls the getter on the bean and lets the value deserializer fill the returned object
 * in place. The with* methods build copies through the two copy constructors, which keep the same
 * accessor and Method. Direct set calls are rejected, so input can only arrive through
 * deserializeAndSet.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.deser.NullValueProvider;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.util.Annotations;
import com.fasterxml.jackson.databind.util.ClassUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class SetterlessProperty extends SettableBeanProperty {
    public final AnnotatedMethod member;
    public final Method getterMethod;

    public SetterlessProperty(BeanPropertyDefinition propertyConfig, JavaType javaType, TypeDeserializer typeDeserializer, Annotations annotations, AnnotatedMethod propertyAccessor) {
        super(propertyConfig, javaType, typeDeserializer, annotations);
        this.member = propertyAccessor;
        // The reflective Method is cached once so that each deserialization invokes it directly.
        this.getterMethod = propertyAccessor.getAnnotated();
    }

    public SetterlessProperty(SetterlessProperty setterlessProperty, JsonDeserializer valueDeserializer, NullValueProvider nullProvider) {
        super(setterlessProperty, valueDeserializer, nullProvider);
        this.member = setterlessProperty.member;
        this.getterMethod = setterlessProperty.getterMethod;
    }

    public SetterlessProperty(SetterlessProperty setterlessProperty, PropertyName propertyMeta) {
        super(setterlessProperty, propertyMeta);
        this.member = setterlessProperty.member;
        this.getterMethod = setterlessProperty.getterMethod;
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final void deserializeAndSet(JsonParser location, DeserializationContext deserializationContext, Object obj) throws IOException {
        // A JSON null leaves the existing value untouched, because there is nothing to fill and no
        // setter to clear it.
        if (location.hasToken(JsonToken.VALUE_NULL)) {
            return;
        }
        // Polymorphic type handling cannot apply to an object that already exists.
        // reportBadDefinition always throws, so control never reaches the throw after it.
        if (this._valueTypeDeserializer != null) {
            deserializationContext.reportBadDefinition(getType(), "Problem deserializing 'setterless' property (\"" + getName()
                    + "\"): no way to handle typed deser with setterless yet");
            throw null;
        }
        Object invoke;
        try {
            // Calls the no-argument getter to obtain the existing object that the JSON content
            // will be merged into.
            invoke = this.getterMethod.invoke(obj, null);
        } catch (Exception e) {
            // RuntimeExceptions and Errors propagate as they are. Other exceptions, such as an
            // InvocationTargetException from the getter, are reduced to their root cause and
            // rethrown as a JsonMappingException tied to the parser.
            ClassUtil.throwIfRTE(e);
            ClassUtil.throwIfError(e);
            Throwable cause = ClassUtil.getRootCause(e);
            throw new JsonMappingException(location, ClassUtil.exceptionMessage(cause), cause);
        }
        // A null object cannot be filled in place, so a getter returning null is reported as a bad
        // definition, which throws.
        if (invoke == null) {
            deserializationContext.reportBadDefinition(getType(), "Problem deserializing 'setterless' property '" + getName()
                    + "': get method returned null");
            throw null;
        }
        // The three-argument deserialize updates the given instance instead of creating one. Its
        // return value is ignored because the bean already holds that object.
        this._valueDeserializer.deserialize(location, deserializationContext, invoke);
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final <A extends Annotation> A getAnnotation(Class<A> cls) {
        return this.member.getAnnotation(cls);
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final AnnotatedMember getMember() {
        return this.member;
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final Object deserializeSetAndReturn(JsonParser location, DeserializationContext deserializationContext, Object obj) throws IOException {
        // The bean itself is returned unchanged, since only the object reached through its getter
        // was updated.
        deserializeAndSet(location, deserializationContext, obj);
        return obj;
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final void fixAccess(DeserializationConfig typeBindingDescriptor) {
        // Makes the getter reflectively callable. The mapper feature decides whether access is
        // forced even on public members.
        this.member.fixAccess(typeBindingDescriptor.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final Object setAndReturn(Object obj, Object obj2) {
        set(obj, obj2);
        // set always throws, so control never reaches this line.
        throw null;
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final void set(Object obj, Object obj2) {
        // This always throws, because a setterless property supports only in-place updates through
        // deserializeAndSet.
        throw new UnsupportedOperationException(EventLogger.appendTwoStrings(new StringBuilder("Should never call `set()` on setterless property ('"), getName(), "')"));
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final SettableBeanProperty withName(PropertyName propertyMeta) {
        return new SetterlessProperty(this, propertyMeta);
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final SettableBeanProperty withNullProvider(NullValueProvider nullProvider) {
        return new SetterlessProperty(this, this._valueDeserializer, nullProvider);
    }

    @Override // com.fasterxml.jackson.databind.deser.SettableBeanProperty
    public final SettableBeanProperty withValueDeserializer(JsonDeserializer valueDeserializer) {
        JsonDeserializer valueDeserializer2 = this._valueDeserializer;
        // When the deserializer is unchanged, the same instance is returned and no copy is made.
        if (valueDeserializer2 == valueDeserializer) {
            return this;
        }
        NullValueProvider nullProvider = this._nullProvider;
        // When the old deserializer also served as null provider, the new one takes over that role
        return new SetterlessProperty(this, valueDeserializer, valueDeserializer2 == nullProvider ? valueDeserializer : nullProvider);
    }
}
