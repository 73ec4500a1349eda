/*
 * A shared Supplier whose get call returns a new empty HashMap every time.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Supplier;

public final class LazyDefaults implements Supplier {
  public static final LazyDefaults INSTANCE = new LazyDefaults();

  @Override
  public Object get() {
    return new HashMap();
  }
}
