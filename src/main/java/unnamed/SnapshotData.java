/*
 * Wraps a map of values and takes equals and hashCode from that map, so two snapshots are equal
 * exactly when their maps are equal. EMPTY wraps the immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SnapshotData {
  public static final SnapshotData EMPTY = new SnapshotData(Collections.EMPTY_MAP);

  public final Map values;

  public SnapshotData(final Map values) {
    this.values = values;
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof SnapshotData && values.equals(((SnapshotData) o).values);
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }
}
