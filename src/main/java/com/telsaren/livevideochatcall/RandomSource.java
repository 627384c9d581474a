package com.telsaren.livevideochatcall;

import java.util.Random;

/**
 * Subclasses supply the generator, and callers draw randomness only through getRandom().
 */
public abstract class RandomSource extends ApiSelector {
    /**
     * Returns the random number generator to use.
     *
     * @return Random
     */
    public abstract Random getRandom();
}
