/*
 * Holds the title and value text views of a LinearLayout row, obtained either through inflate or
 * by binding an existing view.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class PairTextBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;
    public final TextView titleView;
    public final TextView valueView;

    private PairTextBinding(LinearLayout root, TextView titleView, TextView valueView) {
        this.root = root;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The title is checked before the value, so if both are absent the message names the title
     * resource. The instance is built only when both views exist.
     */
    public static PairTextBinding bind(View view) {
        int id = ViewIds.pairTitle;
        TextView titleView = (TextView) view.findViewById(id);
        if (titleView != null) {
            id = ViewIds.pairValue;
            TextView valueView = (TextView) view.findViewById(id);
            if (valueView != null) {
                return new PairTextBinding((LinearLayout) view, titleView, valueView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PairTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so the result is the row's own LinearLayout. It is added
        // to parent only on request, and parent must be non-null in that case.
        View view = inflater.inflate(LayoutIds.pairText, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
