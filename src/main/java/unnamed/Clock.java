/*
 * Reports the current wall-clock time in milliseconds, plus a fixed timeout set at construction.
 */
package unnamed;

public final class Clock {
  private final long timeoutMillis;

  public Clock(final long timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
  }

  public long nowMillis() {
    return System.currentTimeMillis();
  }

  public long timeoutMillis() {
    return timeoutMillis;
  }
}
