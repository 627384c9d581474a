/*
 * Base for RecyclerView scroll callbacks: subclasses must supply onScrolled, while state changes
 * are ignored unless overridden.
 */
package com.telsaren.livevideochatcall;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
