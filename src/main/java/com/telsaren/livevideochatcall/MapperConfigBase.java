/*
 * Holds the mapper-wide settings shared by configuration objects: the resolvers, introspector and
 * override table passed in at construction, plus the feature bitmask kept by ConfigBase. Copies
 * made with the second constructor keep every collaborator and replace only the feature flags.
 * Visibility is built from the default in the overrides, narrowed by disabled auto-detect
 * features, and then handed to the annotation introspector when one exists. getConfigOverride
 * reads the per-class override map, which may be null.
 */
package com.telsaren.livevideochatcall;

import java.util.Map;

public abstract class MapperConfigBase extends ConfigBase {
    /**
     * Bitmask of the five auto-detect features, built in the static block; getVisibilityChecker
     * compares the current flags against it.
     */
    public static final int DEFAULT_AUTO_DETECT;
    /**
     * Starting feature mask computed from MapperFeature and passed to ConfigBase by the first
     * constructor.
     */
    public static final int DEFAULT_FEATURES = collectFeatures(MapperFeature.class);
    public final ClassIntrospector _classIntrospector;
    public final AccessorNaming _accessorNaming;
    public final ConfigOverrides _configOverrides;
    /**
     * Left null by the first constructor and carried over unchanged by the copy constructor.
     */
    public final Class _rootType;
    public final MixInRegistry _rootType_for_mixins;
    public final AbstractNamedTypeResolver _typeFactory;
    public final MixInResolver _typeIdResolver;

    static {
        // Combines the masks of the field, getter, is-getter, setter and creator auto-detect
        // features with bitwise OR.
        MapperFeature mapperFeature = MapperFeature.AUTO_DETECT_FIELDS;
        int i = mapperFeature.mask;
        MapperFeature mapperFeature2 = MapperFeature.AUTO_DETECT_GETTERS;
        int i2 = i | mapperFeature2.mask;
        MapperFeature mapperFeature3 = MapperFeature.AUTO_DETECT_IS_GETTERS;
        int i3 = i2 | mapperFeature3.mask;
        MapperFeature mapperFeature4 = MapperFeature.AUTO_DETECT_SETTERS;
        int i4 = i3 | mapperFeature4.mask;
        MapperFeature mapperFeature5 = MapperFeature.AUTO_DETECT_CREATORS;
        DEFAULT_AUTO_DETECT = i4 | mapperFeature5.mask;
    }

    public MapperConfigBase(BaseSettings baseSettings, SubtypeResolver subtypeResolver, MixInResolver mixInResolver, ClassIntrospector classIntrospector, ConfigOverrides configOverrides) {
        // A new configuration starts from DEFAULT_FEATURES, with the default accessor naming and
        // the collaborators exactly as given.
        super(baseSettings, DEFAULT_FEATURES);
        this._typeIdResolver = mixInResolver;
        this._typeFactory = subtypeResolver;
        this._classIntrospector = classIntrospector;
        this._rootType_for_mixins = null;
        this._rootType = null;
        this._accessorNaming = AccessorNamingDefaults.DEFAULT;
        this._configOverrides = configOverrides;
    }

    public MapperConfigBase(MapperConfigBase mapperConfigBase, int i) {
        // Copy with feature mask i; the collaborator references are shared with the source
        // configuration, not duplicated.
        super(mapperConfigBase, i);
        this._typeIdResolver = mapperConfigBase._typeIdResolver;
        this._typeFactory = mapperConfigBase._typeFactory;
        this._classIntrospector = mapperConfigBase._classIntrospector;
        this._rootType_for_mixins = mapperConfigBase._rootType_for_mixins;
        this._rootType = mapperConfigBase._rootType;
        this._accessorNaming = mapperConfigBase._accessorNaming;
        this._configOverrides = mapperConfigBase._configOverrides;
    }

    @Override
    public final Class getMixInResolver(Class cls) {
        // Mix-in lookup for a class is passed straight to the resolver given at construction.
        return this._typeIdResolver.resolveMixIn(cls);
    }

    public final PropertyInclusion findPropertyInclusion(Class cls, ClassContext classContext) {
        PropertyInclusion propertyInclusion;
        // The result is whatever the annotation introspector reports for the class context, or
        // null when there is no introspector or it finds nothing.
        AnnotationIntrospector annotationIntrospector = getAnnotationIntrospector();
        if (annotationIntrospector == null) {
            propertyInclusion = null;
        } else {
            propertyInclusion = annotationIntrospector.findPropertyInclusion(classContext);
        }
        Map map = this._configOverrides._classOverrides;
        if (map != null) {
            ClassOverride classOverride = (ClassOverride) map.get(cls);
        }
        PropertyInclusion propertyInclusion2 = PropertyInclusion.EMPTY;
        if (propertyInclusion != null) {
            return propertyInclusion;
        }
        return null;
    }

