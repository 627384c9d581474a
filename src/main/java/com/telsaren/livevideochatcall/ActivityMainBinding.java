package com.telsaren.livevideochatcall;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of R.layout.activity_talk_lang that the language screen keeps: the root, the ad container,
 * the big and small native frames, the confirm button, the close button, the language grid and
 * the text-space frame.
 */
public final class ActivityMainBinding {
    public final RelativeLayout root;
    public final LinearLayout adsContainer;
    public final FrameLayout bigNativeFrame;
    public final TextView click;
    public final ImageView closeButton;
    public final FrameLayout smallNativeFrame;
    public final RecyclerView languageList;
    public final FrameLayout textSpaceFrame;

    public ActivityMainBinding(RelativeLayout root, LinearLayout adsContainer, FrameLayout bigNativeFrame, TextView click,
                               ImageView closeButton, FrameLayout smallNativeFrame, RecyclerView languageList,
                               FrameLayout textSpaceFrame) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.bigNativeFrame = bigNativeFrame;
        this.click = click;
        this.closeButton = closeButton;
        this.smallNativeFrame = smallNativeFrame;
        this.languageList = languageList;
        this.textSpaceFrame = textSpaceFrame;
    }
}
