/*
 * Runnable that applies one of three state changes to a SurfaceTextureHelper, chosen by the action
 * code.
 */
package com.telsaren.livevideochatcall;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureHelperTask implements Runnable {
    public final int action;
    public final SurfaceTextureHelper helper;

    public SurfaceTextureHelperTask(SurfaceTextureHelper surfaceTextureHelper, int i) {
        this.action = i;
        this.helper = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        int i = this.action;
        // Action 0 clears the helper's OooO and OooOOOo references.
        if (i == 0) {
            SurfaceTextureHelper surfaceTextureHelper2 = this.helper;
            surfaceTextureHelper2.OooO = null;
            surfaceTextureHelper2.OooOOOo = null;
        } else if (i != 1) {
            SurfaceTextureHelper surfaceTextureHelper3 = this.helper;
            surfaceTextureHelper3.OooOO0O = false;
            if (surfaceTextureHelper3.OooOO0o) {
                surfaceTextureHelper3.OooO0OO();
            } else {
                surfaceTextureHelper3.OooO0oO();
            }
        } else {
            // Action 1 sets OooOO0o and calls OooO0OO() at once unless OooOO0O is still set.
            SurfaceTextureHelper surfaceTextureHelper4 = this.helper;
            surfaceTextureHelper4.OooOO0o = true;
            if (!surfaceTextureHelper4.OooOO0O) {
                surfaceTextureHelper4.OooO0OO();
            }
        }
    }
}
