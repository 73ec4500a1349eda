package unnamed;

import java.util.StringJoiner;

public final class SurfaceNames {
  private static final String[] NAMES = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};

  private SurfaceNames() {
  }

  // Bits 1, 2 and 4 by name, joined with "|"; any other value as the number.
  public static String describe(final int target) {
    if (target == 0 || (target & ~7) != 0) {
      return String.valueOf(target);
    }
    final StringJoiner names = new StringJoiner("|");
    for (int i = 0; i < NAMES.length; i++) {
      if ((target & 1 << i) != 0) {
        names.add(NAMES[i]);
      }
    }
    return names.toString();
  }
}
