package com.telsaren.livevideochatcall;

public abstract class VideoRendererKeys {

    /**
     * Six key names in a fixed order, collected with KeySet.of.
     */
    public static final KeySet KEYS = KeySet.of("nm", "c", "o", "fillEnabled", "r", "hd");

}
