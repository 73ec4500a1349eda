/*
 * A Binder interface type for a tile overlay that adds no methods.
 */
package unnamed;

import android.os.IInterface;

public interface TileOverlayDelegate extends IInterface {
}
