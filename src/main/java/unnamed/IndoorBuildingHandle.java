/*
 * Wraps one indoor building delegate in a final field for callers.
 */
package unnamed;

public final class IndoorBuildingHandle {
  public final IndoorBuildingDelegate delegate;

  public IndoorBuildingHandle(final IndoorBuildingDelegate delegate) {
    this.delegate = delegate;
  }
}
