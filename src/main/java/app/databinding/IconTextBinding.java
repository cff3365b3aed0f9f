/*
 * Inflates or wraps a LinearLayout with an ImageView and two TextViews. inflate loads
 * LayoutIds2.iconText, attaches by hand if asked, and calls bind, which finds the three children
 * and stores each label under two field names.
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

/**
 * ViewBinding class for an icon with two labels.
 */
public final class IconTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * captionText and menuTitle hold the same view, as do subtitleText and menuSubTitle, while
     * imageView has one name only.
     */
    private IconTextBinding(LinearLayout rootView, ImageView imageView, TextView captionText, TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.captionText = captionText;
        this.menuTitle = captionText;
        this.subtitleText = subtitleText;
        this.menuSubTitle = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The inflater never attaches, so bind receives the inflated root; with attach true, a
        // null parent throws NullPointerException.
        View view = inflater.inflate(LayoutIds2.iconText, parent, false);
        if (attach)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up iconImage, captionText and subtitleText in that order. The first null result throws
     * NullPointerException with that resource name, and a root that is not a LinearLayout throws
     * ClassCastException on the final cast.
     */
    public static IconTextBinding bind(View view) {
        ImageView img = (ImageView) view.findViewById(IdResources.iconImage);
        if (img == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.iconImage));
        }
        TextView caption = (TextView) view.findViewById(IdResources.captionText);
        if (caption == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.captionText));
        }
        TextView subtitle = (TextView) view.findViewById(IdResources.subtitleText);
        if (subtitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.subtitleText));
        }
        return new IconTextBinding((LinearLayout) view, img, caption, subtitle);
    }

    public final ImageView imageView;
    public final TextView captionText;
    public final TextView menuTitle;
    public final TextView subtitleText;
    public final TextView menuSubTitle;
}
