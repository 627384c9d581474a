/*
 * Defers one SearchView action, picked by an int code, until run. Code 0 focuses and shows the
 * keyboard, 1 clears focus and hides it, 2 shows the view, and any other code shows the keyboard
 * only when auto-show is on.
 */
package com.telsaren.livevideochatcall;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView view;

    public SearchViewRunnable(SearchView searchView, int action) {
        this.action = action;
        this.view = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.view.requestFocusAndShowKeyboard();
                return;
            case 1:
                this.view.clearFocusAndHideKeyboard();
                return;
            case 2:
                this.view.show();
                return;
            default:
                if (this.view.isAutoShowKeyboard()) {
                    this.view.requestFocusAndShowKeyboard();
                }
                return;
        }
    }
}
