/*
 * Wraps a view that is itself a CenteredToolbar, returning it from both getRoot and the toolbar
 * field; FormBinding uses it for its nested toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentetix.core.presentation.widget.CenteredToolbar;

/** ViewBinding class for the centered toolbar. */
public final class ToolbarBinding implements ViewBinding {
    private final CenteredToolbar rootView;

    private ToolbarBinding(CenteredToolbar rootView, CenteredToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CenteredToolbar getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException for a null view and ClassCastException for any view that is not
     * a CenteredToolbar.
     */
    public static ToolbarBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarBinding((CenteredToolbar) view, (CenteredToolbar) view);
    }

    public final CenteredToolbar toolbar;
}
