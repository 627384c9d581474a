/*
 * Member-less marker annotation with default CLASS retention, so runtime reflection cannot see it.
 */
package com.telsaren.livevideochatcall;

public @interface MarkerAnnotation3 {
}
