/*
 * Re-exports three layout ids for callers in this package. The constant form points at
 * view_cytalio_details, so its name does not match the layout file.
 */
package app.ids;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int item_card = R.layout.item_card;
    public static final int form = R.layout.view_cytalio_details;
    public static final int item_text = R.layout.item_text;
}
