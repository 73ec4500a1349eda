/*
 * A TreeSet of nodes, ordered by the comparator passed to the constructor.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class NodeSet extends TreeSet {
  public NodeSet(final Comparator comparator) {
    super(comparator);
  }
}
