package com.telsaren.livevideochatcall;

import java.io.Serializable;

public final class RouteGroup
        implements Serializable {

    /**
     * first and second share this instance, so both are the same object when empty.
     */
    public static final RouteEntry[]       EMPTY_FIRST  = new RouteEntry[] { };
    public static final ActivityHelper[] EMPTY_THIRD = new ActivityHelper[] { };

    public final RouteEntry[] first;
    public final RouteEntry[] second;
    public final ActivityHelper[] third;

    // Null arrays are replaced by the shared empty ones.
    public RouteGroup(RouteEntry[] first, RouteEntry[] second, ActivityHelper[] third) {
        this.first = (first == null) ? EMPTY_FIRST : first;
        this.second = (second == null) ? EMPTY_FIRST : second;
        this.third = (third == null) ? EMPTY_THIRD : third;
    }

    /**
     * Also false when third was passed as null.
     */
    public final boolean hasThird() { return third.length > 0; }

    /**
     * Access to third column packed in {@link ArrayWrapper}
     */
    public final ArrayWrapper thirdWrapper() { return new ArrayWrapper(third); }
}
