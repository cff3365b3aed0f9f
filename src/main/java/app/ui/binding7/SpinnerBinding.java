/*
 * Pairs an AppCompatSpinner with its label inside a LinearLayout root, both found from a view the
 * caller has already inflated.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.ui.res.ViewIds;

public final class SpinnerBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;
    public final AppCompatSpinner spinner;
    public final TextView labelView;

    private SpinnerBinding(LinearLayout root, AppCompatSpinner spinner, TextView labelView) {
        this.root = root;
        this.spinner = spinner;
        this.labelView = labelView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The spinner is looked up first and the label second. id is reassigned before each lookup, so
     * the thrown message names the first absent view, and both views must exist for an instance to
     * be returned.
     */
    public static SpinnerBinding bind(View view) {
        int id = ViewIds.spinner;
        AppCompatSpinner spinner = (AppCompatSpinner) view.findViewById(id);
        if (spinner != null) {
            id = ViewIds.spinnerLabel;
            TextView labelView = (TextView) view.findViewById(id);
            if (labelView != null) {
                return new SpinnerBinding((LinearLayout) view, spinner, labelView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
