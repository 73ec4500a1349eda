/*
 * Holds the host context that the fragment registries built on this host share.
 */
package unnamed;

public final class FragmentHost {
  public final HostContext context;

  public FragmentHost(final HostContext context) {
    this.context = context;
  }
}
