/*
 * AnnotatedType uses this annotation to mean that no qualifier is attached.
 */
package com.telsaren.livevideochatcall;

public @interface MarkerAnnotation2
{
}
