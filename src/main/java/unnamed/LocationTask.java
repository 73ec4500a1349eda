/*
 * Holds the reporter, possibly null, that logs this task's failure.
 */
package unnamed;

public final class LocationTask {
  // May be null.
  public final Reporter logger;

  public LocationTask(final Reporter logger) {
    this.logger = logger;
  }
}
