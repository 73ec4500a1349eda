/*
 * Marker interface with no methods, passed with an Evaluator to ValueSource.withEvaluator.
 */
package unnamed;

public interface EvalContext {
}
