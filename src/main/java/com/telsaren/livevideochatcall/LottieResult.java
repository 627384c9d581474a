package com.telsaren.livevideochatcall;

import com.airbnb.lottie.LottieComposition;
import java.util.Arrays;

/**
 * Holds either a LottieComposition or a Throwable; the constructors always leave the other field null.
 */
public final class LottieResult {
    public final Object value;
    public final Throwable exception;

    public LottieResult(LottieComposition value) {
        this.value = value;
        this.exception = null;
    }

    public LottieResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LottieResult)) {
            return false;
        }

        LottieResult result = (LottieResult) obj;

        // Two results with null values fall through to the exception comparison.
        if (value != null && value.equals(result.value)) {
            return true;
        }

        // Throwables can't be compared directly, so compare their string forms.
        if (exception != null && result.exception != null) {
            return exception.toString().equals(result.exception.toString());
        }

        // A value result never equals an exception result.
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{value, exception});
    }
}
