/*
 * Accepts one delivered frame holder per call.
 */
package unnamed;

public interface FrameConsumer {
  void accept(FrameHolder frame);
}
