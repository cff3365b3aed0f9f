package app.ids;

/** Resource id constant. */
public final class ItemIds {

  /**
   * Fixed resource id; it must match the value in the compiled resource table.
   */
  public static final int itemId = 0x7F060043;
}
