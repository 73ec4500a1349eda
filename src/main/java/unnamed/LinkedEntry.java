package unnamed;

import java.util.ArrayList;

public final class LinkedEntry {
  public final Object key;
  public LinkedEntry prev;
  public LinkedEntry next;
  public ArrayList values;

  // A new entry is linked to itself.
  public LinkedEntry(final Object key) {
    this.key = key;
    prev = this;
    next = this;
  }
}
