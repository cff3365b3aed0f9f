/*
 * Inflates or wraps a plain FrameLayout from LayoutIds2.frameLayout with no child lookups, and the
 * root doubles as the container field. inflate passes false to the inflater so that the inflated
 * root, not the parent, is returned, and adds it to parent only when attach is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds2;

import java.util.Objects;

/** ViewBinding class for a plain frame layout. */
public final class FrameLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameLayoutBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutIds2.frameLayout, parent, false);
        if (attach)
            parent.addView(view);
        return bind(view);
    }

    public static FrameLayoutBinding bind(View view) {
        // Fails fast on a null view with the message rootView, before the FrameLayout cast.
        Objects.requireNonNull(view, "rootView");
        return new FrameLayoutBinding((FrameLayout) view, (FrameLayout) view);
    }

    public final FrameLayout container;
}
