package com.telsaren.livevideochatcall;

import androidx.lifecycle.MutableLiveData;

/** A one-shot event value screens observe (info/error messages of the room). */
public final class EventLiveData extends MutableLiveData<Object> {
}
