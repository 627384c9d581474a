/*
 * Builds ViewModels reflectively from their no-argument constructor and checks whether a
 * CharSequence is Spannable.
 */
package com.telsaren.livevideochatcall;

public class ModelFactory implements TextTypeChecker, ModelCreator, FactoryProvider {
    public static ModelFactory instance;

    /**
     * A null argument fails instanceof and returns false.
     */
    public boolean isSpannableText(CharSequence text) {
        return text instanceof android.text.Spannable;
    }

    @Override
    public androidx.lifecycle.ViewModel createInstance(Class clazz) {
        try {
            Object objNewInstance = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            NullChecks.checkNotNullValue(objNewInstance, "{\n                modelC\u2026wInstance()\n            }");
            // A class that is not a ViewModel throws an unwrapped ClassCastException here.
            return (androidx.lifecycle.ViewModel) objNewInstance;
        } catch (NoSuchMethodException | java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of ".concat(String.valueOf(clazz)), e);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Cannot create an instance of ".concat(String.valueOf(clazz)), e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Cannot create an instance of ".concat(String.valueOf(clazz)), e3);
        }
    }
}
