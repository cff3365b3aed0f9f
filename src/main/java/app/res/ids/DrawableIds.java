package app.res.ids;

import com.fentetix.bolt.R;

/**
 * Holds a drawable resource id as a compile-time constant.
 */
public final class DrawableIds {
    public static final int drawableId = 0x7f09000e;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int flashOn = R.drawable.flash_on;
    public static final int flashOff = R.drawable.flash_off;
}
