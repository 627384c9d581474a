/*
 * Lazily builds one shared tint helper around the DrawableManager singleton and installs a
 * RoomSession as the manager's hooks, listing drawable resource ids grouped by how each is tinted.
 * getInstance triggers createInstance on first use, and setup runs under the class lock. applyTint
 * mutates a drawable and then sets or clears a PorterDuff color filter based on a TintHolder's
 * list and mode flags. getDrawable hands loading to the manager, so it relies on the hooks
 * installed here.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class AppCompatTintHelper {
    /**
     * SRC_IN keeps the drawable's alpha and replaces its color with the tint color.
     */
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Stays null until createInstance runs; getInstance is the path that fills it on demand.
     */
    public static AppCompatTintHelper INSTANCE;
    public DrawableManager drawableManager;

    public static synchronized AppCompatTintHelper getInstance() {
        AppCompatTintHelper tintHelper;
        synchronized (AppCompatTintHelper.class) {
            if (INSTANCE == null) {
                createInstance();
            }
            tintHelper = INSTANCE;
        }
        return tintHelper;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int accentColor, PorterDuff.Mode tintMode) {
        synchronized (AppCompatTintHelper.class) {
            return DrawableManager.getPorterDuffColorFilter(accentColor, tintMode);
        }
    }

    public static synchronized void createInstance() {
        synchronized (AppCompatTintHelper.class) {
            // Checked again here so that a direct call, not only one through getInstance, still
            // creates a single instance.
            if (INSTANCE == null) {
                INSTANCE = new AppCompatTintHelper();
                INSTANCE.drawableManager = DrawableManager.getInstance();
                DrawableManager drawableManager = INSTANCE.drawableManager;
                RoomSession session = new RoomSession();
                session.colorFilterTintControlNormal = new int[]{2131230841, 2131230839, 2131230765};
                session.tintControlNormal = new int[]{2131230789, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                session.colorFilterControlActivated = new int[]{2131230838, 2131230840, 2131230782, R.drawable.abc_text_cursor_material, 2131230835, 2131230836, 2131230837};
                session.colorFilterBackgroundMultiply = new int[]{2131230814, R.drawable.abc_cab_background_internal_bg, 2131230813};
                session.tintControlStateList = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                session.tintCheckableButtonList = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                // The hooks are assigned while holding the manager's own monitor, which orders the
                // write with other code that synchronizes on the manager.
                synchronized (drawableManager) {
                    drawableManager.hooks = session;
                }
            }
        }
    }

    public static void applyTint(Drawable drawable, TintHolder tint, int[] stateSet) {
        ColorStateList colorStateList;
        PorterDuff.Mode mode;
        PorterDuffColorFilter porterDuffColorFilter;
        PorterDuff.Mode mode2 = DrawableManager.DEFAULT_MODE;
        int[] state = drawable.getState();
        // Tinting goes ahead only when mutate() returns this same object, so the filter is applied
        // to this drawable's own state; otherwise the drawable is left unchanged.
        if (drawable.mutate() != drawable) {
            return;
        }
        // Setting an empty state and then the saved one makes a stateful LayerDrawable push the
        // state to its layers again.
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        if (tint.hasTintMode || tint.hasTintList) {
            if (tint.hasTintList) {
                colorStateList = tint.tintList;
            } else {
                colorStateList = null;
            }
            if (tint.hasTintMode) {
                mode = tint.tintMode;
            } else {
                mode = DrawableManager.DEFAULT_MODE;
            }
            // With hasTintMode true but hasTintList false, the list is null, so a null filter is
            // set and any existing filter is removed.
            if (colorStateList == null || mode == null) {
                porterDuffColorFilter = null;
            } else {
                // The color is the list's entry for stateSet, or 0 when no entry matches.
                porterDuffColorFilter = DrawableManager.getPorterDuffColorFilter(colorStateList.getColorForState(stateSet, 0), mode);
            }
            drawable.setColorFilter(porterDuffColorFilter);
            return;
        }
        // Reached only when neither flag is set.
        drawable.clearColorFilter();
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return this.drawableManager.getDrawable(context, resId);
    }
}
