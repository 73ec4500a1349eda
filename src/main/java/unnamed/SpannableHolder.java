/*
 * Holds a Spannable and sets span objects on it over a start and end range with the given flags.
 */
package unnamed;

import android.text.Spannable;

public final class SpannableHolder {
  public final Spannable text;

  public SpannableHolder(final Spannable text) {
    this.text = text;
  }

  public void setSpan(final Object span, final int start, final int end, final int flags) {
    text.setSpan(span, start, end, flags);
  }
}
