/*
 * Writes error messages to the Android log under the DebugLog tag.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
  private DebugLog() {
  }

  public static void error(final String message) {
    Log.e("DebugLog", message);
  }
}
