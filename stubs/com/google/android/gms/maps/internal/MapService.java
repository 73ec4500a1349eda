// Stand-in for Google Play services' map service, a host these machines lack: a Binder that plays
// the map for one MapDelegate in this process. It answers each transaction from what the client
// sent, and its public fields show what it holds.
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import unnamed.LocationSourceHolder;
import unnamed.ParcelUtil;
import unnamed.RemoteWrapper;
import unnamed.TileOverlaySpec;

public class MapService extends Binder {
  public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

  public CameraPosition camera;
  public int animationMillis;
  public TileOverlaySpec tileOverlay;
  public boolean trafficEnabled;
  public boolean buildingsEnabled;
  public Object cameraListener;
  public Object infoWindowClickListener;
  public int[] padding;
  public IBinder indoorBuilding;
  public LocationSourceHolder locationSource;

  @Override
  protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
      throws RemoteException {
    if (code < 1 || code > 91) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    reply.writeNoException();
    switch (code) {
      case 1:
        ParcelUtil.writeParcelable(reply, camera);
        break;
      case 4:
      case 5:
        camera = (CameraPosition) unwrap(data.readStrongBinder());
        break;
      case 7:
        camera = (CameraPosition) unwrap(data.readStrongBinder());
        animationMillis = data.readInt();
        data.readStrongBinder();
        break;
      case 13:
        tileOverlay = (TileOverlaySpec) ParcelUtil.readParcelable(data, TileOverlaySpec.CREATOR);
        // Answers with a bare Binder that handles no transactions, where Google Play services
        // returns a working tile-overlay delegate. Codes 25 and 26 below do the same.
        reply.writeStrongBinder(new Binder());
        break;
      case 18:
        buildingsEnabled = data.readInt() != 0;
        break;
      case 22:
        trafficEnabled = data.readInt() != 0;
        break;
      case 24:
        cameraListener = unwrap(data.readStrongBinder());
        break;
      case 38:
        infoWindowClickListener = unwrap(data.readStrongBinder());
        data.readStrongBinder();
        break;
      case 25:
      case 26:
        reply.writeStrongBinder(new Binder());
        break;
      case 39:
        padding = new int[] {data.readInt(), data.readInt(), data.readInt(), data.readInt()};
        break;
      case 44:
        reply.writeStrongBinder(indoorBuilding);
        break;
      case 91:
        locationSource = (LocationSourceHolder) ParcelUtil.readParcelable(data, LocationSourceHolder.CREATOR);
        reply.writeInt(1);
        break;
      default:
        return false;
    }
    return true;
  }

  private static Object unwrap(final IBinder binder) {
    return binder == null ? null : ((RemoteWrapper) binder).wrapped;
  }
}
