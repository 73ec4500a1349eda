/*
 * A callback that performs a single operation on a given target object.
 */
package unnamed;

public interface Action {
  void apply(Object target);
}
