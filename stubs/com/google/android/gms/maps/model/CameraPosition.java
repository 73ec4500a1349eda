// Stand-in for Google Play services' CameraPosition, which the registries here don't serve: a
// camera's target (latitude, longitude) and zoom, as a Parcelable.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraPosition implements Parcelable {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(final Parcel in) {
      return new CameraPosition(in.readDouble(), in.readDouble(), in.readFloat());
    }

    @Override
    public Object[] newArray(final int size) {
      return new CameraPosition[size];
    }
  };

  public final double latitude;
  public final double longitude;
  public final float zoom;

  public CameraPosition(final double latitude, final double longitude, final float zoom) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.zoom = zoom;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeDouble(latitude);
    out.writeDouble(longitude);
    out.writeFloat(zoom);
  }
}
