/*
 * Wraps one UI settings delegate in a final field for callers.
 */
package unnamed;

public final class UiSettingsHolder {
  public final UiSettingsDelegate delegate;

  public UiSettingsHolder(final int kind, final UiSettingsDelegate delegate) {
    this.delegate = delegate;
  }
}
