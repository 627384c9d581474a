package com.telsaren.livevideochatcall;

import androidx.lifecycle.MutableLiveData;

/** The meeting's state value screens observe. */
public final class MeetingLiveData extends MutableLiveData<Object> {
}
