package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

// Writes protocol-buffer wire format into a byte buffer.
public final class ProtoWriter {
  private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

  public void writeTag(final int number, final int wireType) {
    writeVarint(number << 3 | wireType);
  }

  // Seven bits a byte, lowest first; the high bit says another byte follows.
  public void writeVarint(final long value) {
    long rest = value;
    while ((rest & ~0x7FL) != 0) {
      buffer.write((int) (rest & 0x7F) | 0x80);
      rest >>>= 7;
    }
    buffer.write((int) rest);
  }

  public void writeString(final String value) {
    final byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeVarint(bytes.length);
    buffer.write(bytes, 0, bytes.length);
  }

  public byte[] toByteArray() {
    return buffer.toByteArray();
  }
}
