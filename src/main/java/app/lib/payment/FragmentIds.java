/*
 * Re-exports R.id.payment as FragmentIds.payment for callers in this package.
 */
package app.lib.payment;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class FragmentIds {
    public static final int payment = R.id.payment;
}
