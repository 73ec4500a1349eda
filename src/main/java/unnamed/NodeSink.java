package unnamed;

import android.util.Log;
import java.util.HashSet;
import java.util.Set;

public final class NodeSink {
  public final Set pending = new HashSet();
  // The last error reported, for the sink's owner to read.
  public int errorCode;
  public String errorMessage;
  public Throwable errorCause;

  public void reportError(final int code, final String message, final Throwable cause) {
    Log.e("NodeSink", "Error " + code + ": " + message, cause);
    errorCode = code;
    errorMessage = message;
    errorCause = cause;
  }
}
