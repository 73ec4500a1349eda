/*
 * A ContextWrapper that delegates every call to the base context it is given.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public class HostContext extends ContextWrapper {
  public HostContext(final Context base) {
    super(base);
  }
}
