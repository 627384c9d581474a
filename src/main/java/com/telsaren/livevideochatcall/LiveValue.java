/*
 * Stores a value made by the factory at construction; dispatchTo passes the current value to a
 * callback and then re-posts it.
 */
package com.telsaren.livevideochatcall;

public final class LiveValue
    extends ViewModelBase
{
    public LiveValue(MultiTypeHandler factory)
    {
        setValue(factory.createByKind());
    }

    public final void dispatchTo(ResultCallback consumer)
    {
        Object obj = super.getValue();
        consumer.onResult(obj);
        postValue(obj);
    }
}
