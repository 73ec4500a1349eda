/*
 * Marker interface with no methods, so implementers owe no behavior.
 */
package unnamed;

public interface CameraListener {
}
