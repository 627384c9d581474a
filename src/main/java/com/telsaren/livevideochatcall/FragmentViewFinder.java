/*
 * View finder for a DialogFragment. It uses the wrapped finder whenever that finder has a view,
 * and otherwise asks the fragment's onFindViewById. hasView is true if either source reports a
 * view.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewFinder extends ViewFinder {
    public final ViewFinder fallbackFinder;
    public final DialogFragment fragment;


    public FragmentViewFinder(DialogFragment dialogFragment, ViewFinder viewFinder) {
        this.fragment = dialogFragment;
        this.fallbackFinder = viewFinder;
    }

    @Override
    public final View findView(int i) {
        if (this.fallbackFinder.hasView()) {
            return this.fallbackFinder.findView(i);
        }
        return this.fragment.onFindViewById(i);
    }

    @Override
    public final boolean hasView() {
        return this.fallbackFinder.hasView() || this.fragment.onHasView();
    }
}
