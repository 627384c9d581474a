/*
 * Callbacks for the main screen. One reacts to consent changes. One renders a loaded native ad
 * into the bottom frame. One turns a finished review-info request into an in-app review flow. Each
 * callback reads and writes fields of the owning activity, so those fields must exist before the
 * callback fires.
 */
package com.telsaren.livevideochatcall

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentInformation
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct

class LiveTalkMainListener(@JvmField val activity: LiveTalkMainAct) : OnCompleteListener<Any?>, NativeAd.OnNativeAdLoadedListener {
    /**
     * Ads start only when consent allows them. Separately, the options menu is rebuilt when
     * privacy options are required.
     */
    fun onConsentUpdated() {
        val consentManager = activity.consentManager
        val consentInformation = consentManager!!.consentInfo
        if (consentInformation.canRequestAds()) {
            activity.initAds()
        }
        val consentManager2 = activity.consentManager
        val consentInformation2 = consentManager2!!.consentInfo
        if (consentInformation2.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.invalidateOptionsMenu()
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val str = LiveTalkMainAct.rateCount
        val spaceText = activity.spaceText
        spaceText!!.setVisibility(View.GONE)
        val inflate = activity.getLayoutInflater().inflate(R.layout.google_native, null as ViewGroup?)
        val nativeAdView = inflate.findViewById<View>(R.id.native_ads) as NativeAdView
        nativeAdView.setIconView(nativeAdView.findViewById<View>(R.id.appinstall_app_icon))
        nativeAdView.setHeadlineView(nativeAdView.findViewById<View>(R.id.appinstall_headline1))
        nativeAdView.setBodyView(nativeAdView.findViewById<View>(R.id.appinstall_body))
        val mediaView = nativeAdView.findViewById<View>(R.id.ad_media) as MediaView
        val layoutParams = mediaView.getLayoutParams()
        // The media height is the larger of one sixth of the screen height and 250. For example, a
        // screen of 1800 gives 300, while a screen of 1200 gives 200, which is raised to 250.
        val iIsGetScreenHeight = activity.screenHeight / 6
        if (iIsGetScreenHeight > 250) {
            layoutParams.height = iIsGetScreenHeight
        } else {
            layoutParams.height = 250
        }
        // A width of -1 is MATCH_PARENT, so the media fills the width of its container.
        layoutParams.width = -1
        mediaView.setLayoutParams(layoutParams)
        nativeAdView.setMediaView(mediaView)
        nativeAdView.setCallToActionView(nativeAdView.findViewById<View>(R.id.appinstall_call_to_action))
        // A missing icon is removed from layout with GONE. A missing body or call to action below
        // uses INVISIBLE, so those views still take up space.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView()!!.setVisibility(View.GONE)
        } else {
            (nativeAdView.getIconView() as ImageView).setImageDrawable(nativeAd.getIcon()!!.getDrawable())
            nativeAdView.getIconView()!!.setVisibility(View.VISIBLE)
        }
        (nativeAdView.getHeadlineView() as TextView).setText(nativeAd.getHeadline())
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView()!!.setVisibility(View.INVISIBLE)
        } else {
            nativeAdView.getBodyView()!!.setVisibility(View.VISIBLE)
            (nativeAdView.getBodyView() as TextView).setText(nativeAd.getBody())
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView()!!.setVisibility(View.INVISIBLE)
        } else {
            nativeAdView.getCallToActionView()!!.setVisibility(View.VISIBLE)
            (nativeAdView.getCallToActionView() as TextView).setText(nativeAd.getCallToAction())
        }
        // Registering the ad with its view comes after every asset view is set. The old content of
        // the frame is then replaced by this single ad.
        nativeAdView.setNativeAd(nativeAd)
        activity.bottomAdFrame!!.removeAllViews()
        activity.bottomAdFrame!!.addView(inflate)
    }

    public override fun onComplete(task: Task<Any?>) {
        val str = LiveTalkMainAct.rateCount
        if (task.isSuccessful()) {
            // The review flow starts only when the request succeeded and returned non-null info. A
            // failed task is ignored.
            activity.reviewInfo = task.getResult() as ReviewInfo?
            if (activity.reviewInfo != null) {
                val manager = activity.reviewManager
                val info = activity.reviewInfo
                val contextWrapper = activity
                val taskWait = manager!!.launchReviewFlow(contextWrapper, info!!)
                // MultiTypeHandler with code 2 is attached to the launch task as its completion
                // listener.
                val onCompleteListener = MultiTypeHandler(2)
                @Suppress("UNCHECKED_CAST")
                taskWait.addOnCompleteListener(onCompleteListener as OnCompleteListener<Void>)
            }
        }
    }
}
