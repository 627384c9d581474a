package com.telsaren.livevideochatcall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.telsaren.livevideochatcall.AllActivty.CreateActivity
import com.telsaren.livevideochatcall.AllActivty.JoinActivity
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk
import com.telsaren.livevideochatcall.util.MainApplication
import io.github.crow_misia.mediasoup.Consumer
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashSet

class TaskCallbackDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : ComponentFactory, Continuation<Any?, Any?>, NativeAd.OnNativeAdLoadedListener, OnCompleteListener<Any?>, ConsentInformation.OnConsentInfoUpdateSuccessListener, ValueSink, ResultCallback, SynchronizationGuard.CriticalSection<Any?> {

    constructor(gate: TaskGate, id: String) : this(12, id, gate)

    override fun forwardToBoth(state: ViewPagerState) {
        (first as ValueSink).forwardToBoth(state)
        (second as ValueSink).forwardToBoth(state)
    }

    override fun OooO0o(container: RoomSession): Any? {
        when (kind) {
            0 -> {
                val sectionName = first as String
                val binding = second as ComponentBinding
                try {
                    Trace.beginSection(sectionName)
                    return binding.factory.OooO0o(container)
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val context = container.get(Context::class.java) as Context
                val version = (second as NameProvider).provide(context)
                return ResultInfo(first as String, version)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            15 -> {
                return Uploader.OooO0o0(first as Uploader, second as Iterable<*>)
            }
            else -> {
                val uniqueBackendToRequestsMap = second as HashMap<*, *>
                return Uploader.OooO0oo(first as Uploader, uniqueBackendToRequestsMap)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        (first as IntentHandler).handle(second as Intent)
    }

    override fun onConsentInfoUpdateSuccess() {
        val dismissHandler = ConsentFormDismissHandler(second as LiveTalkMainListener)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(first as Activity, dismissHandler)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val container = second
        val host = first

        // Fills the small native ad layout and puts it into the container
        fun showAd(inflated: View) {
            val adView = inflated as NativeAdView
            adView.iconView = adView.findViewById<View>(R.id.appinstall_app_icon)
            adView.headlineView = adView.findViewById<View>(R.id.appinstall_headline1)
            adView.bodyView = adView.findViewById<View>(R.id.appinstall_body)
            adView.callToActionView = adView.findViewById<View>(R.id.appinstall_call_to_action)

            (adView.headlineView as TextView).text = ad.headline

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

            adView.setNativeAd(ad)
            val group: ViewGroup = container as FrameLayout
            group.removeAllViews()
            group.addView(adView)
        }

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

    private fun handleConnectionResult(task: Task<*>): Any {
        val configFetchHandler = first as ConfigFlag
        val connectionTask = second as Task<HttpURLConnection>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            synchronized(configFetchHandler) {
                configFetchHandler.connecting = true
            }
            connection = connectionTask.result
            val code = connection!!.responseCode
            responseCode = code
            if (code == 200) {
                synchronized(configFetchHandler) { configFetchHandler.retriesRemaining = 8 }
                configFetchHandler.metadataStore
                    .setBackoff(0, FetchMetadataStore.NO_BACKOFF)
                val configFetchResponse = configFetchHandler.beginStream(connection)
                configFetchResponse.listen()
            }
        } catch (e: IOException) {
            // connection failures are handled by the retry logic below
        } finally {
            ConfigFlag.closeConnection(connection)
            synchronized(configFetchHandler) { configFetchHandler.connecting = false }
            val code = responseCode
            val isRetryable = code == null || ConfigFlag.isRetryable(code)
            if (isRetryable) {
                configFetchHandler.updateBackoff(Date(configFetchHandler.clock.currentTimeMillis()))
            }
            if (isRetryable || code == 200) {
                configFetchHandler.scheduleRetry()
            } else {
                val message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    code
                )
                val errorMessage = if (code == 403)
                    ConfigFlag.parseErrorMessage(connection!!.errorStream)
                else
                    message
                ServiceException(code!!, errorMessage, 0)
                configFetchHandler.reportError()
            }
        }
        return Tasks.forResult(null)
    }

    fun onPurchasesUpdated(billingResult: BillingResultInfo) {
        if (billingResult.responseCode == 0) {
            val productIds = Purchase_activity_ltalk.productIds
            val size = productIds.size
            val purchase = first as Purchase
            val activity = second as Purchase_activity_ltalk
            for (i in 0 until size) {
                purchase.products[0] == productIds[activity.selectedIndex]
            }
            val productId = purchase.products[0]
            purchase.purchaseToken
            activity.runOnUiThread(DispatchRunnable(21, productId, activity))
            return
        }
        ToastHelper.logEvent(MainApplication.analytics, "purchase_fail")
    }

    override fun onResult(o: Any?) {
        val holder = o as SyncMapHolder
        when (kind) {
            13 -> {
                val oo = holder.entries[(first as String)]
                if (oo == null) {
                    ErrorReporter.reportMissing()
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
                holder.entries[(first as String)] = oo
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                val configFetchHandler = first as ConfigHolder2
                val fetchTime = second as Date
                if (task.isSuccessful) {
                    val store = configFetchHandler.metadataStore
                    synchronized(store.lock) {
                        store.prefs.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FetchException) {
                            val store = configFetchHandler.metadataStore
                            synchronized(store.lock) {
                                store.prefs.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val store = configFetchHandler.metadataStore
                            synchronized(store.lock) {
                                store.prefs.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
            2 -> {
                val configFetchHandler = first as ConfigHolder2
                val customHeaders = second as HashMap<*, *>
                return configFetchHandler.fetch(task, 0L, customHeaders)
            }
            3 -> return handleConnectionResult(task)
            else -> {
                val gate = second as TaskGate
                val id = first as String
                synchronized(gate) {
                    (gate.pending as PendingTaskMap).remove(id)
                    return task
                }
            }
        }
    }
}
