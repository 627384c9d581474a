/*
 * Abstract subtype of AbstractValueResolver that adds no members, so subclasses must still
 * implement resolveValue.
 */
package com.telsaren.livevideochatcall;

public abstract class AbstractNamedResolver extends AbstractValueResolver {
}
