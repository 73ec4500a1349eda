package unnamed;

public final class ProcessorState {
  // Surface target bits, as SurfaceNames reads them.
  public final int target;

  public ProcessorState(final int target) {
    this.target = target;
  }
}
