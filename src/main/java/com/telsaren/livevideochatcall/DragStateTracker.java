/*
 * Chain-run node with mode 2 for a HorizontalRun and 3 otherwise; it resolves once to a value and
 * then updates every listed dependency.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;

public class DragStateTracker extends ChainRun {
    public int spanCount;

    public DragStateTracker(WidgetRun widgetRun) {
        super(widgetRun);
        if (widgetRun instanceof HorizontalRun) {
            this.mode = 2;
        } else {
            this.mode = 3;
        }
    }

    @Override
    public final void resolve(int i) {
        // Later calls are ignored, so the first value wins.
        if (this.done) {
            return;
        }
        this.done = true;
        this.result = i;
        for (DependencyAdapter dependency : (ArrayList<DependencyAdapter>) this.items) {
            dependency.update(dependency);
        }
    }
}
