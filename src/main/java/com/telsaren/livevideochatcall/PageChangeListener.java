/*
 * Declares callbacks for page scroll state, scroll progress and page selection.
 */
package com.telsaren.livevideochatcall;

public interface PageChangeListener {

    void onPageScrollStateChanged(int arg0);

    void onPageScrolled(int arg0, float arg1, int arg2);

    void onPageSelected(int arg0);

}
