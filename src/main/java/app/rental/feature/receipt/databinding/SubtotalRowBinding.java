/*
 * Binds a subtotal row layout with two required text views, found by the shared row label and
 * value ids. bind checks the label first, then the value, and throws naming whichever id is
 * missing. inflate creates the layout from its own layout id, attaches it to parent only when
 * asked, and then calls bind.
 */
package app.rental.feature.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.rental.feature.receipt.LayoutIds;
import app.rental.feature.receipt.ViewIds;

public final class SubtotalRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView label;
    public final TextView title;
    public final TextView value;

    public final TextView description;
    /**
     * label and title are the same TextView, as are value and description. The root passed to bind
     * must be a LinearLayout or its cast fails.
     */
    private SubtotalRowBinding(LinearLayout rootLayout, TextView label, TextView value) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.title = label;
        this.value = value;
        this.description = value;
    }
 
    public static SubtotalRowBinding bind(View view) {
        int id = ViewIds.rowLabel;
        TextView labelView = (TextView) view.findViewById(id);
        if (labelView != null) {
            id = ViewIds.rowValue;
            TextView valueView = (TextView) view.findViewById(id);
            if (valueView != null) {
                return new SubtotalRowBinding((LinearLayout) view, labelView, valueView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
 
    public static SubtotalRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutIds.subtotalRow, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }
 
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
