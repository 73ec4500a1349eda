/*
 * Holds the node sink that a node callback reports into.
 */
package unnamed;

public final class NodeHolder {
  public final NodeSink sink;

  public NodeHolder(final NodeSink sink) {
    this.sink = sink;
  }
}
