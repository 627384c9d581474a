/*
 * Immutable mapper configuration that adds a feature bit mask, inclusion settings, an owner and
 * four int levels to MapperConfigBase. The first constructor starts from defaults:
 * DEFAULT_FEATURES3, PropertyInclusion.DEFAULT and zero levels. The second copies a base config
 * while replacing the mapper features, features and levels, which is how withIndex derives
 * variants. resolveDescriptor finds a TypeDescriptor by trying the cached lookup, then a plain
 * lookup, then building one.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

public final class TypeBindingDescriptor extends MapperConfigBase {
    public static final int DEFAULT_FEATURES3 = ConfigBase2.maskOf(DescriptorFeature.class);
    public final int depth;
    public final int features;
    public final int limit;
    public final PropertyInclusion inclusion;
    public final int minLevel;
    public final DescriptorOwner owner;
    public final int maxLevel;
    public final RootNameSource rootNode;
    public final PropertyInclusion contentInclusion;

    public TypeBindingDescriptor(MapperConfig config, ClassIntrospector classIntr, AccessorNaming arch, TypeFactory tf, MixInResolver mixins, DescriptorOwner owner) {
        super(config, classIntr, arch, tf, mixins);
        this.features = DEFAULT_FEATURES3;
        this.rootNode = null;
        this.inclusion = PropertyInclusion.DEFAULT;
        this.contentInclusion = null;
        this.owner = owner;
        this.minLevel=0;
        this.maxLevel=0;
        this.depth=0;
        this.limit=0;
    }
    public TypeBindingDescriptor(TypeBindingDescriptor base, int mapperFeatures,
                                  int features, int minLevel,int maxLevel,int depth,int limit) {
        super(base, mapperFeatures);
        this.features = features;
        this.rootNode = base.rootNode;
        this.inclusion = base.inclusion;
        this.owner = base.owner;
        this.contentInclusion = base.contentInclusion;
        this.minLevel=minLevel;
        this.maxLevel=maxLevel;
        this.depth=depth;
        this.limit=limit;
    }


    public final boolean hasFeature(DescriptorFeature feature) {
        // A feature is on when its mask shares a bit with features, e.g. features 0b101 and mask
        // 0b100 give true.
        return (features & feature.mask) != 0;
    }

    public final TypeDescriptor resolveDescriptor(JavaType type) {
        TypeDescriptor desc = TypeResolver.lookupCached(this,type);
        if (desc == null) {
            desc = TypeResolver.lookup(this,type);
            if (desc == null) {
                // Built only when both lookups return null; this method does not store the result.
                TypeInfo descInfo = TypeResolver.create(this, type,  this, false);
                desc = new TypeDescriptor(descInfo);
            }
        }
        return desc;
    }

    public final MapperConfigBase withIndex(int i) {
        // Only the mapper-feature value changes; features and all four levels are carried over.
        return new TypeBindingDescriptor(this, i, features,minLevel,maxLevel,depth,limit);
    }
}
