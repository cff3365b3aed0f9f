package app.core.payment;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class DrawableIds {
    public static final int packageIcon = R.drawable.package_icon;
    public static final int prepaidTopupIcon = R.drawable.prepaid_topup_icon;
}
