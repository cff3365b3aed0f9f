/*
 * Wraps an already inflated view as a binding whose root is a FrameLayout: bind rejects null,
 * casts the view (a non-FrameLayout throws ClassCastException), and getRoot returns that instance.
 */
package app.databinding.frames;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FrameBinding implements ViewBinding {

    private final FrameLayout rootView;

    private FrameBinding(final FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static FrameBinding bind(final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new FrameBinding((FrameLayout)rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
