package com.telsaren.livevideochatcall;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int DEFAULT_FLAGS;

    protected BaseConstraintLayout() {
        super(null, null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
