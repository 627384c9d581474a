/*
 * Lets one object act as the listener for consent updates, native ad loads, billing responses and
 * peer store results, so a caller can register the same instance wherever it needs one. Each
 * callback casts first and second to the types its own role expects. A wrong pairing therefore
 * fails with ClassCastException only when that callback fires. The ad path inflates a layout,
 * fills it and swaps it into the container. The result path reads or writes the SyncMapHolder
 * entry keyed by the peer id.
 */
package com.telsaren.livevideochatcall

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.telsaren.livevideochatcall.AllActivty.CreateActivity
import com.telsaren.livevideochatcall.AllActivty.JoinActivity
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk
import com.telsaren.livevideochatcall.util.MainApplication
import io.github.crow_misia.mediasoup.Consumer
import org.json.JSONObject
import java.util.HashSet

/**
 * One callback class for several roles; kind and the two values pick what each callback does.
 * Consent info update (home screen): first is the activity, second its LiveTalkMainListener.
 * Native ad loaded: kind 4 CreateActivity, 7 JoinActivity, any other kind LiveTalkMainAct; first
 * is the activity and second the FrameLayout to fill. Acknowledge response (kind 11): first is the
 * Purchase, second the purchase screen. Participant store (kinds 13 and 14): first is the peer id.
 */
class TaskCallbackDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, AcknowledgePurchaseResponseListener, ResultCallback {

    override fun onConsentInfoUpdateSuccess() {
        // The consent form is loaded and shown with first as the host activity only when the
        // platform reports it is required, and the dismiss result goes to the wrapped listener.
        val dismissHandler = ConsentDismissListener(second as LiveTalkMainListener)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(first as Activity, dismissHandler)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val container = second
        val host = first

        // Fills the small native ad layout and puts it into the container
        fun showAd(inflated: View) {
            // The root of small_google_native must be a NativeAdView, or this cast throws.
            val adView = inflated as NativeAdView
            adView.iconView = adView.findViewById<View>(R.id.appinstall_app_icon)
            adView.headlineView = adView.findViewById<View>(R.id.appinstall_headline1)
            adView.bodyView = adView.findViewById<View>(R.id.appinstall_body)
            adView.callToActionView = adView.findViewById<View>(R.id.appinstall_call_to_action)

            (adView.headlineView as TextView).text = ad.headline

            // A missing body uses INVISIBLE, so it keeps its space, while a missing icon uses GONE
            // and collapses.
            if (ad.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.body
            }

            if (ad.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                adView.iconView!!.visibility = View.VISIBLE
            }

            if (ad.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = ad.callToAction
            }

            // This is called after every asset view is assigned and filled, so the ad is attached
            // to the finished layout.
            adView.setNativeAd(ad)
            val group: ViewGroup = container as FrameLayout
            // Clearing first means a later load replaces the shown ad instead of stacking another
            // one, so the container holds at most one ad view.
            group.removeAllViews()
            group.addView(adView)
        }

        // kind only chooses which activity class host is cast to, and all three branches inflate
        // the same layout. For example, kind 4 with a JoinActivity host throws.
        when (kind) {
            4 -> {
                showAd(
                    (host as CreateActivity)
                        .layoutInflater
                        .inflate(R.layout.small_google_native, null)
                )
            }

            7 -> {
                showAd(
                    (host as JoinActivity)
                        .layoutInflater
                        .inflate(R.layout.small_google_native, null)
                )
            }

            else -> {
                showAd(
                    (host as LiveTalkMainAct)
                        .layoutInflater
                        .inflate(R.layout.small_google_native, null)
                )
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResultInfo) {
        // Only code 0 takes the success path; any other code just logs purchase_fail.
        if (billingResult.responseCode == 0) {
            val productIds = Purchase_activity_ltalk.subscriptionIds
            val size = productIds.size
            val purchase = first as Purchase
            val activity = second as Purchase_activity_ltalk
            for (i in 0 until size) {
                purchase.products[0] == productIds[activity.selectedPlan]
            }
            // Only the first product of the purchase is passed on, so an empty products list would
            // throw here.
            val productId = purchase.products[0]
            purchase.purchaseToken
            // The follow-up runs on the activity's UI thread, because this callback may arrive on
            // another thread.
            activity.runOnUiThread(DispatchRunnable(21, productId, activity))
            return
        }
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "purchase_fail")
    }

    override fun onResult(o: Any?) {
        // o must be a SyncMapHolder; its entries map is keyed by the peer id held in first.
        val holder = o as SyncMapHolder
        when (kind) {
            13 -> {
                val oo = holder.entries[(first as String)]
                // If no entry exists yet for this peer, the consumer id is not stored anywhere;
                // only ErrorReporter.debug is called.
                if (oo == null) {
                    ErrorReporter.debug()
                } else {
                    oo.consumerIds.add((second as Consumer).OooOO0o())
                }
            }
            else -> {
                val oo = SyncEntry()
                val json = second as JSONObject
                json.optString("id")
                json.optString("displayName")
                json.optJSONObject("device")
                    ?.apply {
                        optString("flag")
                        optString("name")
                        optString("version")
                    }
                oo.consumerIds = HashSet()
                // This replaces any existing entry for the same peer, which drops consumer ids
                // collected before.
                holder.entries[(first as String)] = oo
            }
        }
    }

}
