package unnamed;

public final class Failures {
  private Failures() {
  }

  // Marks an entry or callback that should not be there.
  public static void fail() {
    throw new IllegalStateException();
  }

  public static void propagate(final Throwable t) {
    throw new RuntimeException(t);
  }
}
