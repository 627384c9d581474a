package com.telsaren.livevideochatcall;

/**
 * Abstract base class representing a widget and its rules applied in a linear dimension (Horizontal
 * or Vertical).
 */
public abstract class WidgetRun implements Constraint {

  public ChainRun chainRun;
  public int matchMode;
  public int wrapMode;
  public ConstraintWidgetContainer container;
  public final ConnectionAnchor startSide;
  public final ConnectionAnchor endSide;
  /**
   * This node will hold dimension information handled by this widget run. For horizontal widget it
   * will contain the horizontal size and vertical widget will contain the vertical size.
   */
  public final DragStateTracker startNode = new DragStateTracker(this);

  public int groupIndex = 0;

  public int resolutionState;
  public boolean resolved;

  public WidgetRun(ConstraintWidgetContainer container) {
    this.resolved = false;
    this.startSide = new ConnectionAnchor(this);
    this.endSide = new ConnectionAnchor(this);
    this.wrapMode = 1;
    this.container = container;
  }

  /**
   * Picks the run by orientation (0 horizontal, else vertical). Anchor ordinals 1 and 2 give its
   * startSide, 3 and 4 its endSide, and any other ordinal or a missing target gives null.
   */
  public static ConnectionAnchor getTarget(ConstraintWidget widget, int orientation) {
    ConstraintWidget constraintWidget = widget.target;
    if (constraintWidget != null) {
      ConstraintWidgetContainer layout = constraintWidget.layout;
      WidgetRun run = orientation == 0 ? layout.horizontalRun : layout.verticalRun;
      int anchorType = EventLogger.decrementChecked(constraintWidget.anchorType);
      if (anchorType != 1 && anchorType != 2) {
        if (anchorType == 3 || anchorType == 4) {
          return run.endSide;
        }
        return null;
      }
      return run.startSide;
    }
    return null;
  }

  /**
   * Links both ways so the target can revisit start when it resolves. The margin replaces any
   * earlier one.
   */
  public static void connect(ConnectionAnchor start, ConnectionAnchor target, int margin) {
    start.targets.add(target);
    start.margin = margin;
    target.dependents.add(start);
  }

  /**
   * Unlike getTarget, the anchor type alone picks the run: 1 and 3 are horizontal, 2 and 4 are
   * vertical, and 5 is the vertical baseline.
   */
  public static ConnectionAnchor getAnchor(ConstraintWidget widget) {
    ConstraintWidget target = widget.target;
    if (target == null) {
      return null;
    }
    int anchorType = EventLogger.decrementChecked(target.anchorType);
    ConstraintWidgetContainer layout = target.layout;
    if (anchorType == 1) {
      return layout.horizontalRun.startSide;
    } else if (anchorType == 2) {
      return layout.verticalRun.startSide;
    } else if (anchorType == 3) {
      return layout.horizontalRun.endSide;
    } else if (anchorType == 4) {
      return layout.verticalRun.endSide;
    } else if (anchorType == 5) {
      return layout.verticalRun.baseline;
    }
    return null;
  }

  /** Links the node to the target, with a margin that depends on the given dimension node. */
  public final void connectWithDimension(
      ConnectionAnchor node, ConnectionAnchor target, int factor, DragStateTracker dimensionNode) {
    // The node waits on the target, on this run's size node and on dimensionNode, and is listed as
    // a dependent of target and dimensionNode.
    node.targets.add(target);
    node.targets.add(this.startNode);
    node.marginFactor = factor;
    node.marginDependency = dimensionNode;
    target.dependents.add(node);
    dimensionNode.dependents.add(node);
  }

  /**
   * Returns 0 while the size is unresolved, the same as a real size of zero.
   */
  public long getResolvedSize() {
    if (this.startNode.resolved) {
      return this.startNode.value;
    }
    return 0;
  }

  public abstract void clear();

  public abstract boolean canResolve();

  public abstract void reset();

  public abstract void update();

