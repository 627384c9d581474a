package com.telsaren.livevideochatcall;

import com.google.firebase.datatransport.TransportRegistrar;
import com.telsaren.livevideochatcall.AllActivty.userSetting;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.logging.HttpLoggingInterceptor;

/** Implements several callback interfaces; the behaviour is selected by the type. */
public final class MultiTypeDispatcher implements Dispatcher2, ComponentFactory, DeviceListener, HttpLoggingInterceptor.Logger, PurchaseResultHandler {
  /**
   * Every interface method switches on this same value independently.
   */
  public final int type;

  public MultiTypeDispatcher(int i) {
    this.type = i;
  }

  @Override
  public void dispatch(Request2 request2, Response2 response2, boolean z) {
    // Types 0 to 2 choose end, cancel and pause. Any other value, including 4 and 5, resumes.
    switch (this.type) {
      case 0:
        request2.onTransitionEnd(response2, z);
        break;
      case 1:
        request2.onTransitionCancel(response2);
        break;
      case 2:
        request2.onTransitionPause(response2);
        break;
      default:
        request2.onTransitionResume(response2);
        break;
    }
  }

  @Override
  public Object create(CallController componentContainer) {
    // Types 4 and 5 choose their own registrar factory, and every other type, including 0 to 3,
    // uses the third.
    switch (this.type) {
      case 4:
        return TransportRegistrar.OooO0OO(componentContainer);
      case 5:
        return TransportRegistrar.OooO0O0(componentContainer);
      default:
        return TransportRegistrar.OooO00o(componentContainer);
    }
  }

  @Override
  public void onEvent(AudioDevice selectedDevice, Set availableDevices) {
    // The cast requires getEntries to return a HashSet, or it throws ClassCastException.
    for (DeviceEntry entry : (HashSet<DeviceEntry>) MeetingFactory.getEntries()) {
      entry.name.equals(selectedDevice.name());
    }
    // Read once into a local so the null check and the call see the same listener.
    DeviceListener listener = MeetingFactory.listener;
    if (listener != null) {
      listener.onEvent(selectedDevice, availableDevices);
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
