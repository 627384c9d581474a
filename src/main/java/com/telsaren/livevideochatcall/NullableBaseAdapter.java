package com.telsaren.livevideochatcall;

/**
 * Abstract StringLikeSerializer base whose constructor always passes null to the parent.
 */
public abstract class NullableBaseAdapter extends StringLikeSerializer {
    protected NullableBaseAdapter() {
        super(null);
    }
}
