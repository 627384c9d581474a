package com.telsaren.livevideochatcall;

/** The nanosecond time source RateLimiter holds (DEFAULT: the system clock). */
public final class NanoClock {
    public static final NanoClock DEFAULT = new NanoClock();
}
