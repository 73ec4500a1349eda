/*
 * Carries the int flags that describe one span.
 */
package unnamed;

public final class SpanInfo {
  public final int flags;

  public SpanInfo(final int flags) {
    this.flags = flags;
  }
}
