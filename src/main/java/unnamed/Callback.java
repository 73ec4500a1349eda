/*
 * Receives the outcome of an operation, either a result value or a throwable error.
 */
package unnamed;

public interface Callback {
  void onResult(Object result);

  void onError(Throwable error);
}
