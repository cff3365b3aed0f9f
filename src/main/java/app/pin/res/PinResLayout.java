/*
 * Copies the keypad, header, footer and pin layout ids into int constants. Each equals its R
 * field, so it can be given to LayoutInflater.inflate directly.
 */
package app.pin.res;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class PinResLayout {
    public static final int pinKeypadLayout = R.layout.pin_keypad_layout;
    public static final int pinHeaderLayout = R.layout.pin_header_layout;
    public static final int pinFooterLayout = R.layout.pin_footer_layout;
    public static final int pinLayout = R.layout.pin_layout;
}
