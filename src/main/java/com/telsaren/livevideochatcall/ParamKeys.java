package com.telsaren.livevideochatcall;

public abstract class ParamKeys {
    /**
     * Fixed key set made of these five short names.
     */
    public static final FeatureSet2 KEYS = FeatureSet2.of("nm", "p", "s", "hd", "d");
}
