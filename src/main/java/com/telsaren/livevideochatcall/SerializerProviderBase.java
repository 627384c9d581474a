/*
 * Finds, builds and caches serializers for Java types and classes and exposes per-call
 * configuration to them. A lookup goes first to the read-only snapshot in readOnlyCache, then to
 * the shared map in cache, and finally to _createSerializer, which tries annotation serializers,
 * refined types and converters before asking the factory. New entries are stored while holding the
 * cache monitor and clear the published snapshot, so the next instance built by the copying
 * constructor rebuilds it. Found serializers are contextualized for the requesting property, and
 * misses fall back to an unknown-type serializer. Error helpers build messages and throw them
 * unchecked through rethrow.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.io.Closeable;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SerializerProviderBase
    extends DeserializationContextBase
{
    /**
     * Shared marker instance; usesNullSerializer is derived by comparing defaultSerializer against
     * it by identity.
     */
    public final static NullFilter NULL_FILTER = new NullFilter();

    /**
     * Default value of unknownSerializer, which getUnknownTypeSerializer returns only for
     * Object.class.
     */
    public final static SerializerMap SERIALIZER_CACHE = new SerializerMap(5);

    /**
     * Shared by every instance made through the copying constructor; its map and ref are read and
     * written only while synchronized on this object, and ref holds the published snapshot or null
     * when it must be rebuilt.
     */
    public final FeatureSet2 cache;

    public final JacksonTypeHandler serializerFactory;

    /**
     * getAttribute casts this to AttributeMap, so it must be one whenever attributes are read.
     */
    public transient AttributeStore attributes;

    public final DeserializationContextView config;

    public final Class activeView;

    /**
     * Snapshot taken at construction; entries added to the shared map afterwards are not in it,
     * which is why every lookup falls back to cache on a miss.
     */
    public final SerializerLookup readOnlyCache;

    public JsonSerializer unknownSerializer = SERIALIZER_CACHE;

    /**
     * Used by flushGenerator to write null whenever usesNullSerializer is false.
     */
    public JsonSerializer defaultSerializer = NullSerializers.INSTANCE;

    public final JsonSerializer nullSerializer;

    /**
     * True when {@link #defaultSerializer} is {@link #NULL_FILTER}, in which case nulls are written directly.
     */
    public final boolean usesNullSerializer;

    /**
     * Passed to the factory by findTypedValueSerializer.
     */
    public JsonSerializer handlerInstantiator;

    /**
     * Filled lazily by getDateFormat and reused for the rest of this instance's life.
     */
    public DateFormat dateFormat;

    /*
    /**********************************************************************
    /* Construction, init
    /**********************************************************************
     */

    /**
     * Creates a blueprint instance without configuration or factory.
     */
    public SerializerProviderBase()
    {
        nullSerializer = NULL_FILTER;
        config = null;
        serializerFactory = null;
        // A fresh shared cache; instances later copied from this blueprint all share it rather
        // than getting their own.
        cache = new FeatureSet2(27);
        readOnlyCache = null;
        activeView = null;
        attributes = null;
        // Assigned directly instead of derived from defaultSerializer, so a blueprint writes nulls
        // straight to the generator.
        usesNullSerializer = true;
    }

    /**
     * Creates an instance that shares the serializer cache of {@code src}
     * and uses the given configuration and factory.
     */
    public SerializerProviderBase(SerializerProviderBase src,
                                     DeserializationContextView config,
                                                      JacksonTypeHandler f)
    {
        serializerFactory = f;
        this.config = config;
        unknownSerializer = src.unknownSerializer;
        handlerInstantiator = src.handlerInstantiator;
        nullSerializer = src.nullSerializer;
        defaultSerializer = src.defaultSerializer;
        // Recomputed from the copied defaultSerializer rather than copied from src.
        usesNullSerializer = (defaultSerializer == NULL_FILTER);
        activeView = config.activeView;
        attributes = config.attributes;
        // The cache object is shared, not copied, so serializers created through any copy become
        // visible to all of them.
        cache = src.cache;
        // build the read-only snapshot of the shared cache once and publish it
        SerializerLookup lookup = (SerializerLookup) ((AtomicReference) cache.ref).get();
        // Reading once without the lock avoids synchronizing when a snapshot is already published;
        // the second read under the lock ensures only one thread builds it.
        if (lookup == null) {
            synchronized (cache) {
                lookup = (SerializerLookup) ((AtomicReference) cache.ref).get();
                if (lookup == null) {
                    // The snapshot is built while holding the same monitor every writer of the map
                    // holds, so no entry can be added during construction.
                    HashMap map = (HashMap) cache.map;
                    lookup = new SerializerLookup(map);
                    ((AtomicReference) cache.ref).set(lookup);
                }
            }
        }
        readOnlyCache = lookup;
    }


    @Override
    public final ValueContext getTypeFactory() {
    return this.config.config.valueContext; }

    @Override
    public final ConfigBase2 getConfig() { return config; }

    @Override
    public final DefaultIoException invalidTypeIdException(JavaType baseType, String typeId, String extraDesc) {
        // Example: typeId "cat" gives "Could not resolve type id 'cat' as a subtype of " followed
        // by the base type description, then formatMessage adds extraDesc; the exception is
        // returned, not thrown.
        String msg = String.format("Could not resolve type id '%s' as a subtype of %s", typeId,
                ClassUtil.typeDescription(baseType));
        msg = formatMessage(msg, extraDesc);
        return new DefaultIoException(null, msg);
    }


    @Override
    public final Object reportBadTypeId(String id) {
        try {
            // Casts this to SerializerProviderImpl, so the method only works on that subclass; it
            // never returns normally, and the Object result type is never produced.
            JsonGenerator generator = ((SerializerProviderImpl) this).generator;
            throw new BaseIoException(generator, id);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Unchecked entry point; any checked exception from creation, such as
     * InvalidDefinitionException, is rethrown unchanged without being declared.
     */
    public final JsonSerializer createAndCacheSerializer(JavaType type
            ) { try { return _createAndCacheSerializer(type); } catch( Exception ioe) { throw rethrow(ioe);}}

     private JsonSerializer _createAndCacheSerializer(JavaType type)
            throws InvalidDefinitionException
    {

        JsonSerializer ser;
        try {
            ser = _createSerializer(type);
        } catch (IllegalArgumentException iae) {
            String msg = ClassUtil.exceptionMessage(iae);
            // An IllegalArgumentException raised while building is turned into a definition error
            // bound to the current generator.
            throw new InvalidDefinitionException(((SerializerProviderImpl) this).generator, msg, iae); }

        // A null serializer is not cached, so the caller can fall back to the unknown-type
        // serializer and later calls will try to build it again.
        if(ser!=null){
        FeatureSet2 localcache = cache;
        synchronized (localcache) {
            // The false flag marks an untyped entry, kept apart from the typed entries that
            // findValueSerializerForClass stores for the same class.
            CacheKey key = new CacheKey(type, false);
            {
                JsonSerializer oldSer = (JsonSerializer) ((HashMap) localcache.map).put(key, ser);
                // The snapshot is cleared only when the key was absent, so the next instance built
                // by the copying constructor rebuilds it with this entry.
                if (oldSer == null)
                    ((AtomicReference)
                            localcache.ref).set(null);     }
            // Resolution runs after the put and still inside the re-entrant monitor, so resolve
            // may call back into this provider's caching methods on the same thread.
            if (ser instanceof ResolvableSerializer) {
                ResolvableSerializer rs = (ResolvableSerializer) ser;
                ((ResolvableSerializer) rs).resolve(this); } }  }

        return ser;
    }


    public final JsonSerializer _createSerializer(JavaType type)
            {
        // serializerFactory must be a SerializerFactory here, otherwise this cast fails.
        SerializerFactory factory = (SerializerFactory) serializerFactory;
        BeanDesc beanDesc = config.introspect(type);
        boolean staticTyping = false;
        JsonSerializer  deserializer;
        // serializers declared through annotations take precedence
        PropertyLike propertyGetter = beanDesc.accessor;

            deserializer = SerializerFinder.findFromAnnotation(this, propertyGetter);
            if (deserializer == null) {
                JavaType refinedType;
                AnnotationIntrospector intr = config.getIntrospector();
                // Without an introspector the type is used as given and static typing stays off.
                if (intr == null) {
                    refinedType = type;
                } else {
                    try {
                        refinedType = intr.refineSerializationType(config, propertyGetter, type);
                    } catch (InvalidDefinitionException jme) {
                        reportTypeDefinitionError(beanDesc, jme.getMessage());
                        // reportTypeDefinitionError always throws
                        return null;
                    }
                }
                // Compared by identity: any refined instance other than the original turns on
                // static typing, while re-introspection happens only when OooOo0 rejects the
                // original raw class.
                if (refinedType != type) {
                    if (!refinedType.OooOo0(type.OooOOO)) {
                        beanDesc = config.introspect(refinedType);
                    }
                    staticTyping = true;
                }

                // And then consider serializer resolution from converter

                ValueConverter converter=null;
                AnnotationIntrospector intr2 = beanDesc.introspector;
                if (intr2 != null) {
                    converter = beanDesc.converterInstance(
                            intr2.findSerializationConverter(beanDesc.accessor));
                }

                // Without a converter the factory builds directly for the possibly refined type
                // and its description.
                if (converter == null) {
                    deserializer = factory.buildSerializer(this,
                            refinedType, beanDesc, staticTyping);
                } else {
                    getTypeFactory();
                    JavaType delegator = ((AnnotatorFactoryDelegator)converter).outputType;

                    // With a converter the serializer is sought for the converter's output type,
                    // first from annotations of that type when OooOo0 rejects the refined raw
                    // class.
                    if(!delegator.OooOo0(refinedType.OooOOO)) {
                        beanDesc = config.introspect(delegator);
                        deserializer = SerializerFinder.findFromAnnotation(this,
                                beanDesc.accessor);  }

                    if(deserializer == null) {
                        // The factory is asked with static typing on, and only when OooOoOO is
                        // false for the output type.
                        if(!delegator.OooOoOO()) {
                            deserializer = factory.buildSerializer(this,
                                    delegator, beanDesc, true); } }

                    // Every converter path returns this wrapper, pairing the converter and its
                    // output type with whichever delegate was found.
                    deserializer = new DelegatingSerializer(converter,
                                delegator, deserializer);
                } }
            return deserializer;}


    /**
     * Builds the JavaType for the class through config and hands both forms to the caching
     * builder.
     */
    public final JsonSerializer _createAndCacheSerializerForClass(final Class cls
            ) {try {return  _createAndCacheSerializerForClassJava(cls, config.constructType(cls)); } catch( Exception ioe) { throw rethrow(ioe);}}

    private JsonSerializer _createAndCacheSerializerForClassJava(Class cls, JavaType type
            ) throws InvalidDefinitionException {

        JsonSerializer ser;
        try {
            ser = _createSerializer(type);
        } catch (IllegalArgumentException iae) {
            String msg = ClassUtil.exceptionMessage(iae);
            throw new InvalidDefinitionException(((SerializerProviderImpl) this).generator, msg, iae); }

        if(ser!=null){
            FeatureSet2 localcache = cache;
            synchronized (localcache) {
                // Stored under both the raw class and the constructed type, so class-based and
                // type-based lookups both hit this serializer later.
                Object oldSer1 = ((HashMap) localcache.map).put(new CacheKey(cls, false), ser);
                Object oldSer2 = ((HashMap) localcache.map).put(new CacheKey(type, false), ser);
                // The snapshot is cleared if either key was new.
                if (oldSer1 == null || oldSer2 == null)
                    ((AtomicReference)
                            localcache.ref).set(null);
            if (ser instanceof ResolvableSerializer) {
                ResolvableSerializer rs = (ResolvableSerializer) ser;
                ((ResolvableSerializer) rs).resolve(this); } }  }

        return ser;}



    /*
    /**********************************************************************
    /* Public API, accessors
    /**********************************************************************
     */

     /**
     * Lazily created copy of the configured {@link DateFormat}.
     */
    public final DateFormat getDateFormat()
    {
        if (dateFormat != null) {
            return dateFormat;
        }
        // Cloned so that this instance can mutate its DateFormat without touching the configured
        // one shared through config.
        DateFormat df = (DateFormat) config.config.accessorNaming.clone();
        dateFormat = df;
        return dateFormat;
    }

    public final JavaType constructSpecializedType(JavaType baseType, Class subclass)
    {
        // When OooOo0 accepts the subclass, the base type is returned as is and no new type is
        // built.
        if (baseType.OooOo0(subclass)) {
            return baseType;
        }
        return config.config.valueContext.constructSpecializedType(baseType, subclass, true);
    }

    /**
     * Method for getting a serializer definition for serializing
     * values of type. This is either a serializer found from cache, or
     * newly constructed instance (which is also cached for future use).
     */
    public final JsonSerializer findContextualSerializerForType(JavaType type, ObjectWriter property)
    {
        // First: serializer already constructed statically?
        JsonSerializer ser = readOnlyCache.findFromJavaType(type);
        // The shared map covers serializers added after this instance's snapshot was taken.
        if (ser == null) {
            ser = cache.findCachedSerializer(type);
            if (ser == null) {
                // If neither, must create
                ser = createAndCacheSerializer(type);
                // Not found? Must use the unknown type serializer
                if (ser == null) {
                    // The fallback serializer is returned without contextualization.
                    return getUnknownTypeSerializer(type.OooOOO);
                }
            }
        }
        return handleContextualization(ser, property);
    }

    /**
     * Writes a null value, either directly or through the default serializer.
     */
    public final void flushGenerator(JsonGenerator g)
    {
        if(usesNullSerializer)
        {
            // With the null-writing flag set, the generator writes null itself and
            // defaultSerializer is bypassed.
            g.writeNull(); }
        else {
            defaultSerializer.serialize(null, g,this); }
    }

    /**
     * Finds the serializer for a class, consulting the read-only and
     * shared caches before creating a new one.
     */
    public final JsonSerializer findContextualSerializerForClass(final Class cls,
            ObjectWriter property)
    {
        // First: serializer already constructed statically?
        JsonSerializer ser = readOnlyCache.findFromClass(cls);
        if (ser == null) {
            // Local copy of the shared cache used for the lookups below.
            FeatureSet2 cache = this.cache;
            ser = cache.findCachedSerializerForClass(cls);
            if (ser == null) {
                // A miss by class retries with the constructed type, which finds entries stored
                // only under a JavaType key by createAndCacheSerializer.
                ser = cache.findCachedSerializer(config.constructType(cls));
                if (ser == null) {
                    // If neither, must create
                    ser = _createAndCacheSerializerForClass(cls);
                    // Not found? Must use the unknown type serializer
                    if (ser == null) {
                        return getUnknownTypeSerializer(cls);
                    }
                }
            }
        }
        return handleContextualization(ser, property);
    }

    /**
     * Finds the serializer for a root-level class, wrapped with its type
     * serializer if one applies; the result is cached.
     */
    public final JsonSerializer findValueSerializerForClass(Class valueType
            ) {
        // This reads the snapshot's buckets directly instead of using findFromClass, because only
        // entries whose typed flag is set qualify here.
        SerializerLookup lookup = this.readOnlyCache;
        JsonSerializer ser = null;

        // search the read-only hash table for a typed entry of this class
        int index = valueType.getName().hashCode() + 1 & lookup.mask;
        LookupBucket bucket = lookup.buckets[index];
        if (bucket != null) {
            // Classes are compared by identity; the head bucket is checked first, then the chain
            // is followed through next until a typed match or the end.
            if (bucket.key == valueType && bucket.typed) {
                ser = (JsonSerializer) bucket.value;
            } else {
                while ((bucket = (LookupBucket) bucket.next) != null) {
                    if (bucket.key == valueType && bucket.typed) {
                        ser = (JsonSerializer) bucket.value;
                        break;
                    }
                }
            }
        }
        if (ser != null) {
            return ser;
        }
        FeatureSet2  cache = this.cache;
        // The shared map is read under its monitor using the typed key, which the untyped caching
        // paths never write.
        synchronized (cache) {
            ser = (JsonSerializer) ((HashMap) cache.map).get(new CacheKey(valueType, true));
        }
        if (ser!= null) {
            return ser;
        }

        // The untyped serializer is found through the normal class path and contextualized with no
        // property.
        ser = findValueSerializer(valueType, null);

        JacksonTypeHandler s_factory = serializerFactory;
        DeserializationContextView config = this.config;
        FieldType ts = s_factory.findTypeDeserializer(config, config.constructType(valueType));
        if (ts != null) { // typed or not?
            // When a type handler applies, its default is set to null and it wraps the value
            // serializer, so the cached typed entry carries type information.
            ts = ts.withDefault(null);
            ser = new TypeSerializerWrapper(ts, ser);
        }
        
        cache = this.cache;
        synchronized (cache) {

            // Two threads that miss together both build a serializer and the later put replaces
            // the earlier; the snapshot is cleared only when the key was absent.
            JsonSerializer oldSer = (JsonSerializer) ((HashMap) cache.map).put(new CacheKey(valueType, true), ser);
            if (oldSer == null) {
                ((AtomicReference)
                        cache.ref).set(null);
            }
        }
        return ser;
    }

    public abstract SerializerInstance instantiateSerializer(
            Object serDef, Annotated ref);

    /**
     * Creates a serializer through the factory, resolves it if needed and
     * contextualizes it for the property.
     */
    public final JsonSerializer findTypedValueSerializer(JavaType valueType, ObjectWriter property
            ) {
        JacksonTypeHandler s_factory = serializerFactory;
        JsonSerializer ser;
        // Nothing is cached on this path: each call asks the factory anew, resolves the result,
        // then contextualizes it.
        ser = s_factory.createSerializer(this, valueType, handlerInstantiator);
        if (ser instanceof ResolvableSerializer) {
            ((ResolvableSerializer) ser).resolve(this);
        }
        return handleContextualization(ser, property);
    }

    /**
     * Like {@link #findContextualSerializerForType}, but contextualizes
     * through {@link #handleSecondaryContextualization}.
     */
    public final JsonSerializer findPropertyValueSerializer(JavaType valueType, ObjectWriter property)
    {
        {
            // Same lookup order as findContextualSerializerForType; only the final
            // contextualization step differs.
            JsonSerializer ser = readOnlyCache.findFromJavaType(valueType);
            if (ser == null) {
                ser = cache.findCachedSerializer(valueType);
                if (ser == null) {
                    // If neither, must create
                    ser = createAndCacheSerializer(valueType);
                    // Not found? Must use the unknown type serializer
                    if (ser == null) {
                        return getUnknownTypeSerializer(valueType.OooOOO);
                    }
                }
            }
            return handleSecondaryContextualization(ser, property);
        }
    }

    /**
     * Like {@link #findContextualSerializerForClass}, but contextualizes
     * through {@link #handleSecondaryContextualization}.
     */
    public final JsonSerializer findPropertyValueSerializerForClass(Class valueType, ObjectWriter property)
    {
        // Same search order as findContextualSerializerForClass: snapshot, class key, constructed
        // type key, then creation.
        JsonSerializer ser = readOnlyCache.findFromClass(valueType);
        if (ser == null) {
            FeatureSet2 cache = this.cache;
            ser = cache.findCachedSerializerForClass(valueType);
            if (ser == null) {
                ser = cache.findCachedSerializer(config.constructType(valueType));
                if (ser == null) {
                    ser = _createAndCacheSerializerForClass(valueType);
                    if (ser == null) {
                        return getUnknownTypeSerializer(valueType);
                    }
                }
            }
        }
        return handleSecondaryContextualization(ser, property);
    }

    /**
     * Finds the serializer for a class from the caches, creating it if needed.
     */
    public final JsonSerializer findValueSerializer(Class valueType,
            ObjectWriter property)
    {
        // Same search as findPropertyValueSerializerForClass, but finished with
        // handleContextualization.
        JsonSerializer ser = readOnlyCache.findFromClass(valueType);
        if (ser == null) {
            FeatureSet2 cache = this.cache;
            ser = cache.findCachedSerializerForClass(valueType);
            if (ser == null) {
                ser = cache.findCachedSerializer(config.constructType(valueType));
                if (ser == null) {
                    ser = _createAndCacheSerializerForClass(valueType);
                    if (ser == null) {
                        return getUnknownTypeSerializer(valueType);
                    }
                }
            }
        }
        return handleContextualization(ser, property);
    }

    /**
     * Finds the serializer for a type from the caches, creating it if needed;
     * a null type is rejected.
     */
    public final JsonSerializer findValueSerializerForType(JavaType valueType, ObjectWriter property)
    {
        try {
            // A null type is rejected with a definition error that the catch below rethrows
            // unchanged, undeclared.
            if (valueType == null) {
                JsonGenerator generator = ((SerializerProviderImpl) this).generator;
                throw new InvalidDefinitionException((Closeable) generator, "Null passed for `valueType` of `findValueSerializer()`",
                        (Throwable) null);
            }
            JsonSerializer ser = readOnlyCache.findFromJavaType(valueType);
            if (ser == null) {
                ser = cache.findCachedSerializer(valueType);
                if (ser == null) {
                    ser = createAndCacheSerializer(valueType);
                    if (ser == null) {
                        return getUnknownTypeSerializer(valueType.OooOOO);
                    }
                }
            }
            return handleContextualization(ser, property);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final Object getAttribute(Object key) {
        AttributeMap store = (AttributeMap) attributes;
        Map localValues = store.localValues;
        Object value;
        // Local values take precedence; a key absent locally (null) falls through to the shared
        // values.
        if (localValues != null) {
            value = localValues.get(key);
            if (value != null) {
                // the sentinel marks an attribute explicitly set to null
                if (value == AttributeMap.NULL_SENTINEL) {
                    value = null;
                }
                return value;
            }
        }
        value = store.sharedValues.get(key);
        return value;
    }

    public final JsonSerializer getUnknownTypeSerializer(Class unknownType)
    {
        // Only Object.class gets the shared unknownSerializer; every other class gets a new
        // SerializerMap for that class on each call, and it is never cached.
        if (unknownType == Object.class  ) {
            return unknownSerializer;
        }

        return new SerializerMap(0,5,unknownType);
    }


    public final JsonSerializer handleSecondaryContextualization(JsonSerializer ser, ObjectWriter prop)
    {
        // Non-contextual serializers and null are returned unchanged; contextual ones are replaced
        // by what createContextual builds for this property. Same body as handleContextualization.
        if (ser != null && ser instanceof ContextualSerializer) {
            ser = ((ContextualSerializer) ser).createContextual(this, prop);
        }
        return ser;
    }

    public final JsonSerializer handleContextualization(JsonSerializer ser, ObjectWriter prop)
    {

        if (ser != null && ser instanceof ContextualSerializer) {
            ser = ((ContextualSerializer) ser).createContextual(this, prop);
        }
        return ser;
    }

    public abstract Object createInstance(Class type);

    public abstract JsonSerializer getKeySerializer(
            AnnotatedItem propertyType, Object ist);

    public abstract boolean isEmptyValue(Object value);

    /*
    /**********************************************************************
    /* Helper methods for sub-classes
    /**********************************************************************
     */

    /**
     * Throws an exception reporting an invalid property definition.
     *
     * @param bean Description of the type declaring the property
     * @param prop Property with the invalid definition
     * @param msgTemplate Template for exception message
     * @param args Optional arguments to fit into message {@code msgTemplate}.
     */
    public final void reportPropertyDefinitionError(BeanDesc bean,  PropertyDef prop, String msgTemplate, Object... args)
    {
        try {
            // The template is formatted only when arguments are given, so a message containing a
            // literal percent sign and no arguments is not parsed as a format.
            if (args.length > 0) {
                msgTemplate = String.format(msgTemplate, args);
            }
            msgTemplate = String.format("Invalid definition for property %s (of type %s): %s",
                    DeserializationContextBase.name(prop.getName()), ClassUtil.classDescription(bean.type.OooOOO), msgTemplate);
            // Always throws, and the catch rethrows the exception unchecked, so this method never
            // returns normally.
            throw new BaseIoException(((SerializerProviderImpl) this).generator, msgTemplate);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void reportTypeDefinitionError(BeanDesc bean, String msg, Object... args) {
        try {
            if (args.length > 0) {
                msg = String.format(msg, args);
            }
            msg = String.format("Invalid type definition for type %s: %s",
                    ClassUtil.classDescription(bean.type.OooOOO), msg);
            // Like reportPropertyDefinitionError, this never returns normally; _createSerializer
            // relies on that after calling it.
            throw new BaseIoException(((SerializerProviderImpl) this).generator, msg);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so a checked throwable escapes
        // undeclared; the RuntimeException return type lets callers write throw rethrow(e) to end
        // a branch.
        throw (T) thrown;
    }
}
