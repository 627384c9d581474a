/*
 * Adapts one untyped delegate to three roles: it finishes a billing proxy activity with its
 * result, it acts as a WebView provider factory whose outputs are wrapped by CoroutineSuspender,
 * and it pages a controller's ViewPager2 back one item. Each method casts the delegate to the type
 * that method expects.
 */
package com.telsaren.livevideochatcall;

import android.content.Intent;
import android.os.ResultReceiver;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zze;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class CallbackAdapter implements ResultHandler, ProviderFactory, ActionHandler {

    /**
     * Its runtime type must match the interface method being called, because every method casts it
     * without checking.
     */
    public Object delegate;

    public CallbackAdapter(Object obj) {
        this.delegate = obj;
    }


    @Override
    public void handleResult(Object proxyResult) {
        ProxyResult p2 = (ProxyResult) proxyResult;
        ProxyBillingActivityV2 context = (ProxyBillingActivityV2) delegate;
        Intent intent = p2.intent;
        // The billing response code is read from the intent, separately from the activity result
        // code.
        int i = zze.zzf(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = context.Oooo00o;
        // With no receiver the code is dropped, but the activity still finishes.
        if (resultReceiver != null) {
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        int resultCode = p2.resultCode;
        // Logs unless the result is RESULT_OK (-1) and the response code is 0; e.g. -1 with code 0
        // logs nothing, while 0 with code 0 logs.
        if (resultCode != -1 || i != 0) {
            zze.zzl(
                    "ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode "
                            + resultCode
                            + " and billing's responseCode: "
                            + i);
        }
        context.finish();
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) CoroutineSuspender.wrap(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) CoroutineSuspender.wrap(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public boolean perform(View v2, ViewCommandArgs arguments) {
        // Targets the page before the one shown on v2; from page 0 this gives -1.
        int n2 = ((ViewPager2) v2).getCurrentItem() - 1;
        PagerController controller = (PagerController) delegate;
        ViewPager2 viewPager2 = (ViewPager2) controller.pager;
        // Pages only when the controller pager's OooOooo flag is set, yet reports the command
        // handled either way.
        if (viewPager2.OooOooo) {
            viewPager2.OooO0O0(n2, true);
        }
        return true;
    }

    public CallbackAdapter() {}
}
