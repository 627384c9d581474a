package com.telsaren.livevideochatcall;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Loads the {@link WebViewProviderFactoryBoundaryInterface}, falling back to a default
 * provider factory when the support library classes are not found.
 */
public abstract class WebViewProviderLoader {
    /**
     * Resolved once in the static initializer and reused for every later access.
     */
    public static final ProviderFactory PROVIDER_FACTORY;
    static {
        ProviderFactory providerFactory;
        try {
            InvocationHandler handler = ActivityHelper.loadProviderFactoryHandler();
            providerFactory = new CallbackAdapter(
                    (WebViewProviderFactoryBoundaryInterface)
                        CoroutineSuspender.castToBoundary(
                            WebViewProviderFactoryBoundaryInterface.class,
                            handler));
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures other than a missing class escape the static initializer as
            // ExceptionInInitializerError.
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // A missing boundary class is not fatal; the default factory is used instead.
            providerFactory = new ContinuationKey(6);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        PROVIDER_FACTORY = providerFactory;
    }
}
