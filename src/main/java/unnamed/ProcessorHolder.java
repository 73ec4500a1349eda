/*
 * Holds the consumer that receives frames delivered to the processor.
 */
package unnamed;

public final class ProcessorHolder {
  public final FrameConsumer consumer;

  public ProcessorHolder(final FrameConsumer consumer) {
    this.consumer = consumer;
  }
}
