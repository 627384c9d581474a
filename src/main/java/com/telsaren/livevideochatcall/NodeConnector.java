/*
 * Resolves a guideline's position inside a dependency-graph layout using a single node, startSide.
 * apply attaches that node to the parent's start or end edge along the run chosen by orientation.
 * It then makes the guideline's own two edges depend on the node. update fills in the percent
 * case, and writeToWidget copies the result to x or y.
 */
package com.telsaren.livevideochatcall;

public final class NodeConnector extends LayoutRun {
    public NodeConnector(LayoutWidget widget) {
        super(widget);
    }

    public final void linkNode(LayoutNode node) {
        // The given node targets startSide and is listed among its dependents, so it is notified
        // once startSide resolves.
        LayoutNode start = this.startSide;
        start.dependencies.add(node);
        node.targets.add(start);
    }

    @Override // com.telsaren.livevideochatcall.LayoutRun
    public final void update(LayoutDependency dependency) {
        LayoutNode start = this.startSide;
        // The node is solved only once it is ready and not yet resolved.
        if (!start.readyToSolve) {
            return;
        }
        if (start.resolved) {
            return;
        }
        // The first target is the parent edge added in apply. The value rounds half up: 302 × 0.25
        // + 0.5 gives 76, and 301 × 0.25 + 0.5 gives 75.
        LayoutNode target = (LayoutNode) start.targets.get(0);
        GuidelineWidget guideline = (GuidelineWidget) this.container;
        start.resolve((int) (target.value * guideline.relativePercent + 0.5F));
    }

    @Override // com.telsaren.livevideochatcall.LayoutRun
    public final void apply() {
        LayoutWidget widget = this.container;
        GuidelineWidget guideline = (GuidelineWidget) widget;
        int relativeBegin = guideline.relativeBegin;
        int relativeEnd = guideline.relativeEnd;
        int orientation = guideline.orientation;
        LayoutNode start = this.startSide;
        if (orientation == 1) {
            if (relativeBegin != -1) {
                start.targets.add(widget.parent.horizontalRun.startSide);
                this.container.parent.horizontalRun.startSide.dependencies.add(start);
                // A fixed offset after the parent's start edge, for example 20 places the
                // guideline 20 past it.
                start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                start.targets.add(widget.parent.horizontalRun.endSide);
                this.container.parent.horizontalRun.endSide.dependencies.add(start);
                // The margin is negated because it is measured back from the parent's end edge.
                start.margin = -relativeEnd;
            } else {
                // With neither offset set (both -1), the position comes from the percentage in
                // update, measured from the parent's end edge.
                start.delegateToRun = true;
                start.targets.add(widget.parent.horizontalRun.endSide);
                this.container.parent.horizontalRun.endSide.dependencies.add(start);
            }
            // The guideline's own edges follow this node, so they resolve after it.
            linkNode(this.container.horizontalRun.startSide);
            linkNode(this.container.horizontalRun.endSide);
        } else {
            if (relativeBegin != -1) {
                start.targets.add(widget.parent.verticalRun.startSide);
                this.container.parent.verticalRun.startSide.dependencies.add(start);
                start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                start.targets.add(widget.parent.verticalRun.endSide);
                this.container.parent.verticalRun.endSide.dependencies.add(start);
                start.margin = -relativeEnd;
            } else {
                start.delegateToRun = true;
                start.targets.add(widget.parent.verticalRun.endSide);
                this.container.parent.verticalRun.endSide.dependencies.add(start);
            }
            linkNode(this.container.verticalRun.startSide);
            linkNode(this.container.verticalRun.endSide);
        }
    }

    @Override // com.telsaren.livevideochatcall.LayoutRun
    public final void clear() {
        this.startSide.clear();
    }

    @Override // com.telsaren.livevideochatcall.LayoutRun
    public final void writeToWidget() {
        LayoutWidget widget = this.container;
        int orientation = ((GuidelineWidget) widget).orientation;
        LayoutNode start = this.startSide;
        if (orientation == 1) {
            // Orientation 1 uses the horizontal runs, so the result is written to x; otherwise it
            // goes to y.
            widget.x = start.value;
        } else {
            widget.y = start.value;
        }
    }

    @Override // com.telsaren.livevideochatcall.LayoutRun
    public final boolean supportsWrap() {
        // A guideline has no size to wrap.
        return false;
    }
}
