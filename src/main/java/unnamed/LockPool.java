package unnamed;

import java.util.ArrayDeque;

// Released WriteLocks kept for reuse.
public final class LockPool {
  public final ArrayDeque queue = new ArrayDeque();

  public LockPool(final int kind) {
  }
}
