/*
 * Receives billing callbacks for a purchase activity and acts on them, with the kind field
 * choosing the branch. In encodeList, kind 0 walks the owned purchases, sending unacknowledged
 * ones to verifyPurchase and stopping at the first acknowledged one. Any other kind handles a
 * restore, posting UI actions and logging analytics events. onPurchaseResult sends each purchase
 * from a successful result to verifyPurchase. onProductDetailsResponse either caches formatted
 * prices in MainApplication.activities or, for kind 1, stores the product details in the activity
 * and builds and launches a billing flow for the selected plan. All UI work is posted as
 * PurchaseActivityAction objects through runOnUiThread.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PurchaseListener implements ListEncoder, PurchaseResultHandler {
    /**
     * Selects the behaviour. encodeList treats 0 as the owned-purchase check and any other value
     * as a restore; onProductDetailsResponse treats 1 as launching a purchase and any other value
     * as loading prices.
     */
    public final int kind;
    public final Purchase_activity_ltalk activity;

    public PurchaseListener(Purchase_activity_ltalk activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void encodeList(BillingResultInfo billingResult, List list) {
        switch (this.kind) {
            case 0:
                Purchase_activity_ltalk activity2 = activity;
                ArrayList list2 = Purchase_activity_ltalk.subscriptionIds;
                NullChecks.checkNotNullParameter(billingResult, "billingResult");
                NullChecks.checkNotNullParameter(list, "list");
                // Only responseCode 0 counts as success; any other code returns without touching
                // the activity.
                if (billingResult.responseCode == 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // A missing purchaseState defaults to 1 and a missing acknowledged flag
                        // defaults to true. State 4 is pending and skipped; an owned purchase still
                        // to acknowledge is verified, and one already acknowledged unlocks premium
                        // as after a purchase.
                        if (purchase.OooO0OO.optInt("purchaseState", 1) != 4 && !purchase.OooO0OO.optBoolean("acknowledged", true)) {
                            activity2.verifyPurchase(purchase);
                        } else if (purchase.OooO0OO.optInt("purchaseState", 1) != 4) {
                            activity2.runOnUiThread(new PurchaseActivityAction(activity2, 1));
                            // Returning here means purchases after the first acknowledged,
                            // non-pending one are never examined, whatever their state.
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                NullChecks.checkNotNullParameter(billingResult, "billingResult1");
                NullChecks.checkNotNullParameter(list, "list");
                if (billingResult.responseCode == 0) {
                    // Action 3 is posted on every successful restore. The size of the list then
                    // selects action 4 when there are purchases, or action 5 when there are none.
                    activity.runOnUiThread(new PurchaseActivityAction(activity, 3));
                    if (list.size() > 0) {
                        FirebaseAnalytics firebaseAnalytics = MainApplication.analytics;
                        NullChecks.checkNotNull(firebaseAnalytics);
                        // The success event is logged by calling OooO00o directly with an empty
                        // Bundle, while the false and fail paths go through
                        // EventLogger.logAnalyticsEvent.
                        firebaseAnalytics.OooO00o(new Bundle(), "purchase_restorePurchases_true");
                        activity.runOnUiThread(new PurchaseActivityAction(activity, 4));
                        return;
                    }
                    activity.runOnUiThread(new PurchaseActivityAction(activity, 5));
                    EventLogger.logAnalyticsEvent(MainApplication.analytics, "purchase_restorePurchase_false");
                    return;
                }
                // A non-zero response code logs purchase_restore_fail and posts no UI action at
                // all.
                EventLogger.logAnalyticsEvent(MainApplication.analytics, "purchase_restore_fail");
                return;
        }
    }

    @Override
    public void onPurchaseResult(BillingResultInfo billingResult, List purchases) {
        ArrayList list = Purchase_activity_ltalk.subscriptionIds;
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        // A null purchases list is accepted and skipped. Each element is cast to Purchase, so an
        // element of any other type throws ClassCastException.
        if (billingResult.responseCode == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Object p = it.next();
                activity.verifyPurchase((Purchase) p);
            }
        }
    }

    public void onProductDetailsResponse(BillingResultInfo billingResult, ArrayList productDetailsList) {
        switch (this.kind) {
            default:
                Purchase_activity_ltalk activity2 = activity;
                ArrayList list = Purchase_activity_ltalk.subscriptionIds;
                NullChecks.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.responseCode == 0) {
                    if (productDetailsList.size() >= 0) {
                        // Clearing first leaves the shared MainApplication.activities list holding
                        // only prices from this response, one per product and in response order.
                        MainApplication.activities.clear();
                        int size = productDetailsList.size();
                        for (int i = 0; i < size; i++) {
                            ArrayList arrayList2 = MainApplication.activities;
                            Object obj = productDetailsList.get(i);
                            List list2 = ((ProductInfo) obj).offerDetails;
                            NullChecks.checkNotNull(list2);
                            // Takes the first offer and its first pricing phase, so a product with
                            // an empty offer list or an empty phase list makes get(0) throw
                            // IndexOutOfBoundsException.
                            Object obj2 = list2.get(0);

                            arrayList2.add(((PricingPhase) ((SubscriptionOffer) obj2).pricingPhases.phaseList.get(0)).formattedPrice);
                        }
                        // Action 0 is posted only when at least one price was collected; an empty
                        // response posts nothing.
                        if (MainApplication.activities.size() > 0) {
                            activity2.runOnUiThread(new PurchaseActivityAction(activity2, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Purchase_activity_ltalk activity3 = activity;
                ArrayList list3 = Purchase_activity_ltalk.subscriptionIds;
                NullChecks.checkNotNullParameter(billingResult, "billingResult");
                // For kind 1, a non-zero response code returns here, leaving itemList unchanged
                // and launching nothing.
                if (billingResult.responseCode != 0) {
                    return;
                }
                // An empty details list also leaves itemList as it was and launches nothing.
                if (productDetailsList.size() > 0) {
                    activity3.getClass();
                    int size2 = productDetailsList.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        if (productDetailsList.size() == Purchase_activity_ltalk.subscriptionIds.size()) {
                            Object obj3 = productDetailsList.get(i2);
                            String productId = ((ProductInfo) obj3).productId;
                            List list4 = Purchase_activity_ltalk.subscriptionIds;
                            Object obj4 = list4.get(activity3.selectedPlan);

                            if (NullChecks.areEqual(productId, obj4) && ((ProductInfo) productDetailsList.get(i2)).offerDetails != null) {
                                List offers = ((ProductInfo) productDetailsList.get(i2)).offerDetails;
                                NullChecks.checkNotNull(offers);
                                offers.size();
                            }
                        }
                    }
                    // itemList is replaced wholesale. selectedPlan indexes it, so selectedPlan
                    // must be below its size or get() throws.
                    activity3.itemList.clear();
                    activity3.itemList.addAll(productDetailsList);
                    if (activity3.itemList.size() > 0) {
                        // selectedPlan picks the entry to buy. For example, with two products and
                        // selectedPlan 1, the second product in the response is launched.
                        Object p = activity3.itemList.get(activity3.selectedPlan);
                        String productName = ((ProductInfo) p).productId;
                        EventLogger.logAnalyticsEvent(MainApplication.analytics, "purchase_service_launch_");
                        Object p2 = activity3.itemList.get(activity3.selectedPlan);
                        NullChecks.checkNotNullExpressionValue(p2, "get(...)");
                        ProductInfo details = (ProductInfo) p2;
                        List list5 = details.offerDetails;

                        // Details without offerDetails throw IllegalStateException before any
                        // request is built.
                        if (list5 == null) {
                            throw new IllegalStateException("Required value was null.".toString());
                        }

                        // offerParams gathers the product details and the offer token from which
                        // the ProductParams below is built.
                        FeatureSet2 offerParams = new FeatureSet2(4, false);
                        offerParams.productDetails = details;
                        // Any one-time offer token set here is then replaced by the first
                        // subscription offer's token. An empty subscription token throws
                        // IllegalArgumentException instead, so a flow that is launched always
                        // carries the subscription token.
                        if (details.getOneTimeOffer() != null) {
                            details.getOneTimeOffer().getClass();
                            String offerToken = details.getOneTimeOffer().offerToken;
                            if (offerToken != null) {
                                offerParams.offerToken = offerToken;
                            }
                        }

                        String subscriptionToken = ((SubscriptionOffer) list5.get(0)).offerToken;
                        if (TextUtils.isEmpty(subscriptionToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        offerParams.offerToken = subscriptionToken;
                        // Hands the details, and then the token, to zzbe.zzc together with the
                        // message for each one's absence. The token branch is always taken here,
                        // because offerDetails was checked non-null above.
                        zzbe.zzc((ProductInfo) offerParams.productDetails,
                                "ProductDetails is required for constructing ProductDetailsParams.");
                        if (((ProductInfo) offerParams.productDetails).offerDetails != null) {
                            zzbe.zzc((String) offerParams.offerToken,
                                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }

                        ArrayList arrayList = new ArrayList();
                        arrayList.add(new ProductParams(offerParams));

                        // The single ProductParams goes through an array, Arrays.asList and
                        // ListWrapper into a new ArrayList. If the result is empty, it throws
                        // IllegalArgumentException before the request is assembled.
                        ArrayList arrayList2 = new ArrayList(new ListWrapper(Arrays.asList(arrayList.toArray(new ProductParams[0]))));
                        boolean z = true ^ arrayList2.isEmpty();
                        if (!z) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }

                        // Each ProductParams entry is passed to ProductDetailsParamsValidator
                        // before it is placed in the request.
                        arrayList2.forEach(new ProductDetailsParamsValidator());
                        BillingFlowRequest flowRequest = new BillingFlowRequest();
                        // hasExtraToken is true only when the list is non-empty and the first
                        // product's extra token string is not empty.
                        flowRequest.hasExtraToken = z && !((ProductParams) arrayList2.get(0)).productInfo.getExtraToken().isEmpty();
                        flowRequest.accountId = null;
                        flowRequest.profileId = null;
                        boolean isEmpty = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
                        boolean isEmpty2 = true ^ TextUtils.isEmpty(null);
                        if (!isEmpty && isEmpty2) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // The update parameters carry no old token and no transaction id, with
                        // mode 0. Together with the null account and profile ids, the request
                        // names only the selected product.
                        ArrayWrapper arrayWrapper = new ArrayWrapper(2);
                        arrayWrapper.oldToken = null;
                        arrayWrapper.mode = 0;
                        arrayWrapper.transactionId = null;
                        flowRequest.updateParams = arrayWrapper;
                        flowRequest.extraItems = new ArrayList<>();
                        flowRequest.optionEnabled = false;
                        // The product list given to the request is whatever zzco.zzk returns for
                        // the checked list.
                        flowRequest.productParamsList = zzco.zzk(arrayList2);

                        BillingManager billingManager = activity3.billingManager;
                        NullChecks.checkNotNull(billingManager);
                        // billingManager must already be set on the activity. The flow is launched
                        // with activity3 as the host, and only afterwards is
                        // ActivityHolder(activity3, 23) registered as the manager's callback.
                        billingManager.launchFlow(activity3, flowRequest);

                        BillingManager billingManager2 = activity3.billingManager;
                        NullChecks.checkNotNull(billingManager2);
                        billingManager2.setCallback(new ActivityHolder(activity3, 23));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
