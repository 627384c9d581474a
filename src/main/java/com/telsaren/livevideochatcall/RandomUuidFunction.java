/*
 * Kotlin function reference to UUID.randomUUID taking no arguments. invoke returns a fresh random
 * UUID on each call, and the shared INSTANCE carries the reflective name and signature metadata.
 */
package com.telsaren.livevideochatcall;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;


import java.util.UUID;

public final class RandomUuidFunction extends FunctionReferenceImpl implements Function0 {
    public static final RandomUuidFunction INSTANCE = new RandomUuidFunction(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public RandomUuidFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
