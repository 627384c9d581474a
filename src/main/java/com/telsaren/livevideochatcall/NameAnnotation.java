/*
 * Runtime-retained annotation carrying one required string value with no default.
 */
package com.telsaren.livevideochatcall;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NameAnnotation {

    String value();
}
