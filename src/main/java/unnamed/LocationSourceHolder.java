/*
 * A Parcelable that carries one name string across Binder. writeToParcel writes the name, and
 * CREATOR reads it back from the same position, so a null name round-trips as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationSourceHolder implements Parcelable {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(final Parcel in) {
      // Reads the single string that writeToParcel wrote; if fields are ever added, both sides
      // must keep the same order.
      return new LocationSourceHolder(in.readString());
    }

    @Override
    public Object[] newArray(final int size) {
      return new LocationSourceHolder[size];
    }
  };

  public final String name;

  public LocationSourceHolder(final String name) {
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeString(name);
  }
}
