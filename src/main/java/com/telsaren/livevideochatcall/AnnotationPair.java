/*
 * Holds two paired values and serves them through two interfaces. For Annotations they are two
 * class-to-annotation entries; for ObjectWriter they are a property's name, type, metadata and
 * accessor. The constructor used decides which methods work, because each method casts the shared
 * fields back to its own types. The ObjectWriter resolvers combine the config's defaults with what
 * the introspector finds on the stored accessor.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.io.Serializable;
import java.lang.annotation.Annotation;

public class AnnotationPair implements Annotations, Serializable, ObjectWriter {
    public final Serializable primary;
    public final Object primaryMeta;
    public final Object secondary;
    public final Object secondaryMeta;

    /**
     * Property form: primary is the name, secondary the JavaType, primaryMeta the metadata and
     * secondaryMeta the accessor.
     */
    public AnnotationPair(PropertyName propertyName, JavaType javaType, PropertyName secondName, PropertyAccessor propertyAccessor, PropertyMetadata propertyMetadata) {
        this.primary = propertyName;
        this.secondary = javaType;
        this.primaryMeta = propertyMetadata;
        this.secondaryMeta = propertyAccessor;
    }

    /**
     * Annotation form: each class is stored next to its annotation, and getAnnotation returns that
     * annotation for the class.
     */
    public AnnotationPair(Class cls, Annotation annotation, Class secondClass, Annotation secondAnnotation) {
        this.primary = cls;
        this.primaryMeta = annotation;
        this.secondary = secondClass;
        this.secondaryMeta = secondAnnotation;
    }

    @Override // com.telsaren.livevideochatcall.Annotations
    public boolean hasOneOf(Class[] classes) {
        int length = classes.length;
        for (int i = 0; i < length; i++) {
            Class cls = classes[i];
            if (cls == (Class) this.primary || cls == (Class) this.secondary) {
                return true;
            }
        }
        return false;
    }

    @Override // com.telsaren.livevideochatcall.Annotations
    public Annotation getAnnotation(Class cls) {
        // Primary is checked first, so when both stored classes are the same, the first annotation
        // wins.
        if (((Class) this.primary) == cls) {
            return (Annotation) this.primaryMeta;
        }
        if (((Class) this.secondary) == cls) {
            return (Annotation) this.secondaryMeta;
        }
        return null;
    }

    @Override // com.telsaren.livevideochatcall.ObjectWriter
    public String getName() {
        return ((PropertyName) this.primary).simpleName;
    }

    @Override // com.telsaren.livevideochatcall.ObjectWriter
    public PropertyMetadata getMetadata() {
        return (PropertyMetadata) this.primaryMeta;
    }

    @Override // com.telsaren.livevideochatcall.ObjectWriter
    public PropertyName getPrimary() {
        return (PropertyName) this.primary;
    }

    @Override // com.telsaren.livevideochatcall.ObjectWriter
    public PropertyAccessor getSecondary() {
        return (PropertyAccessor) this.secondaryMeta;
    }

    @Override // com.telsaren.livevideochatcall.ObjectWriter
    public TypeMapping resolveFor(ConfigBase config, Class cls) {
        // The config's format for cls is the baseline. Without an introspector or an accessor it
        // is returned unchanged; otherwise a non-null introspector result is merged onto it.
        TypeMapping format = config.findFormat(cls);
        AnnotationIntrospector annotationIntrospector = config.getAnnotationIntrospector();
        if (annotationIntrospector == null || this.secondaryMeta == null) {
            return format;
        }
        TypeMapping override = annotationIntrospector.findSerializer((PropertyAccessor) this.secondaryMeta);
        return override == null ? format : format.merge(override);
    }

    @Override // com.telsaren.livevideochatcall.ObjectWriter
    public PropertyFilter resolveAlt(ConfigBase config, Class cls) {
        Class typeClass = ((JavaType) this.secondary)._class;
        // config must be a MapperConfigBase, or this cast throws.
        MapperConfigBase mapperConfigBase = (MapperConfigBase) config;
        mapperConfigBase.getConfigOverride(typeClass);
        mapperConfigBase.getConfigOverride(cls);
        PropertyFilter propertyFilter = mapperConfigBase.configOverrides.defaultFilter;
        if (propertyFilter == null) {
            propertyFilter = null;
        }
        if (propertyFilter != null) {
            propertyFilter = propertyFilter;
        }
        AnnotationIntrospector annotationIntrospector = config.getAnnotationIntrospector();
        // Without an introspector or accessor, the default filter is returned, possibly null.
        // Otherwise the introspector's result for the accessor is used alone when there is no
        // default, or is passed through the default's apply.
        return (annotationIntrospector == null || this.secondaryMeta == null) ? propertyFilter : propertyFilter == null ? annotationIntrospector.resolveAccessor((PropertyAccessor) this.secondaryMeta) : propertyFilter.apply(annotationIntrospector.resolveAccessor((PropertyAccessor) this.secondaryMeta));
    }

    @Override // com.telsaren.livevideochatcall.Annotations
    public int size() {
        return 2;
    }

    @Override // com.telsaren.livevideochatcall.ObjectWriter
    public JavaType getType() {
        return (JavaType) this.secondary;
    }
}
