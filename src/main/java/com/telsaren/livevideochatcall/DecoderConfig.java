/*
 * Static helpers that apply fixed settings: ImageDecoder allocator and memory size policy choices,
 * zero outline shadow colors on a BottomAppBar, and a new TracingConfig builder.
 */
package com.telsaren.livevideochatcall;

import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class DecoderConfig {
    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void createTracingConfigBuilder() {
        new TracingConfig.Builder();
    }

    /**
     * Zero as an ARGB color int is fully transparent, so the ambient outline shadow is not drawn.
     */
    public static void clearOutlineAmbientShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void clearOutlineSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
