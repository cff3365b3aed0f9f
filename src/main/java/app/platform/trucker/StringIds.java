/*
 * Named int constants for string entries, each copied from the R string entry of the same name,
 * with nothing computed.
 */
package app.platform.trucker;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    /**
     * Each right-hand side must name an existing R string entry or this file fails to compile, and
     * callers use the field name, so renaming either side alone is caught at build time.
     */
    public static final int error_name_required = R.string.error_name_required;
    public static final int error_invalid_email = R.string.error_invalid_email;
    public static final int error_referral_code_required = R.string.error_referral_code_required;
    public static final int truck_mode_enabled_title = R.string.truck_mode_enabled_title;
    public static final int truck_mode_enabled = R.string.truck_mode_enabled;
    public static final int trucker_title = R.string.trucker_title;
    public static final int enable_truck_mode_message = R.string.enable_truck_mode_message;
    public static final int change_scooter_state_message = R.string.change_scooter_state_message;
    public static final int add_to_category_title = R.string.add_to_category_title;
}
