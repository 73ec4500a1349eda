/*
 * Binder proxy for a tile overlay, using MapDelegate's request and transact helpers typed as
 * TileOverlayDelegate.
 */
package unnamed;

import android.os.IBinder;

public class TileOverlayProxy extends MapDelegate implements TileOverlayDelegate {
  public TileOverlayProxy(final IBinder remote, final String descriptor, final int kind) {
    super(remote, descriptor, kind);
  }
}
