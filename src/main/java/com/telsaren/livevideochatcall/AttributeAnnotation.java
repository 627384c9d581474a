package com.telsaren.livevideochatcall;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime. Both arrays default to empty, and prepend defaults to false.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AttributeAnnotation {

   AttrSpec[] attrs() default {};

   PropSpec[] props() default {};

   boolean prepend() default false;
}
