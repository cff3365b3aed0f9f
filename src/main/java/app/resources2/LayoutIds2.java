/*
 * Copies twenty R.layout ids into int constants for dialogs, map marker and pin views, and
 * reusable frame, form and icon layouts.
 */
package app.resources2;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds2 {
    /**
     * Field names switch between camel case and the snake-case resource names, so infoDialog is
     * info_dialog while dialog_info_image keeps its R spelling.
     */
    public static final int infoDialog = R.layout.info_dialog;
    public static final int dialog_info_image = R.layout.dialog_info_image;
    public static final int dialog_confirmation = R.layout.dialog_confirmation;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int infoImageBorderedDialog = R.layout.info_image_bordered_dialog;
    public static final int enterValueDialog = R.layout.enter_value_dialog;
    public static final int dialog_select_geofence = R.layout.dialog_select_geofence;
    public static final int view_marker_bad_area = R.layout.view_marker_bad_area;
    public static final int view_text_pin = R.layout.view_text_pin;
    public static final int view_device_market_expanded = R.layout.view_device_market_expanded;
    /**
     * frameContainer is frame_container and frameLayout is frame_layout, two separate layouts
     * despite their similar names.
     */
    public static final int frameContainer = R.layout.frame_container;
    public static final int form = R.layout.form;
    /**
     * frameText here is a layout id, while IdResources.frameText, with the same name, is a view id
     * with a different value.
     */
    public static final int frameText = R.layout.frame_text;
    public static final int frameIcons = R.layout.frame_icons;
    public static final int view_ride_finish_pin = R.layout.view_ride_finish_pin;
    public static final int iconText = R.layout.icon_text;
    public static final int view_trucker_pin = R.layout.view_trucker_pin;
    public static final int frameLayout = R.layout.frame_layout;
    public static final int dualIcon = R.layout.dual_icon;
    public static final int view_parking_hub_pin = R.layout.view_parking_hub_pin;
}
