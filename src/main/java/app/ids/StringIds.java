package app.ids;

/** Resource id constant. */
public final class StringIds {

  /**
   * Fixed resource id; it must match the value in the compiled resource table.
   */
  public static final int stringId = 0x7F1401A3;
}
