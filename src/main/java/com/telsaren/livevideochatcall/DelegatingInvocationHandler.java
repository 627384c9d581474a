/*
 * Forwards calls made on a proxy to a delegate object. The called method's declaring type is
 * looked up by name through the delegate's own class loader, so the delegate need not share the
 * proxy's Class object for that type.
 */
package com.telsaren.livevideochatcall;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public DelegatingInvocationHandler(ProxyDelegate brokenInterfaceProxy) {
        this.delegate = brokenInterfaceProxy;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.delegate;
        String name = method.getDeclaringClass().getName();
        ClassLoader classLoader = target.getClass().getClassLoader();
        // 通过目标对象自己的类加载器查找同名方法并调用
        try {
            // Parameter types are the proxy side's Class objects, so the lookup succeeds only when
            // they are the same classes for the delegate; otherwise the failure is wrapped below.
            return Class.forName(name, true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets the delegate's own exception reach the caller unchanged.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
