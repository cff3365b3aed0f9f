/*
 * Keeps typed references to the text and image children of a card list item whose root is itself a
 * CardView. bind fills the fields after checking each required child, and inflate creates the
 * layout and then defers to bind.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class CardListItemBinding implements androidx.viewbinding.ViewBinding {
    private final CardView root;
    public final TextView titleView;
    public final CardView cardView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView priceView;
    public final TextView detailView;

    private CardListItemBinding(CardView root, TextView titleView, CardView cardView, TextView subtitleView, ImageView iconView, TextView priceView, TextView detailView) {
        this.root = root;
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.detailView = detailView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardListItemBinding bind(View view) {
        int id = ViewIds.heading;
        TextView titleView = (TextView) view.findViewById(id);
        // No lookup is done for the card: the root is cast and used both as root and as cardView.
        // A root that is not a CardView throws ClassCastException while id still holds
        // ViewIds.heading.
        if (titleView != null) {
            // The root view itself is the card
            CardView cardView = (CardView) view;
            id = ViewIds.cardSubtitle;
            TextView subtitleView = (TextView) view.findViewById(id);
            if (subtitleView != null) {
                id = ViewIds.icon;
                ImageView iconView = (ImageView) view.findViewById(id);
                if (iconView != null) {
                    // priceView is taken from ViewIds.detail and detailView from ViewIds.extra;
                    // these ids, not the field names, decide which views are bound.
                    id = ViewIds.detail;
                    TextView priceView = (TextView) view.findViewById(id);
                    if (priceView != null) {
                        id = ViewIds.extra;
                        TextView detailView = (TextView) view.findViewById(id);
                        if (detailView != null) {
                            return new CardListItemBinding(cardView, titleView, cardView, subtitleView, iconView, priceView, detailView);
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. id then holds the last id tried,
        // so the message names that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so bind receives the CardView root itself. If
        // attachToParent is true, parent must be non-null for addView to succeed.
        View view = inflater.inflate(LayoutIds.cardListItem, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
