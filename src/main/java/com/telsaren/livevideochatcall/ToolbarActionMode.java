/*
 * Implements an action mode that shows its title, subtitle and custom view in an
 * ActionBarContextView and routes menu events to an ActionMode.Callback. Menu selections go to
 * onActionItemClicked, invalidate re-runs onPrepareActionMode, and finish calls
 * onDestroyActionMode. The fields are assigned from outside and are used without null checks,
 * except contextView in onMenuModeChange.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public ActionMode.Callback callback;
    public Context context;
    public ActionBarContextView contextView;
    public boolean finished;
    public MenuBuilder menu;

    public WeakReference customViewRef;

    @Override
    public final void setCustomView(View customView) {
        contextView.setCustomView(customView);
        // Kept weakly, so this mode does not keep the view alive; getCustomView returns null once
        // the view is collected or after a null view was set.
        customViewRef = customView != null ? new WeakReference<>(customView) : null;
    }


    @Override
    public final void finish() {
        // The finished flag makes finish run once; later calls do not reach onDestroyActionMode
        // again.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);

    }


    @Override
    public final View getCustomView() {
        WeakReference weakReference = customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }


    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }


    @Override
    public final MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, from the context view's context rather than the
        // context field.
        return new SupportMenuInflater(contextView.getContext());
    }


    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }


    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }


    @Override
    public final void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }


    @Override
    public final boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }


    @Override
    public final void setSubtitle(int i) {
        // Resolves the string resource through context and delegates to the CharSequence overload;
        // setTitle(int) does the same.
        String subtitle = context.getString(i);
        setSubtitle(subtitle);
    }


    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int i) {
        String title = context.getString(i);
        setTitle(title);
    }


    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        // Records the hint in the base class and also applies it to the context view.
        super.setTitleOptionalHint(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }


    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }


    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // Re-runs onPrepareActionMode before showing the overflow menu.
        invalidate();
        ActionBarContextView presenter = contextView;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }

    }
}
