/*
 * MutableLiveData subclass declaring no members of its own.
 */
package com.telsaren.livevideochatcall;

public class ViewModelBase extends androidx.lifecycle.MutableLiveData {
}
