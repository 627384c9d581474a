package com.telsaren.livevideochatcall;

/** Callback for setting changes. */
public interface SettingListener {
  /**
   * Called when a setting changed.
   *
   * @param name the setting name.
   * @param value the new setting value.
   */
  void onSettingChanged(String name, boolean value);
}
