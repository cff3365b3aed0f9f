/*
 * Binds a FrameLayout-rooted layout holding a floating action button and a text label, giving
 * callers typed access to both. inflate builds the layout from LayoutIds.fabText and passes its
 * root to bind. bind checks the button first and then the label before building the instance.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class FabTextBinding implements ViewBinding {
    private final FrameLayout root;

    public final FloatingActionButton fab;

    public final TextView labelView;

    private FabTextBinding(FrameLayout frameLayout, FloatingActionButton floatingActionButton, TextView textView) {
        root = frameLayout;
        fab = floatingActionButton;
        labelView = textView;
    }

    /**
     * id tracks the current lookup, so the thrown message names the first missing view, the button
     * being checked before the label.
     */
    public static FabTextBinding bind(View rootView) {
        int id = ViewIds.fab;
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
        if (fab != null) {
            id = ViewIds.labelView;
            TextView labelView = (TextView) rootView.findViewById(id);
            if (labelView != null) {
                return new FabTextBinding((FrameLayout) rootView, fab, labelView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FabTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; attaching happens explicitly afterwards, so
        // bind always receives the inflated root and not the parent.
        View root = inflater.inflate(LayoutIds.fabText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
