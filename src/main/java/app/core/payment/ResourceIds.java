package app.core.payment;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class ResourceIds {
    public static final int SCREEN_ICON = R.drawable.screen_icon;
    public static final int ICON_ON = R.drawable.icon_on;
    public static final int ICON_OFF = R.drawable.icon_off;
}
