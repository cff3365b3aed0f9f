/*
 * Copies three R.drawable ids into int constants. Each holds the same value as its R field, so
 * either one can be passed to the same drawable lookups.
 */
package app.pin.res;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class PinResDrawable {
    public static final int iconPinDrawable = R.drawable.icon_pin_drawable;
    public static final int keypadDrawable = R.drawable.keypad_drawable;
    public static final int backgroundPinDrawable = R.drawable.background_pin_drawable;
}
