/*
 * Binds a ConstraintLayout row holding an icon, a guideline and two text views, and fails fast
 * when any of them is missing. inflate builds the view and passes it to bind, which finds each
 * child by id and hands them to the private constructor. getRoot returns the root after the cast.
 * The view fields are public and final, so callers read them directly once binding succeeds.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.LayoutIds;
import app.mobility.feature.safety.ViewIds;

public final class ItemRowBinding implements ViewBinding {

    public final Guideline guideline;

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView titleText;

    private final ConstraintLayout rootView;

    private ItemRowBinding(final ConstraintLayout rootView, final ImageView icon,
            final Guideline guideline, final TextView titleText, final TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Children are looked up in a fixed order, and resourceId always holds the id of the latest
     * lookup, so a null result leaves the id of the first missing view; e.g. if icon is found but
     * guideline is not, the message names the guideline id.
     */
    public static ItemRowBinding bind(final View rootView) {
        int resourceId = ViewIds.icon;
        final ImageView icon = ((ImageView) (rootView.findViewById(resourceId)));
        if (icon != null) {
            resourceId = ViewIds.guideline;
            final Guideline guideline = ((Guideline) (rootView.findViewById(resourceId)));
            if (guideline != null) {
                resourceId = ViewIds.titleText;
                final TextView titleText = ((TextView) (rootView.findViewById(resourceId)));
                if (titleText != null) {
                    resourceId = ViewIds.subtitleText;
                    final TextView subtitleText = ((TextView) (rootView.findViewById(resourceId)));
                    if (subtitleText != null) {
                        return new ItemRowBinding((ConstraintLayout)rootView, icon, guideline, titleText, subtitleText);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflation passes false for attach so the new root comes back as is; when attachToParent
        // is true it is added with addView, which needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.screenLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
