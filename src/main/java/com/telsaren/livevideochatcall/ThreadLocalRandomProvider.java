/*
 * Gives RandomSource the calling thread's ThreadLocalRandom, so each thread draws from its own
 * generator.
 */
package com.telsaren.livevideochatcall;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {

    @Override // com.telsaren.livevideochatcall.RandomSource
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
