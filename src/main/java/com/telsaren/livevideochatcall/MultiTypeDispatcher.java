package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.userSetting;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.logging.HttpLoggingInterceptor;

/** Implements several callback interfaces; the behaviour is selected by the type. */
public final class MultiTypeDispatcher implements HttpLoggingInterceptor.Logger, PurchaseResultHandler {
  /**
   * Every interface method switches on this same value independently.
   */
  public final int type;

  public MultiTypeDispatcher(int i) {
    this.type = i;
  }

  public void onEvent(AudioDevice selectedDevice, Set availableDevices) {
    // The cast requires getDevices to return a HashSet, or it throws ClassCastException.
    for (AudioDeviceEntry entry : (HashSet<AudioDeviceEntry>) MeetingFactory.getDevices()) {
      entry.name.equals(selectedDevice.name());
    }
    // Read once into a local so the null check and the call see the same listener.
    MeetingEventListener2 listener = MeetingFactory.audioDeviceListener;
    if (listener != null) {
      listener.onAudioDeviceChanged(selectedDevice, availableDevices);
    }
  }

  @Override
  public void onPurchaseResult(BillingResultInfo billingResult, List purchases) {
    boolean active = userSetting.isSettingActive;
  }

  @Override
  public void log(String message) {
    ErrorReporter.report();
  }
}
