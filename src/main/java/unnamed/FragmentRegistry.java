package unnamed;

public final class FragmentRegistry {
  public final FragmentHost host;
  // The fragment that owns this registry; null at the root.
  public final HostedFragment parent;
  public final MultiKindHolder lifecycleDispatcher = new MultiKindHolder(this);

  public FragmentRegistry(final FragmentHost host, final HostedFragment parent) {
    this.host = host;
    this.parent = parent;
  }
}
