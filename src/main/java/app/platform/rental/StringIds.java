/*
 * Named int constants for string entries, each copied from the R string entry of the same name;
 * the package also has a DrawableIds class, whose ic_unpaid_balance sits beside the
 * unpaid_balance_ strings here.
 */
package app.platform.rental;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int starting_fee = R.string.starting_fee;
    public static final int sponsor_default_text = R.string.sponsor_default_text;
    public static final int security_deposit_format = R.string.security_deposit_format;
    /**
     * The four throttleDisabledOnRent_ fields, like the four unpaid_balance_ fields below, read
     * entries sharing one prefix; renaming such an entry means changing its right-hand side here
     * too.
     */
    public static final int throttleDisabledOnRent_title = R.string.throttleDisabledOnRent_title;
    public static final int throttleDisabledOnRent_message = R.string.throttleDisabledOnRent_message;
    public static final int throttleDisabledOnRent_positive = R.string.throttleDisabledOnRent_positive;
    public static final int throttleDisabledOnRent_negative = R.string.throttleDisabledOnRent_negative;
    public static final int unpaid_balance_title = R.string.unpaid_balance_title;
    public static final int unpaid_balance_message = R.string.unpaid_balance_message;
    public static final int unpaid_balance_pay = R.string.unpaid_balance_pay;
    public static final int unpaid_balance_later = R.string.unpaid_balance_later;
    public static final int unlock_data_missing = R.string.unlock_data_missing;
}
