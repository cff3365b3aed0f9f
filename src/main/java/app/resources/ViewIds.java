package app.resources;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ViewIds {
    public static final int submitButton = R.id.submitButton;
    public static final int pinView = R.id.pinView;
    public static final int errorText = R.id.errorText;
    public static final int countryCodePicker = R.id.countryCodePicker;
    public static final int iconView = R.id.iconView;
    public static final int phoneEditText = R.id.phoneEditText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int fab = R.id.fab;
}
