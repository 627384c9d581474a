/*
 * Serializes a bean by writing the single value returned from its PropertyAccessor.
 * createContextual runs first and fixes a value serializer when the declared type allows it,
 * returning an adjusted copy through withResolved. When no serializer could be fixed in advance,
 * serialize, serializeWithType and isEmpty look one up for each runtime class through
 * findDynamicSerializer, which records results in _dynamicSerializers. _forceTypeInformation
 * decides whether typed output wraps the value in the outer type id or hands type handling to the
 * value's serializer.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public final class JsonValueSerializer extends StdSerializer<Object> implements ContextualSerializer {
   public final PropertyAccessor _accessorMethod;
   /**
    * Per-class serializer lookup. Both constructors reset it to SimpleContextFactory.INSTANCE, so
    * a contextual copy does not carry over the source's entries.
    */
   public transient ContextFactory _dynamicSerializers;
   public final JavaType _fallbackType;
   /**
    * Starts true and may be lowered by createContextual; serializeWithType reads it only when
    * _valueSerializer was fixed in advance.
    */
   public final boolean _forceTypeInformation;
   /**
    * Null until createContextual supplies a property; dynamic lookups pass it along.
    */
   public final ObjectWriter _property;
   public final FieldType _valueTypeSerializer;
   public final JsonSerializer _valueSerializer;

   public JsonValueSerializer(PropertyAccessor accessor, FieldType valueTypeSerializer, JsonSerializer valueSerializer) {
      super(accessor.getType());
      this._accessorMethod = accessor;
      this._fallbackType = accessor.getType();
      this._valueTypeSerializer = valueTypeSerializer;
      this._valueSerializer = valueSerializer;
      this._property = null;
      this._forceTypeInformation = true;
      this._dynamicSerializers = SimpleContextFactory.INSTANCE;
   }

   public JsonValueSerializer(JsonValueSerializer source, ObjectWriter property, FieldType valueTypeSerializer, JsonSerializer valueSerializer, boolean forceTypeInformation) {
      // A null handledType on the source falls back to Object.class.
      super(source.handledType() == null ? Object.class : source.handledType());
      this._accessorMethod = source._accessorMethod;
      this._fallbackType = source._fallbackType;
      this._valueTypeSerializer = valueTypeSerializer;
      this._valueSerializer = valueSerializer;
      this._property = property;
      this._forceTypeInformation = forceTypeInformation;
      this._dynamicSerializers = SimpleContextFactory.INSTANCE;
   }

   public JsonValueSerializer withResolved(ObjectWriter property, FieldType valueTypeSerializer, JsonSerializer valueSerializer, boolean forceTypeInformation) {
      // The check is by reference identity, so an unchanged context returns this instead of
      // allocating a copy.
      return this._property == property && this._valueTypeSerializer == valueTypeSerializer && this._valueSerializer == valueSerializer && forceTypeInformation == this._forceTypeInformation ? this : new JsonValueSerializer(this, property, valueTypeSerializer, valueSerializer, forceTypeInformation);
   }

   @Override
   public JsonSerializer createContextual(SerializerProviderBase provider, ObjectWriter property) {
      FieldType typeSerializer = this._valueTypeSerializer;
      if (typeSerializer != null) {
         typeSerializer = typeSerializer.withDefault(property);
      }

      boolean forceTypeInformation = this._forceTypeInformation;
      JsonSerializer serializer = this._valueSerializer;
      if (serializer == null) {
         StaticTypingFeature feature = StaticTypingFeature.USE_STATIC_TYPING;
         boolean staticTyping = provider.config.isEnabled(feature);
         JavaType type = this._fallbackType;
         // With static typing off and a non-final raw class, the runtime class may differ from the
         // declared one. The serializer therefore stays null and is found per value later; only
         // the property is updated.
         if (!staticTyping && !Modifier.isFinal(type.OooOOO.getModifiers())) {
            if (property != this._property) {
               return this.withResolved(property, typeSerializer, serializer, forceTypeInformation);
            }
            return this;
         }

         serializer = provider.findPropertyValueSerializer(type, property);
         Class rawClass = type.OooOOO;
         // Only the common scalar types may skip the type information for a default serializer.
         if (rawClass.isPrimitive()) {
            if (rawClass == Integer.TYPE || rawClass == Boolean.TYPE || rawClass == Double.TYPE) {
               forceTypeInformation = this.isDefaultSerializer(serializer);
               return this.withResolved(property, typeSerializer, serializer, forceTypeInformation);
            }
         } else if (rawClass == String.class || rawClass == Integer.class || rawClass == Boolean.class || rawClass == Double.class) {
            forceTypeInformation = this.isDefaultSerializer(serializer);
            return this.withResolved(property, typeSerializer, serializer, forceTypeInformation);
         }

         // Every other type, including primitives such as long or char, never forces the outer
         // type id.
         forceTypeInformation = false;
         return this.withResolved(property, typeSerializer, serializer, forceTypeInformation);
      }

      // A preset serializer is only re-contextualized for the property and keeps the current force
      // flag.
      serializer = provider.handleSecondaryContextualization(serializer, property);
      return this.withResolved(property, typeSerializer, serializer, forceTypeInformation);
   }

   public final JsonSerializer findDynamicSerializer(SerializerProviderBase provider, Class type) {
      JsonSerializer serializer = this._dynamicSerializers.serializerFor(type);
      if (serializer == null) {
         // When OooOOoo() is true on the fallback type, the runtime class is first turned into a
         // specialized JavaType before the lookup.
         if (this._fallbackType.OooOOoo()) {
            JavaType specializedType = provider.constructSpecializedType(this._fallbackType, type);
            serializer = provider.findPropertyValueSerializer(specializedType, this._property);
            // The result of withHandler replaces the field, so later lookups go through the
            // updated factory, keyed by specializedType.OooOOO.
            this._dynamicSerializers = this._dynamicSerializers.withHandler(specializedType.OooOOO, serializer);
         } else {
            serializer = provider.findRawClassValueSerializer(type, this._property);
            this._dynamicSerializers = this._dynamicSerializers.withHandler(type, serializer);
         }
      }

      return serializer;
   }

   @Override
   public void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, JavaType type) {
      Class declaringClass = this._accessorMethod.getDeclaringClass();
      if (declaringClass != null) {
         Annotation[] annotations = ClassUtil.NO_ANNOTATIONS;
         // Accessors declared on an enum type visit nothing.
         if (Enum.class.isAssignableFrom(declaringClass)) {
            return;
         }
      }

      JsonSerializer serializer = this._valueSerializer;
      if (serializer == null) {
         throw new NullPointerException();
      }
      serializer.acceptJsonFormatVisitor(visitor, this._fallbackType);
   }

   @Override
   public JsonSchema getSchema(SerializerProviderBase provider, Type type) {
      JsonSerializer serializer = this._valueSerializer;
      // A StdSerializer delegate supplies the schema and is given a null type; any other delegate,
      // or none, yields the generic schema below.
      if (serializer instanceof StdSerializer) {
         return ((StdSerializer) serializer).getSchema(provider, (Type) null);
      }

      JsonNodeFactory factory = JsonNodeFactory.instance;
      ObjectSchema schema = new ObjectSchema(factory);
      schema.put("type", "any");
      return schema;
   }

   @Override
   public boolean isEmpty(SerializerProviderBase provider, Object bean) {
      Object value = this._accessorMethod.getValue(bean);
      // A null value counts as empty without looking up any serializer.
      if (value == null) {
         return true;
      }

      JsonSerializer serializer = this._valueSerializer;
      if (serializer == null) {
         try {
            // Keeps the catch clause legal for an exception the lookup may throw undeclared.
            if (false) {
               throw (JsonMappingException) null;
            }

            serializer = this.findDynamicSerializer(provider, value.getClass());
         } catch (JsonMappingException e) {
            throw new UnexpectedStateException(e, 7);
         }
      }

      return serializer.isEmpty(provider, value);
   }

   @Override
   public void serialize(Object bean, JsonGenerator generator, SerializerProviderBase provider) {
      PropertyAccessor accessor = this._accessorMethod;
      Object value;
      try {
         value = accessor.getValue(bean);
      } catch (Exception e) {
         wrapAndThrow(provider, e, bean, accessor.getName() + "()");
         // Reached only if wrapAndThrow returns, in which case the null path below handles it.
         value = null;
      }

      if (value == null) {
         // A null value is handed to provider.flushGenerator and no value serializer is consulted.
         provider.flushGenerator(generator);
      } else {
         JsonSerializer serializer = this._valueSerializer;
         if (serializer == null) {
            serializer = this.findDynamicSerializer(provider, value.getClass());
         }

         FieldType typeSerializer = this._valueTypeSerializer;
         if (typeSerializer != null) {
            serializer.serializeWithType(value, generator, provider, typeSerializer);
         } else {
            serializer.serialize(value, generator, provider);
         }
      }
   }

   @Override
   public void serializeWithType(Object bean, JsonGenerator generator, SerializerProviderBase provider, FieldType typeSerializer) {
      PropertyAccessor accessor = this._accessorMethod;
      Object value;
      try {
         value = accessor.getValue(bean);
      } catch (Exception e) {
         wrapAndThrow(provider, e, bean, accessor.getName() + "()");
         value = null;
      }

      if (value == null) {
         provider.flushGenerator(generator);
         return;
      }

      JsonSerializer serializer = this._valueSerializer;
      if (serializer == null) {
         // A dynamically found serializer skips the force check, so it always receives the wrapped
         // type serializer.
         serializer = this.findDynamicSerializer(provider, value.getClass());
      } else if (this._forceTypeInformation) {
         // Forced path: a type prefix built from the bean with a VALUE_STRING token comes first,
         // then the value is written untyped, and the suffix closes with the same typeId.
         WritableTypeId typeId = typeSerializer.writeTypePrefix(generator, typeSerializer.createValue(JsonToken.VALUE_STRING, bean));
         serializer.serialize(value, generator, provider);
         typeSerializer.writeTypeSuffix(generator, typeId);
         return;
      }

      // The caller's type serializer is wrapped together with the bean before being passed to the
      // value's serializer.
      serializer.serializeWithType(value, generator, provider, new ValueTypeSerializer(typeSerializer, bean));
   }

   @Override
   public String toString() {
      PropertyAccessor accessor = this._accessorMethod;
      // Appending a Class uses Class.toString, so the text reads (@JsonValue serializer for method
      // class <qualified name>#<accessor name>).
      StringBuilder builder = new StringBuilder("(@JsonValue serializer for method ");
      Class declaringClass = accessor.getDeclaringClass();
      builder.append(declaringClass);
      builder.append("#");
      String name = accessor.getName();
      builder.append(name);
      builder.append(")");
      return builder.toString();
   }
}
