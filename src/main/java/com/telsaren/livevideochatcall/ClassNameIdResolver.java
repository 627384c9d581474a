/*
 * Maps Java classes to short type ids for Jackson polymorphic handling, and maps ids back to
 * types. idFromClass derives ids lazily and caches them in typeToId by class name. typeFromId only
 * reads the caller-supplied idToType map. ignoreCase is fixed from the mapper configuration at
 * construction.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.cfg.MapperConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ClassNameIdResolver extends TypeIdCodec {
    public final MapperConfig config;
    public final boolean ignoreCase;
    public final HashMap idToType;
    public final ConcurrentHashMap typeToId;

    public ClassNameIdResolver(MapperConfig config, JavaType javaType, ConcurrentHashMap concurrentHashMap, HashMap hashMap) {
        super(javaType, config.getTypeFactory());
        this.config = config;
        this.typeToId = concurrentHashMap;
        this.idToType = hashMap;
        this.ignoreCase = config.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_VALUES);
    }

    @Override
    public final String describeKnownTypeIds() {
        // Only ids of concrete types are listed, sorted and without duplicates, so ids Dog, Cat
        // and an abstract Animal give "[Cat, Dog]".
        TreeSet treeSet = new TreeSet();
        for (Map.Entry entry : (Set<Map.Entry>) this.idToType.entrySet()) {
            if (((JavaType) entry.getValue()).isConcrete()) {
                treeSet.add(entry.getKey());
            }
        }
        return treeSet.toString();
    }

    public final String idFromClass(Class cls) {
        if (cls == null) {
            return null;
        }
        // The cache is keyed by the requested class's name, but the id comes from the raw class of
        // its constructed type.
        String name = cls.getName();
        ConcurrentHashMap concurrentHashMap = this.typeToId;
        String str = (String) concurrentHashMap.get(name);
        if (str == null) {
            Class cls2 = this.context.constructType(cls).getRawClass();
            MapperConfig settings = this.config;
            // When annotations are enabled, a type name declared by annotation wins over the
            // derived name.
            if (settings.isEnabled(MapperFeature.USE_ANNOTATIONS)) {
                str = settings.getAnnotationIntrospector().findTypeName(settings.introspectClassAnnotations(cls2).getClassInfo());
            }
            if (str == null) {
                String name2 = cls2.getName();
                // 46 is '.', so "com.x.Outer$Inner" yields "Outer$Inner".
                int lastIndexOf = name2.lastIndexOf(46);
                // Fall back to the simple class name without its package
                str = lastIndexOf < 0 ? name2 : name2.substring(lastIndexOf + 1);
            }
            concurrentHashMap.put(name, str);
        }
        return str;
    }

    @Override
    public final String idFromValue(Object obj) {
        return idFromClass(obj.getClass());
    }

    @Override
    public final String idFromValueAndType(Object obj, Class cls) {
        // A null value falls back to the declared class; idFromValue has no such fallback and
        // needs a non-null value.
        return obj == null ? idFromClass(cls) : idFromClass(obj.getClass());
    }

    @Override
    public final JavaType typeFromId(DatabindContext context, String str) {
        if (this.ignoreCase) {
            // Because the id is lower-cased, a case-insensitive lookup only matches lower-case
            // keys in idToType.
            str = str.toLowerCase();
        }
        return (JavaType) this.idToType.get(str);
    }

    @Override
    public final String toString() {
        return String.format("[%s; id-to-type=%s]", new Object[]{ClassNameIdResolver.class.getName(), this.idToType});
    }
}
