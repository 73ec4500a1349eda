/*
 * Identifies an extension field by number, field type and repetition; keys compare by field number
 * alone, so a TreeMap keeps them in ascending number order.
 */
package unnamed;

public final class FieldKey implements Comparable {
  public final int number;
  public final FieldType type;
  public final boolean repeated;

  public FieldKey(final int number, final FieldType type, final boolean repeated) {
    this.number = number;
    this.type = type;
    this.repeated = repeated;
  }

  @Override
  public int compareTo(final Object o) {
    return Integer.compare(number, ((FieldKey) o).number);
  }
}
