package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** ViewBinding class for simple frame containers. */
public final class FrameOnlyBinding implements ViewBinding {
    /**
     * Exposes only the root; there are no child fields.
     */
    private final FrameLayout rootView;

    private FrameOnlyBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The root under the name some callers read it by. */
    public FrameLayout getRootView() {
        return rootView;
    }

    public static FrameOnlyBinding bind(View view) {
        // Null is rejected by name; a non-FrameLayout root fails at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameOnlyBinding((FrameLayout) view);
    }
}
