/*
 * Mutable state for one window feature's panel: its menu and presenter, themed context, decor and
 * shown views, gravity and animations, open, prepared and refresh flags, and a saved menu Bundle.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class PanelFeatureState {
    public int background;
    public MenuBuilder menu;
    public boolean isOpen;
    public View shownPanelView;
    public int windowAnimations;
    public int featureId;
    public View createdPanelView;
    public boolean isPrepared;
    public MenuPresenter menuPresenter;
    public DismissibleContentFrameLayout decorView;
    public Bundle frozenMenuState;
    public ContextThemeWrapper themedContext;
    public int gravity;
    public boolean refreshDecorView;
    public boolean refreshMenuContent;
    public boolean wasLastOpen;
}
