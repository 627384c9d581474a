/*
 * Loads and shows native ads for the language screen, or house ads for other apps in their place.
 * loadNativeAd starts one request through AdLoader, and its handlers leave the loaded ad in
 * ActivityHolder, which showNativeAd later reads and binds into a big or small ad layout. The two
 * clone methods instead fill a layout from the remote-config more-apps list, advancing the shared
 * ActivityHolder.cloneAdPosition on each call so successive calls show different entries. Each
 * show method hides TalkLangActivity's spacer views and replaces the frame's contents, and each
 * clone tap target leads to openUrl.
 */
package com.telsaren.livevideochatcall

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.telsaren.livevideochatcall.AllActivty.SplashActivity
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video

object AdViewHelper {

    @JvmStatic
    fun loadNativeAd(activity: Activity, id: String?){
        if (!ActivityHolder.adsRemoved) {
            // The flag is set before loading, so this call starts at most one request while it
            // stays true; AdLoadListener2 clears it after a failed load.
            if (!ActivityHolder.talkLangNativeAdRequested) {
                ActivityHolder.talkLangNativeAdRequested = true

                FirebaseAnalytics.getInstance(activity)

                val builder = AdLoader.Builder(activity, id)

                val extras = Bundle()
                // The rating travels as a network extra through the AdMob adapter, so AdMob
                // applies it to this request.
                extras.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating)
                val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()


                // The language-screen handlers (screen type 1) store the ad and its loaded flag in
                // ActivityHolder and show it once the screen's frames exist.
                val adLoader = builder.forNativeAd(NativeAdLoadedHandler(activity, 1))
                    .withAdListener(AdLoadListener2(activity, 1)).build()

                // The load runs asynchronously: this method returns at once and the outcome
                // reaches only the handler or listener above.
                adLoader.loadAd(adRequest)
            }
        }

    }


    @JvmStatic
    fun showBigNativeCloneAd(activity : Activity, big_native_frame: FrameLayout){
        TalkLangActivity.spaceText!!.visibility = View.GONE
        TalkLangActivity.space!!.visibility = View.GONE
        val inflater = activity.layoutInflater
        // Inflated without a parent, so the view gets no parent layout params until it is added to
        // the frame below.
        @SuppressLint("InflateParams") val adView = inflater.inflate(R.layout.google_native_clone, null)
        val appMediaImgList = adView.findViewById<ImageView>(R.id.appinstall_app_icon)
        val headline1 = adView.findViewById<TextView>(R.id.appinstall_headline1)
        val bodyText = adView.findViewById<TextView>(R.id.appinstall_body)
        val viewAdTxt = adView.findViewById<RelativeLayout>(R.id.view_ad)
        val viewAdStaticTxt = adView.findViewById<TextView>(R.id.appinstall_call_to_action)
        // Clearing first keeps a single ad in the frame when this runs again.
        big_native_frame.removeAllViews()
        big_native_frame.addView(adView)
        // Rotate through the more-apps list.
        ActivityHolder.cloneAdPosition += 1
        // The list must be non-empty. With three entries, position 2 becomes 3, equals the size
        // and wraps to 0, while position 0 becomes 1. The index moves before display, so the
        // stored position is the entry now on screen.
        if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size == ActivityHolder.cloneAdPosition) {
            ActivityHolder.cloneAdPosition = 0
        }
        // Captured in a local so the click listeners open the entry shown here even after a later
        // call moves cloneAdPosition.
        val pos = ActivityHolder.cloneAdPosition
        // Image loads are skipped once the activity is finishing, so Glide is not tied to a screen
        // that is closing; the text fields are still set.
        if (!activity.isFinishing) Glide.with(activity).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].appIcon).into(appMediaImgList)
        headline1.text = RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].appName
        bodyText.text = RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].appDescription
        viewAdStaticTxt.text = "Install"
        val viewAdImage = adView.findViewById<ImageView>(R.id.ad_media)
        val Lpm = viewAdImage.layoutParams
        // The height is a fifth of the screen height, with a floor of 300 px. Height 1280 gives 256,
        // so 300 is used. Height 2000 gives 400.
        val viewh = TalkLangActivity.screenHeight / 5
        if (viewh > 300) Lpm.height = viewh
        else
            Lpm.height = 300
        Lpm.width = ViewGroup.LayoutParams.MATCH_PARENT
        viewAdImage.layoutParams = Lpm
        if (!activity.isFinishing) Glide.with(activity).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].appBanner).into(viewAdImage)

        // The button, the container and the banner all open the same link; redirectLink is checked
        // with !! only at tap time, so a null link throws then.
        viewAdStaticTxt.setOnClickListener {
            openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].redirectLink!!)
        }
        viewAdTxt.setOnClickListener {
            openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].redirectLink!!)
        }
        viewAdImage.setOnClickListener {
            openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].redirectLink!!)
        }
        if (SplashActivity.cloneAdsEnabled) {
        }

    }


    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        // Only ActivityNotFoundException, raised when no app handles the VIEW intent, is caught
        // and logged; other exceptions reach the caller.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }




    @JvmStatic
    val binding: ActivityMainBinding
        get() = TalkLangActivity.binding

    @JvmStatic
    fun showNativeAd(context: Activity, framelayout: FrameLayout) {
        TalkLangActivity.spaceText!!.visibility = View.GONE
        TalkLangActivity.space!!.visibility = View.GONE
        val adView: NativeAdView
        adView = if (ActivityHolder.languageNativeBigNativeShow == "yes") {

            val inflater = context.layoutInflater
            inflater.inflate(R.layout.google_native, null) as NativeAdView
        } else {

            val inflater = context.layoutInflater
            inflater.inflate(R.layout.small_google_native, null) as NativeAdView
        }
        val mNativeAd: NativeAd = ActivityHolder.talkLangNativeAd

        // Registering each asset view with NativeAdView lets the SDK attribute taps and
        // impressions to the ad.
        adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
        adView.headlineView = adView.findViewById(R.id.appinstall_headline1)
        adView.bodyView = adView.findViewById(R.id.appinstall_body)
        if (ActivityHolder.languageNativeBigNativeShow == "yes") {
            val videoView = adView.findViewById<MediaView>(R.id.ad_media)
            val Lpm = videoView.layoutParams
            val viewh = TalkLangActivity.screenHeight / 5
            if (viewh > 300) Lpm.height = viewh
            else

                Lpm.height = 300
            Lpm.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoView.layoutParams = Lpm
            videoView.setOnHierarchyChangeListener(MediaViewHierarchyListener())
            adView.mediaView = videoView
        }

        adView.callToActionView = adView.findViewById(R.id.appinstall_call_to_action)
        // A missing icon hides its view with GONE so it takes no space, while a missing body or
        // call to action below uses INVISIBLE and keeps its space.
        if (mNativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(mNativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        (adView.headlineView as TextView).text = mNativeAd.headline
        if (mNativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = mNativeAd.body
        }

        if (mNativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = mNativeAd.callToAction
        }

        // Called after every asset view is assigned and filled, so the registered views are the
        // ones the ad binds to.
        adView.setNativeAd(mNativeAd)
        framelayout.removeAllViews()
        framelayout.addView(adView)
    }

    @JvmStatic
    fun showSmallNativeCloneAd(activity: Activity, frameLayout: FrameLayout){
        FirebaseAnalytics.getInstance(activity)
        TalkLangActivity.spaceText!!.visibility = View.GONE
        TalkLangActivity.space!!.visibility = View.GONE
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val adView =
            inflater.inflate(R.layout.small_native_clone, null)
        val appMediaImgList = adView.findViewById<ImageView>(R.id.appinstall_app_icon)
        val headline1 = adView.findViewById<TextView>(R.id.appinstall_headline1)
        val bodyText = adView.findViewById<TextView>(R.id.appinstall_body)
        val viewAdStaticTxt = adView.findViewById<TextView>(R.id.appinstall_call_to_action)
        val linearLayout = adView.findViewById<LinearLayout>(R.id.adview)
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
        // Rotate through the more-apps list.
        ActivityHolder.cloneAdPosition += 1
        // Both clone methods share cloneAdPosition, so mixing them still steps through the list
        // one entry per call.
        if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size == ActivityHolder.cloneAdPosition) {
            ActivityHolder.cloneAdPosition = 0
        }
        val pos = ActivityHolder.cloneAdPosition
        if (!activity.isFinishing) Glide.with(activity).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].appIcon).into(appMediaImgList)
        headline1.text = RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].appName
        bodyText.text = RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].appDescription


        viewAdStaticTxt.setOnClickListener {
            openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].redirectLink!!)
        }

        linearLayout.setOnClickListener {
            openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].redirectLink!!)
        }

        appMediaImgList.setOnClickListener {
            openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo[pos].redirectLink!!)
        }
        if (SplashActivity.cloneAdsEnabled) {
        }
    }

}
