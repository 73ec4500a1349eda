/*
 * A Binder interface type that adds nothing beyond IInterface's asBinder method.
 */
package unnamed;

import android.os.IInterface;

public interface CameraUpdateDelegate extends IInterface {
}
