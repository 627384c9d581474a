/*
 * Runtime-retained annotation selecting a ModeType, which defaults to ModeType.DEFAULT when not
 * given.
 */
package com.telsaren.livevideochatcall;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModeAnnotation {
   ModeType mode() default ModeType.DEFAULT;
}
