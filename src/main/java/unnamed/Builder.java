/*
 * Carries a mutable extension field set, created empty for each new builder.
 */
package unnamed;

public final class Builder {
  public ProtoUtil extensions = new ProtoUtil();
}
