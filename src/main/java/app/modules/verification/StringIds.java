package app.modules.verification;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int genericError = R.string.genericError;
    public static final int helpMessage = R.string.helpMessage;
    public static final int licenseKey = R.string.licenseKey;
}
