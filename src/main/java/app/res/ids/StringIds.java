package app.res.ids;

/**
 * String resource ids, kept next to each other in the 0x7f11 range.
 */
public final class StringIds {
    public static final int labelId = 0x7f110018;
    public static final int hintId = 0x7f110019;
    public static final int errorId = 0x7f11001a;

}
