/*
 * Binder proxy for a map projection, using MapDelegate's request and transact helpers.
 */
package unnamed;

import android.os.IBinder;

public class ProjectionDelegate extends MapDelegate {
  public ProjectionDelegate(final IBinder remote, final String descriptor, final int kind) {
    super(remote, descriptor, kind);
  }
}
