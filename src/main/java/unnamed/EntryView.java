package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

// The entries of a fields map, in field-number order.
public final class EntryView extends AbstractSet {
  private final Set entries;

  public EntryView(final Set entries) {
    this.entries = entries;
  }

  @Override
  public Iterator iterator() {
    return entries.iterator();
  }

  @Override
  public int size() {
    return entries.size();
  }
}
