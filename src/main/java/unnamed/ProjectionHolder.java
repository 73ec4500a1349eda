/*
 * Wraps one projection delegate in a final field for callers.
 */
package unnamed;

public final class ProjectionHolder {
  public final ProjectionDelegate delegate;

  public ProjectionHolder(final int kind, final ProjectionDelegate delegate) {
    this.delegate = delegate;
  }
}
