/*
 * Despite its general name, this class holds only two R.drawable ids, copied into int constants.
 */
package app.res.ids;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class ResIds {
    public static final int authorizationIcon = R.drawable.authorization_icon;
    public static final int addRider = R.drawable.add_rider;
}
