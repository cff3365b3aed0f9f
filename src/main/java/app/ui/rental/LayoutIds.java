/*
 * Five layout ids, each equal to its R.layout entry, giving code in this package camelCase names
 * for the underscored resource names.
 */
package app.ui.rental;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int layoutDetailScreen = R.layout.layout_detail_screen;
    public static final int layoutItemAction = R.layout.layout_item_action;
    public static final int layoutProgressCard = R.layout.layout_progress_card;
    public static final int layoutBoltButton = R.layout.layout_bolt_button;
    public static final int layoutTitle = R.layout.layout_title;
}
