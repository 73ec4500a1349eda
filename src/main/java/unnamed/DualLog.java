/*
 * Thin static wrappers that send debug messages and warnings with throwables to the Android log
 * under caller-chosen tags.
 */
package unnamed;

import android.util.Log;

public final class DualLog {
  private DualLog() {
  }

  public static void debug(final String tag, final String msg) {
    Log.d(tag, msg);
  }

  public static void warn(final String tag, final String msg, final Throwable t) {
    Log.w(tag, msg, t);
  }
}
