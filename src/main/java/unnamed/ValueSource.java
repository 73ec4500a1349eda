/*
 * A source of values that can be bound to an evaluator and a context, or cloned.
 */
package unnamed;

public interface ValueSource {
  ValueSource withEvaluator(Evaluator evaluator, EvalContext context);

  ValueSource getClone();
}
