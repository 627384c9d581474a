/*
 * Validates an OpenTelemetry attribute key and its value as a BiConsumer, throwing instead of
 * returning a result. The key must be 1 to 255 characters long, and each character must be
 * printable ASCII between space and tilde. The value must be non-null.
 */
package com.telsaren.livevideochatcall;

import io.opentelemetry.api.common.AttributeKey;
import java.util.function.BiConsumer;

public final class AttributeKeyValueValidator implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        boolean z;
        AttributeKey attribute = (AttributeKey) obj;
        boolean z2 = true;
        if (attribute.getKey().isEmpty() || attribute.getKey().length() > 255) {
            z = false;
        } else {
            String str = attribute.getKey();
            z = true;
            int i = 0;
            while (true) {
                if (i >= str.length()) {
                    break;
                }
                char charAt = str.charAt(i);
                // Rejects control characters and anything above '~', so "user id" passes but a key
                // holding a tab or an accented letter fails.
                if (charAt < ' ' || charAt > '~') {
                    z = false;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (!z) {
            throw new IllegalArgumentException("Attribute key should be a ASCII string with a length greater than 0 and not exceed 255 characters.");
        } else if (obj2 == null) {
            z2 = false;
        }
        if (!z2) {
            throw new NullPointerException("Attribute value should be a ASCII string with a length not exceed 255 characters.");
        }
    }
}
