/*
 * An immutable link in a path chain; depth counts nodes from the root, which has depth 1, so a
 * child of the root has 2.
 */
package com.telsaren.livevideochatcall;

public final class PathNode {
  public final String name;
  public final PathNode parent;
  public final int depth;

  public PathNode(String str, PathNode pathNode) {
    this.name = str;
    this.parent = pathNode;
    this.depth = pathNode != null ? pathNode.depth + 1 : 1;
  }
}
