/*
 * Inflates or wraps a FrameLayout holding two ImageViews found by the topIcon and bottomIcon IDs.
 * inflate loads LayoutIds2.frameIcons, attaches by hand when requested, and returns the result of
 * bind, which fails if either icon is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;
import app.resources2.LayoutIds2;

/** ViewBinding class for a frame with two icons. */
public final class FrameIconsBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameIconsBinding(FrameLayout rootView, ImageView topIcon, ImageView bottomIcon) {
        this.rootView = rootView;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the caller must add getRoot to a view tree
     * itself.
     */
    public static FrameIconsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameIconsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Calling with attach true and a null parent throws NullPointerException at addView.
        View view = inflater.inflate(LayoutIds2.frameIcons, parent, false);
        if (attach)
            parent.addView(view);
        return bind(view);
    }

    /**
     * topIcon is checked before bottomIcon, so when both are missing the exception names topIcon's
     * resource.
     */
    public static FrameIconsBinding bind(View view) {
        ImageView top = (ImageView) view.findViewById(IdResources.topIcon);
        if (top == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.topIcon));
        }
        ImageView bottom = (ImageView) view.findViewById(IdResources.bottomIcon);
        if (bottom == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.bottomIcon));
        }
        return new FrameIconsBinding((FrameLayout) view, top, bottom);
    }

    public final ImageView topIcon;
    public final ImageView bottomIcon;
}
