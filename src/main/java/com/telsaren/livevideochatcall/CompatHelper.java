/*
 * Groups static forwarders that each make exactly one platform call and hold no state. They cover
 * the audio capture policy, building WindowInsets and setting its inset types, saving styleable
 * attribute data for RecyclerView and ViewPager2, transition visibility, and starting the
 * screen-share service in the foreground. None checks the platform version, so each needs a device
 * that has the API it calls.
 */
package com.telsaren.livevideochatcall;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import live.videosdk.rtc.android.ScreenShareService;

public abstract class CompatHelper {
    public static void allowAudioCapture(AudioAttributes.Builder builder) {
        // Lets any app capture audio that is played with these attributes.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    /**
     * Starts from a copy of existing insets, so the setters below override only the types they are
     * given.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets inset) {
        builder.setSystemGestureInsets(inset);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets tappableInsets) {
        builder.setTappableElementInsets(tappableInsets);
    }

    public static void saveRecyclerAttributes(RecyclerView recyclerView, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        // Passes 0 as defStyleRes; only defStyleAttr comes from the caller.
        recyclerView.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttr, 0);
    }

    public static void startScreenShareForeground(ScreenShareService service, Notification notification) {
        // The notification id is fixed at 123, and the service declares the media projection type.
        service.startForeground(123, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void setViewTransitionVisibility(int visibility, View view) {
        // Unlike the other helpers, this one takes the visibility first and the view second.
        view.setTransitionVisibility(visibility);
    }

    public static void saveViewPagerAttributes(ViewPager2 viewPager2, Context context, int[] attrs,
                                               AttributeSet attributeSet, TypedArray typedArray) {
        // Both defStyleAttr and defStyleRes are 0 here, whereas the RecyclerView variant takes
        // defStyleAttr from the caller.
        viewPager2.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, 0);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        // Starts from an empty builder rather than copying existing insets.
        return new WindowInsets.Builder();
    }
}
