package app.ids;

/** Resource id constant. */
public final class ButtonIds {

  /**
   * Fixed resource id; it must match the value in the compiled resource table.
   */
  public static final int buttonId = 0x7F080204;
}
