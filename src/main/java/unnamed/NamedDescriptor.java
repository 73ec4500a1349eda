/*
 * Pairs a name with a map of properties, storing both exactly as given.
 */
package unnamed;

import java.util.Map;

public final class NamedDescriptor {
  public final String name;
  public final Map properties;

  public NamedDescriptor(final String name, final Map properties) {
    this.name = name;
    this.properties = properties;
  }
}
