/*
 * Makes Binder calls to a remote map service object. Each call starts with obtainRequest, which
 * writes the interface token. It ends with transact, which sends the request under a call code,
 * rethrows any exception the remote side wrote into the reply, and recycles the request.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// The Binder proxy of a map service object.
public class MapDelegate implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  public MapDelegate(final IBinder remote, final String descriptor, final int kind) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /**
   * The caller writes its arguments after the token and then hands the parcel to transact or
   * transactVoid, which recycle it, so the caller must not reuse it.
   */
  public Parcel obtainRequest() {
    final Parcel request = Parcel.obtain();
    request.writeInterfaceToken(descriptor);
    return request;
  }

  // Recycles the request; the caller recycles the reply.
  public Parcel transact(final Parcel request, final int code) throws RemoteException {
    final Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, request, reply, 0);
      reply.readException();
    } finally {
      request.recycle();
    }
    return reply;
  }

  public void transactVoid(final Parcel request, final int code) throws RemoteException {
    transact(request, code).recycle();
  }
}
