package unnamed;

import android.os.Binder;
import android.os.IBinder;

// Carries an object (a listener, or the CameraPosition of a camera update) to a service in this
// process.
public final class RemoteWrapper extends Binder implements CameraUpdateDelegate {
  public final Object wrapped;

  public RemoteWrapper(final Object wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
