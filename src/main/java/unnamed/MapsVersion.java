package unnamed;

public final class MapsVersion {
  public static final int VALUE = 1;

  private MapsVersion() {
  }
}
