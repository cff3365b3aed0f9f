/*
 * Named int constants for view ids, each copied from the R id entry of the same name; the
 * package's StringIds holds its string constants, so names such as rideTitle here and rideTime
 * there live in separate classes and cannot clash.
 */
package app.rental.feature.receipt;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ViewIds {
    /**
     * rowLabel and rowValue read two separate entries, so a label and its value are found by
     * different constants.
     */
    public static final int rowLabel = R.id.rowLabel;
    public static final int rowValue = R.id.rowValue;
    public static final int receiptHeader = R.id.receiptHeader;
    public static final int receiptIcon = R.id.receiptIcon;
    public static final int receiptTitle = R.id.receiptTitle;
    public static final int receiptList = R.id.receiptList;
    public static final int receiptFooter = R.id.receiptFooter;
    public static final int receiptContainer = R.id.receiptContainer;
    public static final int rideTitle = R.id.rideTitle;
    public static final int rideSubtitle = R.id.rideSubtitle;
    public static final int rideAmount = R.id.rideAmount;
    public static final int rideLabel = R.id.rideLabel;
    public static final int rideValue = R.id.rideValue;
    public static final int rideDetail = R.id.rideDetail;
    public static final int rideIcon = R.id.rideIcon;
    public static final int rideNote = R.id.rideNote;
}
