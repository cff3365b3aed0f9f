/*
 * Holds one id, and pinTitle is an R.raw entry, so it is read with Resources.openRawResource
 * rather than getString.
 */
package app.pin.res;

import com.fentetix.bolt.R;

/**
 * Raw resources named by this package's screens; each is the app's R entry.
 */
public final class PinResString {
    public static final int pinTitle = R.raw.pin_title;
}
