/*
 * Wraps a CardView-rooted layout holding one required text view, which can be reached through two
 * field names.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
    private final CardView root;
    public final TextView textView;

    /**
     * category is the same TextView as textView, not a second view.
     */
    public final TextView category;
    private CardTextBinding(CardView root, TextView textView) {
        this.root = root;
        this.textView = textView;
        this.category = textView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * With a single lookup, a missing view throws at once with its resource name. The root is cast
     * to CardView only after the text view has been found.
     */
    public static CardTextBinding bind(View view) {
        int id = ViewIds.cardText;
        TextView textView = (TextView) view.findViewById(id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new CardTextBinding((CardView) view, textView);
    }

    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.cardText, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
