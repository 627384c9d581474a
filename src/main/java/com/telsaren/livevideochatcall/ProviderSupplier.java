/*
 * Contract for types that hand out a TracerSource through getMeterProvider.
 */
package com.telsaren.livevideochatcall;

public interface ProviderSupplier {
    TracerSource getMeterProvider();
}
