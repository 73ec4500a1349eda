/*
 * Static helpers that write Binder interfaces and nullable Parcelables into a Parcel and read them
 * back. readParcelable must mirror writeParcelable's leading presence flag.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {
  private ParcelUtil() {
  }

  /**
   * A null interface is written as a null binder rather than skipped.
   */
  public static void writeInterface(final Parcel out, final IInterface value) {
    out.writeStrongBinder(value == null ? null : value.asBinder());
  }

  // An int 1 then the object, or an int 0 for null.
  public static void writeParcelable(final Parcel out, final Parcelable value) {
    if (value == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      value.writeToParcel(out, 0);
    }
  }

  public static Object readParcelable(final Parcel in, final Parcelable.Creator creator) {
    // Reads the presence int first; a zero means null, and nothing more is consumed.
    return in.readInt() == 0 ? null : creator.createFromParcel(in);
  }
}