    @Override
    public final ClassOverride getConfigOverride(Class cls) {
        ClassOverride classOverride;
        // A null override map and a missing entry both fall back to ClassOverride.EMPTY, so this
        // never returns null.
        Map map = this._configOverrides._classOverrides;
        ClassOverride classOverride2 = null;
        if (map == null) {
            classOverride = null;
        } else {
            classOverride = (ClassOverride) map.get(cls);
        }
        if (classOverride != null) {
            classOverride2 = classOverride;
        }
        return classOverride2 == null ? ClassOverride.EMPTY : classOverride2;
    }

    @Override
    public final FormatValue findFormat(Class cls) {
        ConfigOverrides configOverrides = this._configOverrides;
        Map map = configOverrides._classOverrides;
        if (map != null) {
            ClassOverride classOverride = (ClassOverride) map.get(cls);
        }
        // The result depends only on the global mergeable setting: null gives FormatValue.EMPTY,
        // otherwise a format with an empty pattern, ANY shape and that Boolean.
        Boolean bool = configOverrides.mergeable;
        return bool == null ? FormatValue.EMPTY : new FormatValue("", null, null, null, null, ValueShape.ANY, bool);
    }

    @Override
    public final VisibilityConfig getVisibilityChecker(Class cls, ClassContext classContext) {
        // Starts from the default visibility in the overrides; it is rewritten only when some
        // auto-detect feature is off.
        VisibilityConfig visibilityConfig = this._configOverrides.defaultVisibility;
        int i = this._featureFlags;
        int i2 = DEFAULT_AUTO_DETECT;
        // If all five auto-detect bits are set, no slot needs lowering; with AUTO_DETECT_GETTERS
        // disabled, for example, that bit is missing, this block runs, and only the getter slot
        // becomes NONE.
        if ((i & i2) != i2) {
            Visibility visibility = Visibility.NONE;
            if (!isEnabled(MapperFeature.AUTO_DETECT_FIELDS)) {
                visibilityConfig.getClass();
                if (((Visibility) visibilityConfig.fieldVisibility) != visibility) {
                    // The constructor takes getter, is-getter, setter, creator and field
                    // visibility in that order; each branch copies four slots, sets one to NONE,
                    // and builds a new object only when that slot is not NONE already.
                    visibilityConfig = new VisibilityConfig((Visibility) visibilityConfig.getterVisibility, (Visibility) visibilityConfig.isGetterVisibility, (Visibility) visibilityConfig.setterVisibility, (Visibility) visibilityConfig.creatorVisibility, visibility);
                }
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_GETTERS)) {
                visibilityConfig.getClass();
                if (((Visibility) visibilityConfig.getterVisibility) != visibility) {
                    visibilityConfig = new VisibilityConfig(visibility, (Visibility) visibilityConfig.isGetterVisibility, (Visibility) visibilityConfig.setterVisibility, (Visibility) visibilityConfig.creatorVisibility, (Visibility) visibilityConfig.fieldVisibility);
                }
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_IS_GETTERS)) {
                visibilityConfig.getClass();
                if (((Visibility) visibilityConfig.isGetterVisibility) != visibility) {
                    visibilityConfig = new VisibilityConfig((Visibility) visibilityConfig.getterVisibility, visibility, (Visibility) visibilityConfig.setterVisibility, (Visibility) visibilityConfig.creatorVisibility, (Visibility) visibilityConfig.fieldVisibility);
                }
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_SETTERS)) {
                visibilityConfig.getClass();
                if (((Visibility) visibilityConfig.setterVisibility) != visibility) {
                    visibilityConfig = new VisibilityConfig((Visibility) visibilityConfig.getterVisibility, (Visibility) visibilityConfig.isGetterVisibility, visibility, (Visibility) visibilityConfig.creatorVisibility, (Visibility) visibilityConfig.fieldVisibility);
                }
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_CREATORS)) {
                visibilityConfig.getClass();
                if (((Visibility) visibilityConfig.creatorVisibility) != visibility) {
                    visibilityConfig = new VisibilityConfig((Visibility) visibilityConfig.getterVisibility, (Visibility) visibilityConfig.isGetterVisibility, (Visibility) visibilityConfig.setterVisibility, visibility, (Visibility) visibilityConfig.fieldVisibility);
                }
            }
        }
        AnnotationIntrospector annotationIntrospector = getAnnotationIntrospector();
        if (annotationIntrospector != null) {
            // The annotation introspector gets the config after the feature-based narrowing and
            // may adjust it further for the class context.
            visibilityConfig = annotationIntrospector.findVisibilityChecker(classContext, visibilityConfig);
        }
        Map map = this._configOverrides._classOverrides;
        if ((map == null ? null : (ClassOverride) map.get(cls)) != null) {
            visibilityConfig.getClass();
        }
        return visibilityConfig;
    }
}
