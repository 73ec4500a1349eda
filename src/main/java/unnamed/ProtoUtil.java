package unnamed;

import java.util.TreeMap;

// A message's extension field set.
public final class ProtoUtil {
  // FieldKey to value, in field-number order.
  public final TreeMap fields = new TreeMap();

  public static void writeElement(final ProtoWriter out, final FieldType type, final Object value) {
    if (type == FieldType.STRING) {
      out.writeString((String) value);
    } else {
      out.writeVarint(((Long) value).longValue());
    }
  }
}
