/*
 * Marker interface with no methods, for handling info window clicks.
 */
package unnamed;

public interface InfoWindowClickListener {
}
