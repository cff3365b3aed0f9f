/*
 * Creates or wraps a LinearLayout item holding two ImageViews and a title TextView. inflate loads
 * the layout from LayoutIds2.dualIcon, optionally attaches it, then hands it to bind, which finds
 * the three children and stores each under two field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;
import app.resources2.LayoutIds2;

/** ViewBinding class for items with two icons and a title. */
public final class DualIconBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DualIconBinding(LinearLayout rootView, ImageView leftIcon, ImageView rightIcon, TextView titleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.deviceImage = leftIcon;
        this.rightIcon = rightIcon;
        this.deviceBattery = rightIcon;
        this.titleText = titleText;
        this.distanceTv = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static DualIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DualIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing false makes the inflater return the inflated root instead of the parent, and
        // attaching is then done by hand below. When attach is true, parent must be non-null, or
        // addView throws NullPointerException.
        View view = inflater.inflate(LayoutIds2.dualIcon, parent, false);
        if (attach)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Finds leftIcon, rightIcon and titleText in that order, throwing NullPointerException with
     * the resource name of the first missing one.
     */
    public static DualIconBinding bind(View view) {
        ImageView left = (ImageView) view.findViewById(IdResources.leftIcon);
        if (left == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.leftIcon));
        }
        ImageView right = (ImageView) view.findViewById(IdResources.rightIcon);
        if (right == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.rightIcon));
        }
        TextView title = (TextView) view.findViewById(IdResources.titleText);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.titleText));
        }
        return new DualIconBinding((LinearLayout) view, left, right, title);
    }

    public final ImageView leftIcon;
    public final ImageView deviceImage;
    public final ImageView rightIcon;
    public final ImageView deviceBattery;
    public final TextView titleText;
    public final TextView distanceTv;
}
