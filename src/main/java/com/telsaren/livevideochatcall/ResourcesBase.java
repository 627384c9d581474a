/*
 * Abstract Resources subclass whose constructor passes null to its superclass constructor.
 */
package com.telsaren.livevideochatcall;

import android.content.res.Resources;

public abstract class ResourcesBase extends Resources {

    protected ResourcesBase() {
        super(null);
    }
}
