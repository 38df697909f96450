package unnamed;

public final class EnumOrdinalMapping {

  /** Maps the constants of {@link la0.b} to switch indexes. */
  public static final int[] ordinalMap = new int[la0.b.a().length];

  static {
    // Constants are 1-based; a missing one is skipped and leaves its slot zero.
    try {
      ordinalMap[la0.b.c - 1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinalMap[la0.b.d - 1] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
