/*
 * A Binder interface type for an indoor building that adds no methods.
 */
package unnamed;

import android.os.IInterface;

public interface IndoorBuildingDelegate extends IInterface {
}
