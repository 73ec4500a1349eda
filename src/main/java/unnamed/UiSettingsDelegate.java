/*
 * Binder proxy for map UI settings, using MapDelegate's request and transact helpers.
 */
package unnamed;

import android.os.IBinder;

public class UiSettingsDelegate extends MapDelegate {
  public UiSettingsDelegate(final IBinder remote, final String descriptor, final int kind) {
    super(remote, descriptor, kind);
  }
}
