/*
 * Wraps platform WindowInsets in an InsetsImpl picked by SDK level: API 30+, 29, 28, or older. The
 * no-argument constructor uses a plain InsetsImpl. Edge getters read the impl's insets, inset()
 * builds a new instance through an SDK-specific builder, and equality delegates to the impl.
 */
package com.telsaren.livevideochatcall;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat2 {
   public final InsetsImpl mImpl;
   public static WindowInsetsCompat2 CONSUMED;

   /**
    * A null insets argument throws NullPointerException. Root insets and the root view are
    * recorded only when the view is non-null and attached to a window.
    */
   public static WindowInsetsCompat2 toWindowInsetsCompat(WindowInsets insets, View view) {
      WindowInsetsCompat2 result = new WindowInsetsCompat2((WindowInsets)Objects.requireNonNull(insets));
      if (view != null && view.isAttachedToWindow()) {
         WeakHashMap map = ViewStateRegistry.weakViewMap;
         result.mImpl.setRootInsets(ViewInsetsHelper.getRootWindowInsets(view));
         result.mImpl.setRootView(view.getRootView());
      }

      return result;
   }

   public final WindowInsets toWindowInsets() {
      InsetsImpl view = this.mImpl;
      // Returns the platform insets only when the impl is a PlatformInsetsImpl, and null
      // otherwise.
      return view instanceof PlatformInsetsImpl ? ((PlatformInsetsImpl)view).platformInsets : null;
   }

   public WindowInsetsCompat2(WindowInsets insets) {
      if (Build.VERSION.SDK_INT >= 30) {
         this.mImpl = new ConsumedInsetsCompat(this, insets);
      } else if (Build.VERSION.SDK_INT >= 29) {
         this.mImpl = new InsetsImplApi29(this, insets);
      } else if (Build.VERSION.SDK_INT >= 28) {
         this.mImpl = new InsetsImplApi28(this, insets);
      } else {
         this.mImpl = new InsetsImplLegacy(this, insets);
      }

   }

   public WindowInsetsCompat2() {
      this.mImpl = new InsetsImpl(this);
   }

   public final int getLeft() {
      return this.mImpl.getInsets().left;
   }

   public final int getTop() {
      return this.mImpl.getInsets().top;
   }

   public final int getRight() {
      return this.mImpl.getInsets().right;
   }

   public final int getBottom() {
      return this.mImpl.getInsets().bottom;
   }

   /**
    * API 28 and older share the legacy builder. The requested edges are given to the builder
    * through onContentSlot, and createStrategy returns the new instance.
    */
   public final WindowInsetsCompat2 inset(int left, int top, int right, int bottom) {
      InsetsBuilder builder;
      if (Build.VERSION.SDK_INT >= 30) {
         builder = new InsetsBuilderApi30(this);
      } else if (Build.VERSION.SDK_INT >= 29) {
         builder = new InsetsBuilderApi29(this);
      } else {
         builder = new InsetsBuilderLegacy(this);
      }

      builder.onContentSlot(EdgeInsets.of(left, top, right, bottom));
      return builder.createStrategy();
   }

   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o instanceof WindowInsetsCompat2) {
            WindowInsetsCompat2 that = (WindowInsetsCompat2)o;
            return Objects.equals(this.mImpl, that.mImpl);
         } else {
            return false;
         }
      }
   }

   public final int hashCode() {
      return this.mImpl == null ? 0 : this.mImpl.hashCode();
   }

   /**
    * Each edge is clamped at zero: left 10 minus 15 gives 0. If no edge changes, the same insets
    * object is returned rather than a new one.
    */
   public static EdgeInsets subtract(EdgeInsets insets, int left, int top, int right, int bottom) {
      int newLeft = Math.max(0, insets.left - left);
      int newTop = Math.max(0, insets.top - top);
      int newRight = Math.max(0, insets.right - right);
      int newBottom = Math.max(0, insets.bottom - bottom);
      return newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom ? insets : EdgeInsets.of(newLeft, newTop, newRight, newBottom);
   }

   static {
      // The consumed sentinel comes from the API 30 implementation when available, otherwise from
      // InsetsImpl.
      if (Build.VERSION.SDK_INT >= 30) {
         CONSUMED = ConsumedInsetsCompat.CONSUMED_INSETS;
      } else {
         CONSUMED = InsetsImpl.CONSUMED;
      }

   }
}
