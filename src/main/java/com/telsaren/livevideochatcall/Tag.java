/*
 * Methodless interface; implementing classes gain a type but no required methods.
 */
package com.telsaren.livevideochatcall;

public interface Tag {
}
