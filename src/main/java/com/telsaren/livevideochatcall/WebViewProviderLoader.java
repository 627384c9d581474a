/*
 * Builds one WebViewProviderFactory when the class is first initialized and exposes it as
 * PROVIDER_FACTORY. It gets an InvocationHandler from ActivityHelper, casts it to a
 * WebViewProviderFactoryBoundaryInterface proxy, and wraps that proxy in
 * WebViewProviderFactoryAdapter.
 */
package com.telsaren.livevideochatcall;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Loads the {@link WebViewProviderFactoryBoundaryInterface}, falling back to a default
 * provider factory when the support library classes are not found.
 */
public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory PROVIDER_FACTORY;
    static {
        WebViewProviderFactory providerFactory;
        try {
            InvocationHandler handler = ActivityHelper.loadProviderFactoryHandler();
            providerFactory = new WebViewProviderFactoryAdapter(
                    (WebViewProviderFactoryBoundaryInterface)
                        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                            WebViewProviderFactoryBoundaryInterface.class,
                            handler));
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access, invocation and missing-method failures are rethrown unchecked; thrown from a
            // static initializer, they surface as ExceptionInInitializerError, and later uses of
            // the class fail with NoClassDefFoundError.
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // A missing class selects IncompatibleApkWebViewProviderFactory, so initialization
            // still completes.
            providerFactory = new IncompatibleApkWebViewProviderFactory();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        PROVIDER_FACTORY = providerFactory;
    }
}
