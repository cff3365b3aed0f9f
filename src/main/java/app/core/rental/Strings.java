/*
 * Holds five string ids under local names, each equal to its R.string entry; they are ints and
 * must be resolved through Resources or Context.getString before display.
 */
package app.core.rental;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class Strings {
    public static final int bucksEarnedMessage = R.string.bucksEarnedMessage;
    public static final int bucksEarnedTitle = R.string.bucksEarnedTitle;
    public static final int positiveButtonText = R.string.positiveButtonText;
    public static final int receiptTotalFormat = R.string.receiptTotalFormat;
    public static final int thumbsDownToast = R.string.thumbsDownToast;
}
