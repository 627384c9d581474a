/*
 * Runtime-retained annotation holding a string array that defaults to empty.
 */
package com.telsaren.livevideochatcall;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringListAnnotation {
   String[] value() default {};
}
