/*
 * Bundles defaults for one configuration: DEFAULT load and frame modes, the NoOpBoundary instance,
 * a ByteBufferPool built with 3 and an empty entry list. Every holder shares the single
 * StateFactory created at class load.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;

public final class ConfigHolder {

    public final StateFactory factory;

    public final ArrayList entries = new ArrayList();

    public final NoOpBoundary noOpPolicy;

    public final ByteBufferPool buffer;

    public static final StateFactory DEFAULT_FACTORY = new StateFactory();

    public LoadMode loadMode;

    public final FrameMode sortMode;

    public ConfigHolder() {
        loadMode = LoadMode.DEFAULT;
        sortMode = FrameMode.DEFAULT;
        noOpPolicy = NoOpBoundary.INSTANCE;

        buffer = new ByteBufferPool(3);
        factory = DEFAULT_FACTORY;
    }
}
