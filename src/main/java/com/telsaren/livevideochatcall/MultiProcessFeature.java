/*
 * Reports whether WebView multi-process mode is on. It needs the base feature enabled and
 * framework support for MULTI_PROCESS, and then takes the answer from the provider factory's
 * statics.
 */
package com.telsaren.livevideochatcall;

public final class MultiProcessFeature extends ApiFeature {
    public MultiProcessFeature(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        if (Dispatcher2.isFeatureSupported("MULTI_PROCESS")) {
            int featureInit = FeatureRegistry.INIT;
            // If the framework reports support but this flag is off, the check throws
            // UnsupportedOperationException instead of returning false.
            if (!WebViewFeatureFlags.MULTI_PROCESS.isEnabled()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return ProviderFactoryHolder.FACTORY.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