  /**
   * With minWidth 10, maxWidth 0 and size 5 the result is 10. With maxWidth 100 and size 150 it is
   * 100.
   */
  public final int clampDimension(int size, int orientation) {
    if (orientation == 0) {
      int max = container.maxWidth;
      int clamp = Math.max(container.minWidth, size);
      if (max > 0) {
        clamp = Math.min(max, clamp);
      }
      if (clamp != size) {
        size = clamp;
      }
    } else { // VERTICAL
      int max = container.maxHeight;
      int clamp = Math.max(container.minHeight, size);
      if (max > 0) {
        clamp = Math.min(max, clamp);
      }
      if (clamp != size) {
        size = clamp;
      }
    }
    return size;
  }

  /**
   * Resolves the size and the position of this run between two anchors.
   *
   * @param widget the start anchor
   * @param container the end anchor
   * @param orientation 0 when resolving horizontally, 1 otherwise
   */
  public final void resolveDimension(ConstraintWidget widget, ConstraintWidget container, int orientation) {
    // Both widgets need a target, or the resolved check below throws NullPointerException.
    ConnectionAnchor begin = getAnchor(widget);
    ConnectionAnchor end = getAnchor(container);
    if (begin.resolved && end.resolved) {
      int beginPosition = begin.value + widget.getMargin();
      int endPosition = end.value - container.getMargin();
      int availableSpace = endPosition - beginPosition;
      // Only runs in state 3 whose size is still unresolved compute it here.
      if (!this.startNode.resolved
          && this.resolutionState == 3
      ) {
        switch (matchMode) {
          case 0:
            {
              // take all the available space
              this.startNode.resolve(clampDimension(availableSpace, orientation));
              break;
            }
          case 1:
            {
              // own size, limited by the available space
              this.startNode.resolve(Math.min(clampDimension(this.startNode.spanCount, orientation), availableSpace));
              break;
            }
          case 3:
            {
              // size from the other dimension and the ratio
              ConstraintWidgetContainer cA = this.container;
              if (!(cA.horizontalRun.resolutionState == 3
                  && cA.horizontalRun.matchMode == 3
                  && cA.verticalRun.resolutionState == 3
                  && cA.verticalRun.matchMode == 3)) {
                WidgetRun verticalRun = cA.verticalRun;
                WidgetRun horizontalRun = cA.horizontalRun;
                verticalRun = orientation == 0 ? verticalRun : horizontalRun;
                if (verticalRun.startNode.resolved) {
                  float ratio = cA.dimensionRatio;
                  // Rounds to nearest. If the other size is 200 and the ratio 1.5, horizontal
                  // gives 300 and vertical gives 133.
                  this.startNode.resolve(orientation == 1 ? (int) (verticalRun.startNode.value / ratio + 0.5f) : (int) (verticalRun.startNode.value * ratio + 0.5f));
                }
              }
              break;
            }
          case 2:
            {
              // percentage of the outer container's size
              ConstraintWidgetContainer cA = this.container;
              ConstraintWidgetContainer outer = cA.outerContainer;
              if (outer != null) {
                DragStateTracker parentSize = (orientation == 0 ? outer.horizontalRun : outer.verticalRun).startNode;
                if (parentSize.resolved) {
                  float percent = orientation == 0 ? cA.horizontalRatio : cA.verticalRatio;
                  // With a parent size of 400 and a percent of 0.25 this gives 100.
                  int size = (int) (parentSize.value * percent + 0.5f);
                  size = clampDimension(size, orientation);
                  this.startNode.resolve(size);
                }
              }
              break;
            }
        }
      }
      // Positions wait until the size is known.
      if (!this.startNode.resolved) {
        return;
      }
      if (this.startNode.value
          == availableSpace) { // check if we can directly resolve both sides
        startSide.resolve(beginPosition);
        endSide.resolve(endPosition);
        return; // nothing else to compute here
      } else {
        // the resolved size is not equal to the space available, so compute the bias
        float bias =
            orientation == 0 ? this.container.horizontalBias : this.container.verticalBias;
        // When both sides use the same anchor, the run is centred on that anchor's value without
        // margins.
        if (begin == end) { // center alignment
          beginPosition = begin.value;
          endPosition = end.value;
          bias = 0.5f;
        }

        // For begin 0, end 100, size 40 and bias 0.3, this gives 18 and the end is 58.
        int beginBound = (int) (beginPosition + 0.5f + (endPosition - beginPosition - this.startNode.value) * bias);
        startSide.resolve(beginBound);
        int endBound = startSide.value + this.startNode.value;
        endSide.resolve(endBound);
        return;
      }
    }
  }
}
