package com.telsaren.livevideochatcall;

import android.view.MenuItem;

import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

/** The wrappers of support menu items, one per item. */
public final class MenuItemCache extends SimpleArrayMap<SupportMenuItem, MenuItem> {
}
