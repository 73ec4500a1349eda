package unnamed;

// A node of the layout tree.
public class GraphNode {
  public final int depth;
  public boolean attached;

  public GraphNode(final int depth, final boolean attached) {
    this.depth = depth;
    this.attached = attached;
  }

  public boolean isAttached() {
    return attached;
  }
}
