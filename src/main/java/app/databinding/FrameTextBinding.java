/*
 * Inflates or wraps a FrameLayout holding one TextView found by the frameText ID, exposed as both
 * textView and name. Only the three-argument inflate exists, so callers always choose a parent and
 * an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;
import app.resources2.LayoutIds2;

/** ViewBinding class for a frame with a single text. */
public final class FrameTextBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameTextBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
        this.name = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Attaching is left to the addView call so that the return value is the inflated root;
        // parent must be non-null when attach is true.
        View view = inflater.inflate(LayoutIds2.frameText, parent, false);
        if (attach)
            parent.addView(view);
        return bind(view);
    }

    public static FrameTextBinding bind(View view) {
        // A missing frameText child throws NullPointerException naming its resource.
        TextView text = (TextView) view.findViewById(IdResources.frameText);
        if (text == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.frameText));
        }
        return new FrameTextBinding((FrameLayout) view, text);
    }

    public final TextView textView;
    public final TextView name;
}
