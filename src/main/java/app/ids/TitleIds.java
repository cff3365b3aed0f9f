/*
 * Int resource id constants for a title and a subtitle.
 */
package app.ids;

/** Resource id constants. */
public final class TitleIds {

  public static final int titleId = 0x7F090001;

  public static final int subtitleId = 0x7F09000D;
}
