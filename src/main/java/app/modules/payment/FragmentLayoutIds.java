/*
 * Holds two ids from R, clipperCardAccount and clipperCardInfo, from the view id namespace.
 */
package app.modules.payment;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class FragmentLayoutIds {
    public static final int clipperCardAccount = R.id.clipperCardAccount;
    public static final int clipperCardInfo = R.id.clipperCardInfo;
}
