/*
 * Copies fourteen R.string ids into int constants for error messages, a dialog, a resend countdown
 * and verification titles.
 */
package app.resources;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringResources {
    public static final int emailError = R.string.emailError;
    public static final int smsError = R.string.smsError;
    /**
     * Dialog text, positive and negative button labels and verification titles each come in a
     * phone form and an email form. dialogTitle and neutralText have one form for both.
     */
    public static final int phoneDialogText = R.string.phoneDialogText;
    public static final int emailDialogText = R.string.emailDialogText;
    public static final int phonePositiveText = R.string.phonePositiveText;
    public static final int emailPositiveText = R.string.emailPositiveText;
    public static final int phoneNegativeText = R.string.phoneNegativeText;
    public static final int emailNegativeText = R.string.emailNegativeText;
    public static final int dialogTitle = R.string.dialogTitle;
    public static final int neutralText = R.string.neutralText;
    public static final int resendCountdownText = R.string.resendCountdownText;
    public static final int verifyPhoneTitle = R.string.verifyPhoneTitle;
    public static final int verifyEmailTitle = R.string.verifyEmailTitle;
    public static final int loggedInSendSmsError = R.string.loggedInSendSmsError;
}
