/*
 * Shows a full-screen subscription offer with weekly, monthly and yearly plans, backed by a
 * BillingManager that is built in onCreate and closed in onDestroy. onCreate binds the views and
 * fills the prices from the MainApplication.activities cache, or asks the billing manager for
 * products when that cache is empty. It also wires each view to a numbered listener. onResume
 * queries existing "subs" purchases for as long as shouldQuerySubs stays true. verifyPurchase
 * clears that flag and acknowledges a purchase only when it is purchased and not yet acknowledged.
 */
package com.telsaren.livevideochatcall.AllActivty

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.telsaren.livevideochatcall.BaseActivity
import com.telsaren.livevideochatcall.BillingClientBuilder
import com.telsaren.livevideochatcall.BillingManager
import com.telsaren.livevideochatcall.CloseDialogListener
import com.telsaren.livevideochatcall.ContinuationKey
import com.telsaren.livevideochatcall.EventLogger
import com.telsaren.livevideochatcall.ActivityHelper
import com.telsaren.livevideochatcall.ActivityHolder
import com.telsaren.livevideochatcall.CallableAdapter
import com.telsaren.livevideochatcall.InsetsViewHelper
import com.telsaren.livevideochatcall.PurchaseActivityAction
import com.telsaren.livevideochatcall.PurchaseClickListener
import com.telsaren.livevideochatcall.PurchaseListener
import com.telsaren.livevideochatcall.PurchaseTokenRequest
import com.telsaren.livevideochatcall.R
import com.telsaren.livevideochatcall.TaskCallbackDispatcher
import com.telsaren.livevideochatcall.util.MainApplication

class Purchase_activity_ltalk : BaseActivity() {
    @JvmField var dialogView: View? = null
    @JvmField var restoreText: TextView? = null
    @JvmField var startFreeButton: TextView? = null
    @JvmField var skipButton: ImageView? = null
    @JvmField var termsText: TextView? = null
    @JvmField var weeklyLayout: RelativeLayout? = null
    @JvmField var monthlyLayout: RelativeLayout? = null
    @JvmField var yearlyLayout: RelativeLayout? = null
    /**
     * Launch flags read from the intent extras in onCreate; isFromSettings later decides where
     * onBackPressed goes.
     */
    @JvmField var isFromSettings = false
    @JvmField var isFromSettings22 = false
    @JvmField var isFromSettings33 = false

    @JvmField var weekMoneyText: TextView? = null
    @JvmField var yearMoneyText: TextView? = null
    @JvmField var monthMoneyText: TextView? = null
    @JvmField var yearWeekText: TextView? = null
    @JvmField var monthWeekText: TextView? = null
    @JvmField var weekText: TextView? = null
    @JvmField var bottomYearText: TextView? = null
    @JvmField var bottomYearLayout: LinearLayout? = null
    @JvmField var bottomMonthText: TextView? = null
    @JvmField var bottomMonthLayout: LinearLayout? = null
    @JvmField var bottomWeekText: TextView? = null
    @JvmField var bottomWeekLayout: LinearLayout? = null
    @JvmField var extraLinearLayout: LinearLayout? = null
    @JvmField var policyText2: TextView? = null
    @JvmField var policyText: TextView? = null
    @JvmField var topStatusLayout: RelativeLayout? = null


    /**
     * Gates the subscription query in onResume. onCreate sets it to true and verifyPurchase sets
     * it to false, so once a purchase is being handled, coming back to the screen does not query
     * again.
     */
    @JvmField var shouldQuerySubs = true;
    @JvmField var billingManager: BillingManager? = null
    @JvmField var handler: Handler? = null
    @JvmField var dialog: Dialog? = null
    lateinit var extraLayout: RelativeLayout
    @JvmField val itemList = ArrayList<Any?>()

    /**
     * Starts at 2 and is not changed anywhere in this class.
     */
    @JvmField var selectedPlan = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.applySavedLocale(this)
        setContentView(R.layout.activity_purchaseltalk)

        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION


