/*
 * Binder connection callback whose behavior is chosen by type. For type 0 the target is an
 * ApiEndpoint. On connect, its pending message deque is drained into a list, and that list goes to
 * a QueuedItemsTask launched in the endpoint's coroutine scope. Disconnect does nothing further.
 * For any other type the target is a TestingBillingClient. Connect stores the override service
 * built from the binder, sets connectionState to 2 and logs an API success event. Disconnect
 * clears that service and sets the state back to 0.
 */
package com.telsaren.livevideochatcall;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.google.android.gms.internal.play_billing.zzau;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzkd;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object target;
    public final int type;

    /**
     * The target's class must match the type: ApiEndpoint for 0, TestingBillingClient otherwise.
     * If it does not, the casts in both callbacks throw ClassCastException.
     */
    public BillingServiceConnection(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // type 0 serves an ApiEndpoint, any other type the billing override service
    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        switch (this.type) {
            case 0:
                {
                    ApiEndpoint endpoint = (ApiEndpoint) this.target;
                    ((LinkedBlockingDeque) endpoint.pendingMessages).size();
                    new Messenger(binder);
                    ArrayList list = new ArrayList<>();
                    ((LinkedBlockingDeque) endpoint.pendingMessages).drainTo(list);
                    CoroutineLauncher.launch(NullChecks.scopeOf((ExecutionContext) endpoint.coroutineContext), null, new QueuedItemsTask(endpoint, list, null), 3);
                    return;
                }
            default:
                {
                    zze.zzk("BillingClientTesting", "Billing Override Service connected.");
                    ((TestingBillingClient) this.target).overrideService = zzau.zzc(binder);
                    ((TestingBillingClient) this.target).connectionState = 2;
                    BillingClientBase client = (TestingBillingClient) this.target;
                    client.getClass();
                    zzkd apiSuccess = BillingEventFactory.apiSuccess(26);
                    Objects.requireNonNull(apiSuccess, "ApiSuccess should not be null");
                    ((BillingLogger) client.billingLogger).logApiSuccess(apiSuccess);
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.type) {
            case 0:
                {
                    ((ApiEndpoint) this.target).getClass();
                    return;
                }
            default:
                zze.zzl("BillingClientTesting", "Billing Override Service disconnected.");
                ((TestingBillingClient) this.target).overrideService = null;
                ((TestingBillingClient) this.target).connectionState = 0;
                return;
        }
    }
}
