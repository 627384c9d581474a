package com.telsaren.livevideochatcall;

/** Something that stops a renderer; MultiTaskRunnable kind 7 runs the stop on the render thread. */
public interface RendererStopper {
    void stop();

    static void stop(RendererStopper stopper) {
        stopper.stop();
    }
}
