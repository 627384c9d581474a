/*
 * Deserialization configuration on top of MapperConfigBase that holds a feature bitmask, an active
 * view and four further masks, and resolves deserializers for Jackson JavaType keys. The first
 * constructor starts from the default feature bits and the default view, with the extra masks
 * zeroed. The second copies the view from an existing instance and takes every mask as an
 * argument. resolveDeserializer asks DeserializerCache for a cached deserializer, then a value
 * deserializer, and creates one only when both return null.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

public final class DeserializationContextView extends MapperConfigBase {
        /**
         * Bitmask that indicates {@link Feature}s that are enabled
         * by default.
         */
        public static final int DEFAULT_FEATURES2 = ConfigBase2.defaultsFor(Feature.class);
        /**
         * View used if none is specified.
         */
        public static final DefaultViewKind DEFAULT_VIEW = new DefaultViewKind();

        /**
         * Set of features enabled.
         */
        public final int featureMask;

        /**
         * Active view.
         */
        public final ViewKind view;

        /**
         * withViewIndex copies these four masks unchanged into each new instance.
         */
        public final int secondaryMask;
        public final int tertiaryMask;
        public final int quaternaryMask;
        public final int quinaryMask;


        public DeserializationContextView(ClassConfig src,
                                        ClassIntrospector ai,
                                        SubtypeResolver str, RootNameLookup rootNames,
                                       ConfigOverrides configOverrides) {
                super(src, ai, str, rootNames, configOverrides);
                featureMask  = DEFAULT_FEATURES2;
                view = DEFAULT_VIEW;
                secondaryMask = 0;
                tertiaryMask =0;
                quaternaryMask =0;
                quinaryMask=0;
        }

        public DeserializationContextView(DeserializationContextView src, int baseFeatures, int featureMask,
                                        int secondaryMask, int tertiaryMask, int quaternaryMask, int quinaryMask) {
                super(src, baseFeatures);
                this.featureMask = featureMask;
                view = src.view;
                this.secondaryMask = secondaryMask;
                this.tertiaryMask = tertiaryMask;
                this.quaternaryMask = quaternaryMask;
                this.quinaryMask = quinaryMask;
        }

    /**
     * Looks up a cached deserializer for the type, then a known one, and
     * otherwise creates a new one.
     */
    public final ValueDeserializer resolveDeserializer(JavaType key) {
        ValueDeserializer deser = DeserializerCache.findCachedDeserializer(this, key);
        // Creation is the last resort, reached only when both lookups return null; this instance
        // fills two argument positions of createDeserializer.
        if (deser == null) {
            deser = DeserializerCache.findValueDeserializer(this, key);
            if (deser == null) {
                DeserializerHolder targetType = DeserializerCache.createDeserializer(this, key, this, true);
                deser = new ValueDeserializer(targetType);
            }
        }
        return (deser);
    }

        /**
         * True when any bit of f.mask is also set in featureMask; e.g. mask 0b0100 against
         * featureMask 0b0110 gives true.
         */
        public final boolean hasFeature(Feature f) { return (f.mask & featureMask) != 0; }

        /**
         * viewIndex is passed as the copy constructor's baseFeatures argument, so it reaches the
         * superclass constructor rather than the view field.
         */
        public final MapperConfigBase withViewIndex(int viewIndex) {
            return new DeserializationContextView(this, viewIndex, featureMask, secondaryMask, tertiaryMask, quaternaryMask, quinaryMask);
        }
}
