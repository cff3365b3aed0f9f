/*
 * Holds two layout ids under local names; each field equals the matching R.layout value.
 */
package app.bucks.res;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class ResLayout {
    public static final int bucksLayout = R.layout.bucks_layout;
    public static final int bucksItemLayout = R.layout.bucks_item_layout;
}