        startFreeButton = findViewById(R.id.btn_start_free)
        skipButton = findViewById(R.id.skip_button)
        weeklyLayout = findViewById(R.id.weekly)
        monthlyLayout = findViewById(R.id.monthly)
        yearlyLayout = findViewById(R.id.yearly)
        termsText = findViewById(R.id.terms_text)
        restoreText = findViewById(R.id.restore_txt)
        weekMoneyText = findViewById(R.id.week_money)
        monthMoneyText = findViewById(R.id.month_money)
        yearMoneyText = findViewById(R.id.year_money)
        val layout: RelativeLayout = findViewById(R.id.linnnmm)
        yearWeekText = findViewById(R.id.yearweek)
        monthWeekText = findViewById(R.id.monthweek)
        weekText = findViewById(R.id.week_text)
        bottomYearLayout = findViewById(R.id.bottomyare)
        bottomYearText = findViewById(R.id.bottomyaret)
        bottomMonthLayout = findViewById(R.id.bottommonth)
        bottomMonthText = findViewById(R.id.bottomomnthte)
        bottomWeekLayout = findViewById(R.id.bottomweek)
        bottomWeekText = findViewById(R.id.bottomweekt)
        policyText2 = findViewById(R.id.pppolicy2)
        policyText = findViewById(R.id.pppolicy)
        topStatusLayout = findViewById(R.id.topstetus)


        handler = Handler()


        // Each extra defaults to false, so a plain launch with no extras takes the delayed-action
        // branch below.
        isFromSettings = intent.getBooleanExtra("isfromsetting", false)
        isFromSettings22 = intent.getBooleanExtra("isfromsetting22", false)
        isFromSettings33 = intent.getBooleanExtra("isfromsetting33", false)
        // Loads the stored purchase flag into the shared MainApplication.isPurchased before any
        // billing result arrives.
        MainApplication.isPurchased = ActivityHolder.instance
            .getSavedBoolean(this, "IS_PURCHASE_Meet")



        // The skip button is shown only on the two flagged paths, and each path gets a different
        // listener code. Any other launch posts a PurchaseActivityAction to run 3000 ms later
        // instead. Each flag is cleared once it has been used.
        if (isFromSettings22) {
            skipButton!!.visibility = View.VISIBLE
            skipButton!!.setOnClickListener(PurchaseClickListener(this, 3))
            isFromSettings22 = false
        } else if (isFromSettings33) {
            skipButton!!.visibility = View.VISIBLE
            skipButton!!.setOnClickListener(PurchaseClickListener(this, 7))
            isFromSettings33 = false
        } else {
            Handler().postDelayed(PurchaseActivityAction(this, 2), 3000)
        }


        policyText2!!.setOnClickListener(PurchaseClickListener(this, 8))
        policyText!!.setOnClickListener(PurchaseClickListener(this, 9))



