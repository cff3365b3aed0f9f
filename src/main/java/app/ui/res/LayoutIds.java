/*
 * Collects the layout ids for this package's cards, forms, category, booster history and trucker
 * screens, each equal to its R.layout entry. Names mix camelCase aliases with raw resource names,
 * so a field name does not always spell its resource. For example, boosterHistoryFragment stands
 * for booster_history_fragment, while fragment_category_success keeps the resource's own spelling.
 */
package app.ui.res;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int cardListItem = R.layout.card_list_item;
    public static final int formLayout = R.layout.form_layout;
    public static final int switchRow = R.layout.switch_row;
    public static final int cardItem = R.layout.card_item;
    public static final int pairText = R.layout.pair_text;
    public static final int cardText = R.layout.card_text;
    /**
     * These four keep the underscored resource names unchanged, unlike the camelCase aliases
     * around them.
     */
    public static final int fragment_category_success = R.layout.fragment_category_success;
    public static final int fragment_add_scooter_to_category = R.layout.fragment_add_scooter_to_category;
    public static final int activity_add_scooter_to_category = R.layout.activity_add_scooter_to_category;
    public static final int dialog_make_truck_action = R.layout.dialog_make_truck_action;
    public static final int boosterHistoryFragment = R.layout.booster_history_fragment;
    public static final int boosterHistoryActivity = R.layout.booster_history_activity;
    public static final int b = R.layout.b;
    public static final int l = R.layout.l;
    public static final int r = R.layout.r;
    public static final int q = R.layout.q;
    public static final int truckerScooterInfo = R.layout.trucker_scooter_info;
    public static final int imageFullScreen = R.layout.image_full_screen;
}
