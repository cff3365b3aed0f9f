/*
 * Wraps a view that is itself a CenteredToolbar, exposing it both as the root and as the toolbar
 * field, with no child lookup.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentetix.core.presentation.widget.CenteredToolbar;

/** ViewBinding for centered toolbars. */
public final class CenteredToolbarBinding implements ViewBinding {
    private final CenteredToolbar rootView;

    private CenteredToolbarBinding(CenteredToolbar rootView, CenteredToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CenteredToolbar getRoot() {
        return rootView;
    }

    /**
     * Rejects a null view with NullPointerException before casting, and a view of another type
     * throws ClassCastException.
     */
    public static CenteredToolbarBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new CenteredToolbarBinding((CenteredToolbar) view, (CenteredToolbar) view);
    }

    public final CenteredToolbar toolbar;
}
