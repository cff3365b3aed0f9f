/*
 * Holds twelve string ids under local names, each equal to its R.string entry. They are int ids,
 * not text: each must be resolved through Resources or Context.getString before it is shown, with
 * arguments passed to getString for any entry that has placeholders.
 */
package app.common.promocode;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class ResText {
    public static final int bucksTitleFormat = R.string.bucksTitleFormat;
    public static final int bucksDescriptionFormat = R.string.bucksDescriptionFormat;
    public static final int redeemSuccessMessage = R.string.redeemSuccessMessage;
    public static final int redeemSuccessButton = R.string.redeemSuccessButton;
    public static final int referralCopyText = R.string.referralCopyText;
    public static final int referralCopiedToast = R.string.referralCopiedToast;
    public static final int shareInviteText = R.string.shareInviteText;
    public static final int shareChooserTitle = R.string.shareChooserTitle;
    public static final int bucksRedeemedMessage = R.string.bucksRedeemedMessage;
    public static final int boltBucks = R.string.boltBucks;
    public static final int bucksRedeemedTitle = R.string.bucksRedeemedTitle;
    public static final int freeUnlockTitle = R.string.freeUnlockTitle;
}
