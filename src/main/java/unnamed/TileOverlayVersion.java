package unnamed;

public final class TileOverlayVersion {
  public static final int VALUE = 1;

  private TileOverlayVersion() {
  }
}
