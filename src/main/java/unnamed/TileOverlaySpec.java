/*
 * A Parcelable that carries a tile overlay's z-index and visibility. writeToParcel writes a float
 * and then an int, and CREATOR reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TileOverlaySpec implements Parcelable {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(final Parcel in) {
      // The int becomes visible as true for any nonzero value, which matches the 1 or 0 that
      // writeToParcel writes.
      return new TileOverlaySpec(in.readFloat(), in.readInt() != 0);
    }

    @Override
    public Object[] newArray(final int size) {
      return new TileOverlaySpec[size];
    }
  };

  public final float zIndex;
  public final boolean visible;

  public TileOverlaySpec(final float zIndex, final boolean visible) {
    this.zIndex = zIndex;
    this.visible = visible;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeFloat(zIndex);
    // Visibility travels as an int, 1 for true and 0 for false, so the reader must read an int
    // here.
    out.writeInt(visible ? 1 : 0);
  }
}
