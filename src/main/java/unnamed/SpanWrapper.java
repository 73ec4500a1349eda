package unnamed;

// The span object set on the text.
public final class SpanWrapper {
  public final SpanInfo info;

  public SpanWrapper(final SpanInfo info) {
    this.info = info;
  }
}
