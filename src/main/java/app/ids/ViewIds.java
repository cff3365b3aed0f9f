/*
 * Gives the package's code named int constants, each copied from the R id entry of the same name,
 * with nothing computed. Names here are snake_case and read snake_case entries, so title_view and
 * subtitle_view are other entries than the titleView and subtitleView read in
 * ui.resources.ViewIds.
 */
package app.ids;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ViewIds {
    public static final int icon_start = R.id.icon_start;
    public static final int icon_view = R.id.icon_view;
    public static final int card_title_view = R.id.card_title_view;
    public static final int card_subtitle_view = R.id.card_subtitle_view;
    public static final int badge_image = R.id.badge_image;
    public static final int caption_view = R.id.caption_view;
    public static final int card_footer_view = R.id.card_footer_view;
    public static final int first_button = R.id.first_button;
    public static final int second_button = R.id.second_button;
    public static final int footer = R.id.footer;
    /**
     * divider reads the same entry as the divider field of app.mobility.leaderboard.ViewIds, so
     * both constants hold one value.
     */
    public static final int divider = R.id.divider;
    public static final int close_button = R.id.close_button;
    public static final int title_view = R.id.title_view;
    public static final int subtitle_view = R.id.subtitle_view;
    public static final int content_panel = R.id.content_panel;
    public static final int label_view = R.id.label_view;
    public static final int value_view = R.id.value_view;
    public static final int status_view = R.id.status_view;
    public static final int info_view = R.id.info_view;
    public static final int note_view = R.id.note_view;
    /**
     * guideline reads the same entry as the guideline fields of
     * app.mobility.feature.safety.ViewIds and ui.resources.ViewIds, so a lookup with any of the
     * three finds the same views.
     */
    public static final int guideline = R.id.guideline;
    public static final int footer_view = R.id.footer_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int empty_state = R.id.empty_state;
    public static final int form_subtitle_view = R.id.form_subtitle_view;
    public static final int image_view = R.id.image_view;
    public static final int detail_view = R.id.detail_view;
    public static final int form_value_view = R.id.form_value_view;
    public static final int primary_button = R.id.primary_button;
    public static final int action_row = R.id.action_row;
    public static final int secondary_button = R.id.secondary_button;
    public static final int item_label_view = R.id.item_label_view;
}
