package unnamed;

public class HostedFragment {
  private final FragmentRegistry registry;

  public HostedFragment(final FragmentRegistry registry) {
    this.registry = registry;
  }

  // The registry this fragment is in.
  public FragmentRegistry getParentRegistry() {
    return registry;
  }
}
