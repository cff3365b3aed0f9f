/*
 * Despite its general name, this class holds one view id, swipeLayout, copied from R.id.
 */
package app.resources.ids3;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ResourceIds {
    public static final int swipeLayout = R.id.swipeLayout;
}
