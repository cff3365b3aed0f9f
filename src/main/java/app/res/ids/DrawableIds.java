package app.res.ids;

/**
 * Holds a drawable resource id as a compile-time constant.
 */
public final class DrawableIds {
    public static final int drawableId = 0x7f09000e;

}
