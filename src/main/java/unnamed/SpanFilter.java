/*
 * Decides about a text span and exposes the spannable it builds.
 */
package unnamed;

public interface SpanFilter {
  boolean handleSpan(CharSequence text, int start, int end, SpanInfo info);

  Object getSpannable();
}
