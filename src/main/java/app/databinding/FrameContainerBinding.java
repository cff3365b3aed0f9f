/*
 * Inflates or wraps a FrameLayout whose root is also the container field, so getRoot and container
 * return the same view. inflate loads LayoutIds2.frameContainer without letting the inflater
 * attach, adds the view to parent itself when asked, then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds2;

import java.util.Objects;

/**
 * ViewBinding class for a frame container layout.
 */
public final class FrameContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameContainerBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutIds2.frameContainer, parent, false);
        if (attach)
            parent.addView(view);
        return bind(view);
    }

    public static FrameContainerBinding bind(View view) {
        // A null view fails here with the message rootView, and a view that is not a FrameLayout
        // fails the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new FrameContainerBinding((FrameLayout) view, (FrameLayout) view);
    }

    public final FrameLayout container;
}
