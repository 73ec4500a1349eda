/*
 * A message that serializes its own fields into a ProtoWriter.
 */
package unnamed;

public interface ProtoMessage {
  void writeTo(ProtoWriter out);
}
