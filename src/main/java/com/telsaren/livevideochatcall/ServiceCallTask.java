/*
 * Performs one billing service request and always returns a result Bundle instead of throwing. The
 * bound service is read under the manager's lock, and the request is then sent outside the lock
 * with the API version, the app's package name, the billing type, product id and extras. An
 * unbound service, a dead remote object and any other exception each produce a status bundle
 * instead of a service reply, the last two also carrying an error code derived from the exception.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final BillingManager service;
    public final int apiVersion;
    public final String billingType;
    public final String productId;
    public final Bundle extraParams;

    public ServiceCallTask(BillingManager billingManager, int apiVersion, String billingType, String productId, PurchaseListener billingListener, Bundle extraParams) {
        this.service = billingManager;
        this.apiVersion = apiVersion;
        this.billingType = billingType;
        this.productId = productId;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() {
        Bundle result;
        try {
            zzan billingService;
            // The lock is held only while reading the reference, so the remote call does not block
            // other code waiting on it.
            synchronized (service.lock) {
                billingService = service.billingService;
            }
            // 119 is reported when the billing service is not bound
            result = billingService == null ? zze.zzn(BillingResults.SERVICE_DISCONNECTED, 119)
                    : billingService.zzg(apiVersion, service.context.getPackageName(), billingType, productId, null, extraParams);
        } catch (DeadObjectException e) {
            // DeadObjectException is caught before the general Exception because it is a subclass
            // of Exception; swapping the order would report it as a service error instead of a
            // disconnect.
            result = zze.zzo(BillingResults.SERVICE_DISCONNECTED, 5, ErrorCodes.fromException(e));
        } catch (Exception e) {
            result = zze.zzo(BillingResults.SERVICE_ERROR, 5, ErrorCodes.fromException(e));
        }
        return result;
    }
}
