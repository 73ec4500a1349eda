/*
 * Rethrows a RemoteException as an unchecked RuntimeException with the original as its cause.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteErrors {
  private RemoteErrors() {
  }

  public static void rethrow(final RemoteException e) {
    throw new RuntimeException(e);
  }
}
