/*
 * Tests MultiKindHolder in five constructor shapes: record serialization, protobuf extension
 * writing up to a field number, annotation descriptors, time read through a mapper, and URI
 * resolution through a parser filtered by requests. The nested Parser and the marker classes are
 * fixtures whose identities show which object came back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@SuppressWarnings({"rawtypes", "unchecked"})
@RunWith(RobolectricTestRunner.class)
public class EncodingJobsTest {
  // A caller's parser whose results keep the requests they were filtered with.
  static final class Parser implements UriParser, ResultHolder {
    final List kept;

    Parser(final List kept) {
      this.kept = kept;
    }

    @Override
    public Object resolveUri(final Uri uri, final UriOptions options) {
      return this;
    }

    @Override
    public ResultHolder filter(final List requests) {
      // Each filter call makes a new Parser holding the given list, so assertSame can prove that
      // the holder passed its list through.
      return new Parser(requests);
    }

    @Override
    public ValueSource withEvaluator(final Evaluator evaluator, final EvalContext context) {
      return new Parser(kept);
    }

    @Override
    public ValueSource getClone() {
      return new Parser(kept);
    }
  }

  // These two classes differ only in since, which shows which of two same-type annotations was
  // kept.
  @Deprecated(since = "1")
  static final class First {
  }

  @Deprecated(since = "2")
  static final class Second {
  }

  @Test
  public void serializeLaysOutRecordAndReusesBuffer() {
    final MultiKindHolder encoder = new MultiKindHolder(11);
    final RecordData record = new RecordData("ab", "c", 1, 258, new byte[] {9, 8, 7, 6});
    // The layout is "ab" then 0, "c" then 0, 1 as eight big-endian bytes, 258 (0x0102) as eight
    // bytes ending 1, 2, and then the payload; 25 bytes in all.
    final byte[] expected = {'a', 'b', 0, 'c', 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 2, 9, 8, 7, 6};
    assertArrayEquals(expected, encoder.serialize(record));
    assertArrayEquals(expected, encoder.serialize(record));
  }

  @Test
  public void writeUntilWritesInNumberOrderAndGoesOnLater() {
    final Builder builder = new Builder();
    builder.extensions.fields.put(new FieldKey(5, FieldType.STRING, false), "z");
    builder.extensions.fields.put(new FieldKey(1, FieldType.INT64, false), 150L);
    builder.extensions.fields.put(new FieldKey(2, FieldType.STRING, true), Arrays.asList("hi", "x"));
    final ProtoMessage message = out -> {
      out.writeTag(1, 0);
      out.writeVarint(7);
    };
    builder.extensions.fields.put(new FieldKey(3, FieldType.GROUP, true), Collections.singletonList(message));
    final MultiKindHolder writer = new MultiKindHolder(builder);

    final ProtoWriter out = new ProtoWriter();
    writer.writeUntil(3, out);
    // Fields 1 and 2 come out in number order, and field 3 is left out at limit 3. 150 encodes as
    // 0x96 0x01, and each string of repeated field 2 gets its own 0x12 tag and length.
    assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x12, 2, 'h', 'i', 0x12, 1, 'x'}, out.toByteArray());

    final ProtoWriter rest = new ProtoWriter();
    writer.writeUntil(10, rest);
    writer.writeUntil(20, rest);
    // Field 3 is written as a group, with the message's bytes between tags 0x1B (3<<3|3) and 0x1C
    // (3<<3|4), then field 5 follows as 0x2A. Both fields lie below 10, so the call with 20 adds
    // nothing.
    assertArrayEquals(new byte[] {0x1B, 0x08, 7, 0x1C, 0x2A, 1, 'z'}, rest.toByteArray());

    builder.extensions = null;
    assertThrows(NullPointerException.class, () -> new MultiKindHolder(builder));
  }

  @Test
  public void descriptorKeepsLatestAnnotationPerTypeAndIsCopied() {
    final MultiKindHolder holder = new MultiKindHolder(0, "name");
    assertEquals(Collections.EMPTY_MAP, holder.buildDescriptor().properties);

    holder.putAnnotation(First.class.getAnnotation(Deprecated.class));
    holder.putAnnotation(Second.class.getAnnotation(Deprecated.class));
    final NamedDescriptor descriptor = holder.buildDescriptor();
    assertEquals("name", descriptor.name);
    // Entries are keyed by annotation type, so the second @Deprecated replaces the first.
    assertEquals(Collections.singletonMap(Deprecated.class, Second.class.getAnnotation(Deprecated.class)),
      descriptor.properties);

    holder.putAnnotation(EncodingJobsTest.class.getAnnotation(RunWith.class));
    // The descriptor built earlier still has one entry, so each build returns a copy.
    assertEquals(1, descriptor.properties.size());
    assertEquals(2, holder.buildDescriptor().properties.size());
  }

  @Test
  public void timeIsReadThroughTheMapper() {
    final TimeMapper plusSecond = value -> (Long) value + 1000;
    final MultiKindHolder time = new MultiKindHolder(0, plusSecond, new Clock(500), false);
    final long before = System.currentTimeMillis();
    final long now = time.getTimeMillis();
    // The mapper adds 1000 ms, so the result must lie within the wall-clock window shifted by
    // 1000.
    assertTrue(now >= before + 1000 && now <= System.currentTimeMillis() + 1000);
    assertEquals(1500, time.getTimeoutMillis());
  }

  @Test
  public void parserFiltersByRequestsAndCopiesShareThem() throws ResolveException {
    final Parser parser = new Parser(null);
    final List requests = new ArrayList(Collections.singletonList("a"));
    final MultiKindHolder filtering = new MultiKindHolder(15, parser, requests, false);
    // The parser's result is filtered by the non-empty list, so the returned Parser keeps that
    // very list.
    assertSame(requests, ((Parser) filtering.resolveUri(Uri.parse("content://x"), null)).kept);

    final MultiKindHolder copy = (MultiKindHolder) filtering.withEvaluator(null, null);
    // The copy's primary is the parser's own copy, while the request list is shared by reference.
    assertNotSame(parser, copy.primary);
    assertSame(requests, copy.secondary);
    assertSame(requests, ((MultiKindHolder) filtering.getClone()).secondary);

    requests.clear();
    // With the list emptied, or null as on the next line, the parser's result comes back
    // unfiltered.
    assertSame(parser, filtering.resolveUri(null, null));
    assertSame(parser, new MultiKindHolder(15, parser, null, false).resolveUri(null, null));
  }
}
