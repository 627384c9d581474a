/*
 * A single class implements many unrelated callback interfaces, and the kind value fixed at
 * construction picks the branch in the methods that switch on it. createByKind builds holder
 * objects, and onResult clears holders of the matching type. Several callbacks do little beyond
 * null-checking their arguments. encodeList's default branch records a Firebase Analytics event
 * for either an existing purchase or no purchase. The WebRTC Loggable hook forwards log lines to
 * NativeLogger at a priority mapped from the severity.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;
import android.text.Editable;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.webrtc.Loggable;
import org.webrtc.Logging;

public final class MultiTypeHandler implements OnUserEarnedRewardListener, OnCompleteListener, PurchaseResultHandler, ListEncoder, ShapeAppearanceModel.CornerSizeUnaryOperator, TabLayoutMediator.TabConfigurationStrategy, Loggable, ResultCallback, TextInputLayout.LengthCounter {
   // Selects which behaviour the shared callbacks run.
   public final int kind;

   public MultiTypeHandler(int kind) {
      this.kind = kind;
   }

   /**
    * Static; it only validates that both arguments are non-null.
    */
   public static void onPurchaseConsumed(BillingResultInfo billingResult, String purchaseToken) {
      ArrayList ids = Purchase_activity_ltalk.subscriptionIds;
      NullChecks.checkNotNullParameter(billingResult, "billingResult");
      NullChecks.checkNotNullParameter(purchaseToken, "purchaseToken");
   }

   public final void handle(ValueProvider2 provider) {
   }

   /**
    * Kinds 13, 17, 18 and 20 each get their own holder type. Any other kind, including kinds meant
    * for other callbacks here, yields a ListHolder.
    */
   public final Object createByKind() {
      switch(this.kind) {
         case 13:
            return new ResultWrapper();
         case 17:
            return new SimpleHolder();
         case 18:
            return new ArrayListHolder();
         case 20:
            SyncMapHolder ho = new SyncMapHolder();
            // An insertion-ordered map, wrapped so that each call is synchronized.
            ho.entries = Collections.synchronizedMap(new LinkedHashMap());
            return ho;
         default:
            return new ListHolder();
      }
   }

   @Override
   public final int countLength(Editable editable) {
      // A null editable counts as length zero.
      return editable != null ? editable.length() : 0;
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      NullChecks.checkNotNullParameter(tab, "tab");
   }

   @Override
   public final CornerSize apply(CornerSize size) {
      // Only absolute corner sizes are wrapped in a clamped size; relative or other sizes pass
      // through unchanged.
      return size instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) size) : size;
   }

   @Override
   public final void onResult(Object item) {
      // The kind picks which holder type to cast and clear: 15 expects ArrayListHolder, 16 expects
      // ListHolder, and any unlisted kind expects SyncMapHolder. An item of another type throws
      // ClassCastException. Kinds 14, 19 and 22 to 25 do nothing.
      switch(this.kind) {
         case 14:
            return;
         case 15:
            ArrayListHolder arr = (ArrayListHolder)item;
            arr.list.clear();
            return;
         case 16:
            ListHolder holder = (ListHolder)item;
            holder.entries.clear();
            return;
         default:
            SyncMapHolder syc = (SyncMapHolder)item;
            syc.entries.clear();
            return;
         case 19:
            return;
         case 22:
            return;
         case 23:
            return;
         case 24:
            return;
         case 25:
            return;
      }
   }

   @Override
   public final void onComplete(Task task) {
      int rateCount = LiveTalkMainAct.rateCount;
      // The only effect is this null check on the task.
      NullChecks.checkNotNullParameter(task, "task");
   }

   @Override
   public final void onUserEarnedReward(RewardItem item) {
      // Kind 1 and every other kind both end up null-checking the reward item.
      switch(this.kind) {
         case 1: {
            String apiKey = JoinActivity.apiKey;
            NullChecks.checkNotNullParameter(item, "it");
            boolean paused = SplashActivity.paused;
            break;
         }
         default: {
            String token = Share_Video_Activity.token;
            NullChecks.checkNotNullParameter(item, "it");
            boolean paused = SplashActivity.paused;
            break;
         }
      }

   }

   @Override
   public final void onPurchaseResult(BillingResultInfo billingResult, List purchases) {
      // Kind 3 and every other kind both only null-check billingResult; purchases is not checked.
      switch(this.kind) {
         case 3:
            MainApplication instance = MainApplication.instance;
            NullChecks.checkNotNullParameter(billingResult, "billingResult");
            break;
         default:
            ArrayList ids = Purchase_activity_ltalk.subscriptionIds;
            NullChecks.checkNotNullParameter(billingResult, "billingResult");
      }

   }

   @Override
   public final void encodeList(BillingResultInfo billingResult, List purchases) {
      // Kind 4 only validates its arguments. Every other kind goes on to inspect the purchases and
      // log analytics.
      switch(this.kind) {
         case 4:
            NullChecks.checkNotNullParameter(billingResult, "billingResult");
            NullChecks.checkNotNullParameter(purchases, "purchases");
            break;
         default:
            NullChecks.checkNotNullParameter(billingResult, "billingResult1");
            NullChecks.checkNotNullParameter(purchases, "list");
            // Only a zero response code is reported; any other code logs nothing.
            if (billingResult.responseCode == 0) {
               if (purchases.size() > 0) {
                  // An event is logged only when the first purchase's OooO00o() list is non-empty.
                  // The event name is the prefix followed by that list's first entry.
                  if (((Purchase)purchases.get(0)).OooO00o().size() > 0) {
                     String sub = (String)((Purchase)purchases.get(0)).OooO00o().get(0);
                     FirebaseAnalytics analytics = MainApplication.analytics;
                     // Fails fast if MainApplication.analytics has not been set.
                     NullChecks.checkNotNull(analytics);
                     StringBuilder sb = new StringBuilder();
                     sb.append("puract_already_purchase_");
                     sb.append((String)((Purchase)purchases.get(0)).OooO00o().get(0));
                     // The event is sent with an empty Bundle, so all of its information is in the
                     // name.
                     analytics.OooO00o(new Bundle(), sb.toString());
                  }
               } else {
                  // An empty purchase list records the no-purchase event instead.
                  EventLogger.logAnalyticsEvent(MainApplication.analytics, "puract_no_purchase_");
               }
            }
      }

   }

   @Override
   public final void OooO0o0(String message, String tag, Logging.Severity severity) {
      NullChecks.checkNotNull(severity, "severity");
      // A null priority means the severity has no mapping, and the message is dropped.
      Number priority = SeverityMapper.mapSeverity(severity);
      if (priority != null) {
         int level = priority.intValue();
         NativeLogger.logger.log(level, tag, message);
      }
   }
}
