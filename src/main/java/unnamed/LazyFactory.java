package unnamed;

import java.util.function.Supplier;

public final class LazyFactory {
  private LazyFactory() {
  }

  // Computes the initializer's value on the first get() and returns that value afterwards. Only
  // LazyMode.NONE exists, so no lock is taken.
  public static Supplier lazy(final LazyMode mode, final Supplier initializer) {
    return new Supplier() {
      private Supplier pending = initializer;
      private Object value;

      @Override
      public Object get() {
        if (pending != null) {
          value = pending.get();
          pending = null;
        }
        return value;
      }
    };
  }
}
