package com.telsaren.livevideochatcall;

import android.content.Context;
import android.os.UserManager;

/**
 * Checks whether the current user is unlocked.
 */
public abstract class DeviceUnlockChecker {
  public static boolean isUnlocked(Context context) {
    // UserManager reports false until the user has unlocked once since boot.
    return context.getSystemService(UserManager.class).isUserUnlocked();
  }
}
