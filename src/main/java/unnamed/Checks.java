/*
 * Static null checks that throw NullPointerException for a null reference and otherwise return
 * normally.
 */
package unnamed;

public final class Checks {
  private Checks() {
  }

  public static void checkNotNull(final Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
  }

  /**
   * The message goes through String.valueOf, so a null message becomes the text "null".
   */
  public static void checkNotNull(final Object reference, final Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
  }
}
