/*
 * Runtime-retained annotation holding one enabled flag, which defaults to true when omitted.
 */
package com.telsaren.livevideochatcall;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EnabledFlagAnnotation {
   boolean enabled() default true;
}
