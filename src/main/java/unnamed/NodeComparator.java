package unnamed;

import java.util.Comparator;

public final class NodeComparator implements Comparator {
  public NodeComparator(final int kind) {
  }

  // Shallowest first; nodes of equal depth are told apart by identity, so distinct nodes never
  // compare as equal.
  @Override
  public int compare(final Object a, final Object b) {
    final int byDepth = Integer.compare(((GraphNode) a).depth, ((GraphNode) b).depth);
    return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
  }
}
