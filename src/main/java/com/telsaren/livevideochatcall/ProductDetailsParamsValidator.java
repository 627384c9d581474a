/*
 * Rejects null product parameters with IllegalArgumentException and accepts any non-null
 * ProductParams.
 */
package com.telsaren.livevideochatcall;

import java.util.function.Consumer;

public final class ProductDetailsParamsValidator implements Consumer {
    @Override
    public final void accept(Object obj) {
        // Any other type throws ClassCastException here.
        ProductParams params = (ProductParams) obj;
        if (params == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
