/*
 * Marker interface with no methods, given to span filters.
 */
package unnamed;

public interface SpanTarget {
}
