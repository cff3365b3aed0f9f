/*
 * Mixes kinds: access_code_icon is a drawable id and package_details a layout id, though both are
 * plain ints.
 */
package app.common.payment;

import com.fentetix.bolt.R;

/**
 * Drawable resources and Layout resources named by this package's screens; each is the app's R entry.
 */
public final class ResourceIds {
    public static final int access_code_icon = R.drawable.access_code_icon;
    public static final int package_details = R.layout.package_details;
}
