/*
 * Marker interface with no methods, passed with an EvalContext to ValueSource.withEvaluator.
 */
package unnamed;

public interface Evaluator {
}