        // Push the top bar below the status bar
        val lp =
            topStatusLayout!!.layoutParams as RelativeLayout.LayoutParams
        // getIdentifier returns 0 when the platform has no such dimen, so the top bar then gets a
        // margin of 0.
        val statusBarHeight: Int
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        } else {
            statusBarHeight = 0
        }
        lp.setMargins(0, statusBarHeight, 0, 0)
        topStatusLayout!!.layoutParams = lp


        val billingClientBuilder = BillingClientBuilder(this)
        billingClientBuilder.continuationKey = ContinuationKey(28)
        billingClientBuilder.purchaseListener = PurchaseListener(this, 3)
        billingManager = billingClientBuilder.build()

        if (MainApplication.activities.size > 0) {
            // Cache order does not match plan order: index 1 fills week, index 0 fills month and
            // index 2 fills year.
            weekMoneyText!!.text = "" + MainApplication.activities[1]
            monthMoneyText!!.text = "" + MainApplication.activities[0]
            yearMoneyText!!.text = "" + MainApplication.activities[2]

        } else {
            // With nothing cached, the prices come from the product query, and its result is
            // handled by InsetsViewHelper.
            billingManager!!.getProducts(InsetsViewHelper(this, 22))
        }









        weeklyLayout!!.setOnClickListener(PurchaseClickListener(this, 10))
        monthlyLayout!!.setOnClickListener(PurchaseClickListener(this, 0))
        yearlyLayout!!.setOnClickListener(PurchaseClickListener(this, 1))
        termsText!!.setOnClickListener(CloseDialogListener(2))
        restoreText!!.setOnClickListener(PurchaseClickListener(this, 5))
        startFreeButton!!.setOnClickListener(PurchaseClickListener(this, 6))

        // This repeats the field's initial value so that the first onResume after creation always
        // queries.
        shouldQuerySubs = true;
        EventLogger.logAnalyticsEvent(
            MainApplication.analytics,
            "new_purchase_oncreate"
        )

    }


    override fun onResume() {
        super.onResume()
        ActivityHelper.applySavedLocale(this)

        if (shouldQuerySubs) {

            // Builds a query limited to the "subs" product type; the results are delivered to
            // PurchaseListener with code 0.
            val queryRequest = PurchaseTokenRequest()
            queryRequest.value = "subs"
            billingManager!!.queryPurchases(
                queryRequest.build(),
                PurchaseListener(this, 0)
            )
        }

    }


    fun setDialogViewltalk(dialogView: View) {
        this.dialogView = dialogView
    }


    /**
     * Back does nothing while the skip button is hidden. When the button is visible, a launch from
     * settings opens LiveTalkMainAct with a fade first. Every visible-button path then logs an
     * event and finishes this screen.
     */
    override fun onBackPressed() {
        if (skipButton!!.visibility == View.VISIBLE) {


            if (isFromSettings == true) {
                val b = Bundle()
                MainApplication.analytics!!.OooO00o(
                    b,
                    "purchase_isfromhome_onback"
                );
                startActivity(Intent(this, LiveTalkMainAct::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

            }


            val b = Bundle()
            MainApplication.analytics!!.OooO00o(
                b,
                "purchase__onback"
            );
            finish()

        }
    }




    /**
     * The same immersive flags set in onCreate are applied again each time the window regains
     * focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {

            val decorView = window.decorView
            val uiOptions =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        // Set the content to appear under the navigation bar so that the
                        // content doesn't resize when the bar hides and shows.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        // Hide the nav bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions


        }
    }

    /**
     * Logs the trial press, then requests products; the purchase flow continues inside
     * CallableAdapter.
     */
    fun startFreeTrial() {

        EventLogger.logAnalyticsEvent(
            MainApplication.analytics,
            "press_start_trial"
        )

        billingManager!!.getProducts(CallableAdapter(this))

    }


    /**
     * Called with a single purchase. The flag is cleared first so that a later onResume does not
     * query again while this purchase is handled.
     */
    fun verifyPurchase(purchases: Purchase) {
        shouldQuerySubs = false


        EventLogger.logAnalyticsEvent(
            MainApplication.analytics,
            "purchase_verifySubPurchase"
        )
        // A raw state of 4 marks a pending purchase, anything else counts as purchased
        val state = if (purchases.OooO0OO.optInt(
                "purchaseState",
                Purchase.PurchaseState.PURCHASED
            ) == 4
        )
            Purchase.PurchaseState.PENDING
        else
            Purchase.PurchaseState.PURCHASED


        // optBoolean defaults to true, so a purchase with no "acknowledged" field counts as
        // already acknowledged and is skipped. A purchase with state 1 and acknowledged=false does
        // reach the call.
        if (state == Purchase.PurchaseState.PURCHASED &&

            !purchases.OooO0OO.optBoolean("acknowledged", true)
        ) {
            // Throws IllegalArgumentException when OooO0O0 returns null, so no acknowledge request
            // is ever sent without a token.
            val acknowledgeToken = purchases.OooO0O0()
                ?: throw IllegalArgumentException("Purchase token must be set")
            val verifyPurchaseParams = PurchaseTokenRequest()
            verifyPurchaseParams.value = acknowledgeToken

            // The result is routed to TaskCallbackDispatcher with code 11, together with this
            // purchase and this activity.
            billingManager!!.acknowledgePurchase(
                verifyPurchaseParams,
                TaskCallbackDispatcher(11, purchases, this)
            )




        }
        // Subscriptions are acknowledged, not consumed: no consume call here.


    }

    /**
     * The billing connection is ended before super.onDestroy. The null check covers a destroy that
     * happens before onCreate has built the manager.
     */
    override fun onDestroy() {
        if (billingManager != null) {
            billingManager!!.endConnection()
        }
        super.onDestroy()

    }

    companion object {
        @JvmField
        val subscriptionIds =
            arrayListOf(
                "oneweek_new", "monthly_new", "yearly_new"
            )
    }

}
