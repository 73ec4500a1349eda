/*
 * Logs a message, with its severity and throwable, as an Android warning under the Reporter tag.
 */
package unnamed;

import android.util.Log;

public class Reporter {
  public void log(final Severity severity, final String message, final Throwable t) {
    Log.w("Reporter", severity + ": " + message, t);
  }
}
