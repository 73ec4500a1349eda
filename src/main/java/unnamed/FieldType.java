/*
 * Field kinds, each paired with the wire type number written into its tag.
 */
package unnamed;

public enum FieldType {
  INT64(0),
  STRING(2),
  GROUP(3);

  public final int wireType;

  FieldType(final int wireType) {
    this.wireType = wireType;
  }
}
