/*
 * Finds seven child views of a FrameLayout-rooted card item and keeps them as typed public fields.
 * inflate creates the layout under a parent and then calls bind, and bind can also be used on a
 * view inflated elsewhere. The constructor is private, so an instance only comes from bind, after
 * every child has been found.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;
    public final TextView titleView;
    public final CardView cardView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView priceView;
    public final TextView detailView;
    public final TextView badgeView;

    private CardItemBinding(FrameLayout root, TextView titleView, CardView cardView, TextView subtitleView, ImageView iconView, TextView priceView, TextView detailView, TextView badgeView) {
        this.root = root;
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.detailView = detailView;
        this.badgeView = badgeView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * id is reassigned before each lookup, so the exception after the nesting names the view that
     * was missing. For example, if the price view is absent, id holds ViewIds.price when control
     * falls out, and detail and badge are never looked up.
     */
    public static CardItemBinding bind(View view) {
        int id = ViewIds.cardTitle;
        TextView titleView = (TextView) view.findViewById(id);
        if (titleView != null) {
            id = ViewIds.card;
            CardView cardView = (CardView) view.findViewById(id);
            if (cardView != null) {
                id = ViewIds.cardSubtitle;
                TextView subtitleView = (TextView) view.findViewById(id);
                if (subtitleView != null) {
                    id = ViewIds.icon;
                    ImageView iconView = (ImageView) view.findViewById(id);
                    if (iconView != null) {
                        id = ViewIds.price;
                        TextView priceView = (TextView) view.findViewById(id);
                        if (priceView != null) {
                            id = ViewIds.detail;
                            TextView detailView = (TextView) view.findViewById(id);
                            if (detailView != null) {
                                id = ViewIds.badge;
                                TextView badgeView = (TextView) view.findViewById(id);
                                if (badgeView != null) {
                                    // The root is cast to FrameLayout, so a root of another type
                                    // fails with ClassCastException rather than with the
                                    // missing-view exception.
                                    return new CardItemBinding((FrameLayout) view, titleView, cardView, subtitleView, iconView, priceView, detailView, badgeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets it supply layout params, and bind
        // receives the inflated layout's own root rather than the parent. The view is then
        // attached by hand, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
