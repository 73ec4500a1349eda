/*
 * Wraps one camera update delegate in a final field for callers to read.
 */
package unnamed;

public final class CameraUpdateHolder {
  public final CameraUpdateDelegate delegate;

  public CameraUpdateHolder(final CameraUpdateDelegate delegate) {
    this.delegate = delegate;
  }
}
