/*
 * Page-change callback base: only onPageSelected must be implemented, while both scroll callbacks
 * default to doing nothing.
 */
package com.telsaren.livevideochatcall;

public abstract class PageChangeListener2 {

    public abstract void onPageSelected(int i);

    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageScrollStateChanged(int i) {
    }

}
