/*
 * Supplies the current time and a timeout, both in milliseconds.
 */
package unnamed;

public interface TimeSource {
  long getTimeMillis();

  long getTimeoutMillis();
}
