/*
 * Abstract base that builds its serializer superclass with a null argument.
 */
package com.telsaren.livevideochatcall;

public abstract class EmptyBase extends StringLikeSerializer
{
    protected EmptyBase()
    {
        super(null);
    }
}
