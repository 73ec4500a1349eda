/*
 * Wraps one tile overlay delegate in a final field for callers.
 */
package unnamed;

public final class TileOverlayHandle {
  public final TileOverlayDelegate delegate;

  public TileOverlayHandle(final TileOverlayDelegate delegate) {
    this.delegate = delegate;
  }
}
