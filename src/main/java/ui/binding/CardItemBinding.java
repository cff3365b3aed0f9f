/*
 * Holds typed references to the views of a card item layout whose root is a CardView, so callers
 * reach its title, guideline, icon and four more text views without repeated lookups. inflate
 * creates the layout from LayoutIds.cardItem and hands its root to bind. bind looks up each child
 * by ID and builds the instance only when every one is found. The fields are final and set once in
 * the private constructor, so a binding always reflects the views present when bind ran.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class CardItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to CardView, so a root of any other type
     * fails with ClassCastException.
     */
    private final CardView root;

    public final TextView titleView;

    public final Guideline guideline;

    public final ImageView iconView;

    public final TextView valueView;

    public final TextView captionView;

    public final TextView detailView;

    public final TextView badgeView;

    private CardItemBinding(CardView cardView, TextView textView, Guideline guideline, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        root = cardView;
        titleView = textView;
        this.guideline = guideline;
        iconView = imageView;
        valueView = textView2;
        captionView = textView3;
        detailView = textView4;
        badgeView = textView5;
    }

    /**
     * Looks up seven children in a fixed order and stops at the first null. id always holds the ID
     * of the latest lookup, so on failure the message names exactly the first missing view. For
     * example, if iconView is absent, the title and guideline checks pass and the exception names
     * ViewIds.iconView.
     */
    public static CardItemBinding bind(View rootView) {
        // The titleView field is filled from the view with the subtitleView ID; likewise
        // detailView comes from statusView and badgeView from totalView below.
        int id = ViewIds.subtitleView;
        TextView titleView = (TextView) rootView.findViewById(id);
        if (titleView != null) {
            id = ViewIds.guideline;
            Guideline guideline = (Guideline) rootView.findViewById(id);
            if (guideline != null) {
                id = ViewIds.iconView;
                ImageView iconView = (ImageView) rootView.findViewById(id);
                if (iconView != null) {
                    id = ViewIds.valueView;
                    TextView valueView = (TextView) rootView.findViewById(id);
                    if (valueView != null) {
                        id = ViewIds.captionView;
                        TextView captionView = (TextView) rootView.findViewById(id);
                        if (captionView != null) {
                            id = ViewIds.statusView;
                            TextView detailView = (TextView) rootView.findViewById(id);
                            if (detailView != null) {
                                id = ViewIds.totalView;
                                TextView badgeView = (TextView) rootView.findViewById(id);
                                if (badgeView != null) {
                                    return new CardItemBinding((CardView) rootView, titleView, guideline, iconView, valueView, captionView, detailView, badgeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the integer ID into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout's own root rather
        // than parent; it is then added by hand, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
