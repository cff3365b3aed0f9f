/*
 * Keeps int string resource IDs in one place: three fixed literal values and a set read from the
 * app's generated R.string class, so callers can pass any of them wherever a string resource ID is
 * taken.
 */
package app.res.ids;

import com.fentetix.bolt.R;

public final class StringIds {
    /**
     * These three are fixed literals, so they keep their values even when a resource build
     * renumbers the R.string entries below.
     */
    public static final int labelId = 0x7f110018;
    public static final int hintId = 0x7f110019;
    public static final int errorId = 0x7f11001a;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int addFrequentRiderError = R.string.addFrequentRiderError;
    public static final int addRiderTitle = R.string.addRiderTitle;
    public static final int nameRequired = R.string.nameRequired;
    public static final int emailInvalid = R.string.emailInvalid;
    public static final int phoneRequired = R.string.phoneRequired;
    public static final int ageDialogTitle = R.string.ageDialogTitle;
    public static final int mustBeAtLeast18YearsScanId = R.string.mustBeAtLeast18YearsScanId;
    public static final int ok = R.string.ok;
    public static final int cancelAge = R.string.cancelAge;
    public static final int authorizationTitle = R.string.authorizationTitle;
    public static final int riderAuthorizationMessage = R.string.riderAuthorizationMessage;
    public static final int cancelAuth = R.string.cancelAuth;
}
