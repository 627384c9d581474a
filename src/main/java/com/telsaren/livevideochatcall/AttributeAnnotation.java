/*
 * Runtime-retained annotation carrying Jackson JsonAppend attribute and property descriptors plus
 * a prepend flag; each member defaults to empty or false.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.annotation.JsonAppend;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AttributeAnnotation {

   JsonAppend.Attr[] attrs() default {};

   JsonAppend.Prop[] props() default {};

   boolean prepend() default false;
}
