// Stand-in for Play Billing's proxy activity (not served here): the stand-in never starts it; it only holds the
// result receiver field this app's code reads.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver Oooo00o;
}
