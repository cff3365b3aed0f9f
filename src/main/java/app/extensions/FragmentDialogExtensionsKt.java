/*
 * Shows a dialog fragment under a tag after dismissing any dialog already shown under that tag,
 * logging failures rather than throwing them.
 */
package app.extensions;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentDialogExtensionsKt {

    public static final void showDialog(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "$this$showDialog");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        try {
            // Flushes pending transactions first so a dialog added just before is found by the tag
            // lookup; a failure here is logged and the show still proceeds.
            fragmentManager.executePendingTransactions();
        } catch (Throwable th) {
            timber.log.Timber.e(th, "FragmentManager.showDialog() executePendingTransactions() tag = " + tag);
        }
        Fragment f = fragmentManager.findFragmentByTag(tag);
        // Dismissal allows state loss so it does not throw when the host state is already saved.
        if (f != null && (f instanceof DialogFragment)) {
            ((DialogFragment) f).dismissAllowingStateLoss();
        }
        try {
            // A failing show is only logged, so the caller gets no signal that the dialog did not
            // appear.
            dialog.show(fragmentManager, tag);
        } catch (Exception e) {
            timber.log.Timber.e(e, "FragmentManager.showDialog() show() tag = " + tag);
        }
    }
}
