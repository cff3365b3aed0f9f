/*
 * Copies four R.layout ids into int constants. The same simple class name exists in two other
 * packages with different entries.
 */
package app.res.ids;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int progressItem = R.layout.progress_item;
    public static final int detailItem = R.layout.detail_item;
    public static final int fragmentAddRider = R.layout.fragment_add_rider;
    public static final int parkingPhoto = R.layout.parking_photo;
}
