/*
 * Caches the provider factory's WebView feature strings in a set at class initialization.
 */
package com.telsaren.livevideochatcall;

import java.util.Arrays;
import java.util.HashSet;

public abstract class StringSetHolder {
    public static final HashSet NAMES = new HashSet(Arrays.asList(WebViewProviderLoader.PROVIDER_FACTORY.getWebViewFeatures()));
}
