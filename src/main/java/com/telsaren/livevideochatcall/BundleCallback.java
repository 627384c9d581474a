/*
 * Single-method callback that receives a Bundle paired with a String.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;

public interface BundleCallback {
    void onMessage(Bundle bundle, String str);
}
