/*
 * Registers itself as a listener on a value made by the chain factory's delegate, after that value
 * is added to the animation host. Its invalidate callback asks the frame task holder to invalidate
 * itself. It also carries a floor-modulo helper.
 */
package com.telsaren.livevideochatcall;

import java.util.List;

public final class DrawableStateBinding implements ContentElement, ValueEncodable {
    public final FrameTaskHolder host;
    public SearchHost searchHost;
    public final BaseListValue state;

    @Override
    public final void onListsChanged(List list, List list2) {
    }

    @Override
    public final void invalidate() {
        this.host.invalidateSelf();
    }

    public DrawableStateBinding(FrameTaskHolder frameTaskHolder, AnimationHost animationHost, ChainFactory chainFactory) {
        this.host = frameTaskHolder;
        chainFactory.getClass();
        this.state = chainFactory.delegate.create();
        animationHost.addValue(this.state);
        this.state.addListener(this);
    }

    /**
     * Rounds the quotient toward negative infinity, so the result takes the divisor's sign. For
     * floorMod(-7, 3) the quotient -2 becomes -3 and the result is 2, where -7 % 3 is -1.
     */
    public static int floorMod(int i, int i2) {
        int i3 = i / i2;
        if ((i ^ i2) < 0 && i3 * i2 != i) {
            i3--;
        }
        return i - (i3 * i2);
    }
}
