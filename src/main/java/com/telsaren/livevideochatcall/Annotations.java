/*
 * Lookup contract for annotations keyed by class, plus a membership test and a count.
 */
package com.telsaren.livevideochatcall;

import java.lang.annotation.Annotation;

public interface Annotations {
    Annotation getAnnotation(Class cls);

    boolean hasOneOf(Class[] classes);

    int size();
}
