/*
 * Binder proxy for an indoor building, using MapDelegate's request and transact helpers typed as
 * IndoorBuildingDelegate.
 */
package unnamed;

import android.os.IBinder;

public class IndoorBuildingProxy extends MapDelegate implements IndoorBuildingDelegate {
  public IndoorBuildingProxy(final IBinder remote, final String descriptor, final int kind) {
    super(remote, descriptor, kind);
  }
}
