/*
 * Abstract ConstraintLayout base that implements LayoutContract and only forwards its constructor
 * arguments; DEFAULT_FLAGS is a shared constant fixed at 0.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int DEFAULT_FLAGS;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
