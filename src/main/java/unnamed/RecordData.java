/*
 * Holds a scheme, a value, a duration, an id and a byte array in final fields; the array is stored
 * as given, not copied.
 */
package unnamed;

public final class RecordData {
  public final String scheme;
  public final String value;
  public final long duration;
  public final long id;
  public final byte[] data;

  public RecordData(final String scheme, final String value, final long duration, final long id, final byte[] data) {
    this.scheme = scheme;
    this.value = value;
    this.duration = duration;
    this.id = id;
    this.data = data;
  }
}
