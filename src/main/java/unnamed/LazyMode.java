package unnamed;

public enum LazyMode {
  // The value is computed without locking.
  NONE
}
