package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Method;

/**
 * Property with no setter: the getter returns the existing object, and incoming JSON is
 * deserialized into it instead of replacing it.
 */
public final class SetterlessProperty extends PropertyBase {
    public final PropertyAccessor member;
    public final Method getterMethod;

    public SetterlessProperty(PropertyConfig propertyConfig, JavaType javaType, TypeDeserializer typeDeserializer, Annotations annotations, PropertyAccessor propertyAccessor) {
        super(propertyConfig, javaType, typeDeserializer, annotations);
        this.member = propertyAccessor;
        this.getterMethod = propertyAccessor.getter;
    }

    public SetterlessProperty(SetterlessProperty setterlessProperty, ValueDeserializer valueDeserializer, NullProvider nullProvider) {
        super(setterlessProperty, valueDeserializer, nullProvider);
        this.member = setterlessProperty.member;
        this.getterMethod = setterlessProperty.getterMethod;
    }

    public SetterlessProperty(SetterlessProperty setterlessProperty, PropertyMeta propertyMeta) {
        super(setterlessProperty, propertyMeta);
        this.member = setterlessProperty.member;
        this.getterMethod = setterlessProperty.getterMethod;
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final void deserializeAndSet(Location location, DeserializationContext deserializationContext, Object obj) {
        // A JSON null leaves the current value untouched, since no setter exists to store null.
        if (location.hasToken(JsonToken.VALUE_NULL)) {
            return;
        }
        // Typed (polymorphic) values cannot be merged into an existing instance, so they are
        // reported as a problem.
        if (this.typeDeserializer != null) {
            deserializationContext.reportProblem("Problem deserializing 'setterless' property (\"" + this.metadata.name
                    + "\"): no way to handle typed deser with setterless yet");
            throw null;
        }
        Object invoke;
        try {
            invoke = this.getterMethod.invoke(obj, null);
        } catch (Exception e) {
            // Runtime exceptions and Errors propagate unchanged; other failures are unwrapped to
            // their cause and wrapped in a MappingFailure with the parser location.
            ClassUtil.rethrowIfRuntime(e);
            ClassUtil.throwIfError(e);
            Throwable cause = ClassUtil.unwrapThrowable(e);
            throw new MappingFailure(location, ClassUtil.describeThrowable(cause), cause);
        }
        // A null from the getter leaves no object to fill, so it is reported.
        if (invoke == null) {
            deserializationContext.reportProblem("Problem deserializing 'setterless' property '" + this.metadata.name
                    + "': get method returned null");
            throw null;
        }
        this.valueDeserializer.deserialize(location, deserializationContext, invoke);
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final MemberAccessor getAccessor() {
        return this.member;
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final Object deserializeSetAndReturn(Location location, DeserializationContext deserializationContext, Object obj) {
        // The update happens in place, so the same target object is returned.
        deserializeAndSet(location, deserializationContext, obj);
        return obj;
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final void fixAccess(TypeBindingDescriptor typeBindingDescriptor) {
        // Access override on the getter follows the OVERRIDE_PUBLIC_ACCESS_MODIFIERS feature.
        this.member.setAccessible(typeBindingDescriptor.isEnabled(ConfigFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final Object setAndReturn(Object obj, Object obj2) {
        set(obj, obj2);
        throw null;
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final void set(Object obj, Object obj2) {
        // Values reach this property only through deserializeAndSet, never by direct assignment.
        throw new UnsupportedOperationException(EventLogger.appendTwoStrings(new StringBuilder("Should never call `set()` on setterless property ('"), this.metadata.name, "')"));
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final PropertyBase withMetadata(PropertyMeta propertyMeta) {
        return new SetterlessProperty(this, propertyMeta);
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final PropertyBase withValueDeserializer(NullProvider nullProvider) {
        return new SetterlessProperty(this, this.valueDeserializer, nullProvider);
    }

    @Override // com.telsaren.livevideochatcall.PropertyBase
    public final PropertyBase withName(ValueDeserializer valueDeserializer) {
        ValueDeserializer valueDeserializer2 = this.valueDeserializer;
        // Same deserializer means nothing changes, so this instance is reused.
        if (valueDeserializer2 == valueDeserializer) {
            return this;
        }
        NullProvider nullProvider = this.nullProvider;
        // When the old deserializer also served as null provider, the new one takes over that role
        return new SetterlessProperty(this, valueDeserializer, valueDeserializer2 == nullProvider ? valueDeserializer : nullProvider);
    }
}
