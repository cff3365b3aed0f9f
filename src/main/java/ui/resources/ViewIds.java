/*
 * Named int constants for view ids, each copied from the R id entry of the same name. fab and
 * iconView read the same entries as the fields of those names in app.resources.ViewIds, and
 * guideline the same as in app.ids.ViewIds, so those pairs hold equal values.
 */
package ui.resources;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ViewIds {
    public static final int fab = R.id.fab;
    public static final int labelView = R.id.labelView;
    public static final int titleRow = R.id.titleRow;
    /**
     * titleView and subtitleView read camelCase entries, other entries than the title_view and
     * subtitle_view of app.ids.ViewIds; swapping one name form for the other changes which views a
     * lookup finds.
     */
    public static final int titleView = R.id.titleView;
    public static final int subtitleView = R.id.subtitleView;
    public static final int actionButton = R.id.actionButton;
    public static final int amountView = R.id.amountView;
    public static final int dateView = R.id.dateView;
    public static final int statusView = R.id.statusView;
    public static final int noteView = R.id.noteView;
    public static final int chartFrame = R.id.chartFrame;
    public static final int footerView = R.id.footerView;
    public static final int footerRow = R.id.footerRow;
    public static final int itemList = R.id.itemList;
    public static final int emptyRow = R.id.emptyRow;
    public static final int emptyView = R.id.emptyView;
    public static final int totalView = R.id.totalView;
    public static final int summaryRow = R.id.summaryRow;
    public static final int summaryView = R.id.summaryView;
    public static final int guideline = R.id.guideline;
    public static final int iconView = R.id.iconView;
    public static final int valueView = R.id.valueView;
    public static final int captionView = R.id.captionView;
    public static final int sectionHeader = R.id.sectionHeader;
    public static final int recycler = R.id.recycler;
}
