/*
 * Binds a row layout whose LinearLayout root holds a TitledHorizontalRow plus an icon, a label and
 * a value text. bind checks the four ids in order and returns the binding when all of them
 * resolve. Otherwise it throws a NullPointerException naming the first missing id's resource.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.google.android.material.textview.MaterialTextView;
import com.fentetix.payment.presentation.widget.TitledHorizontalRow;

public final class TitledRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialTextView labelView;

    @NonNull
    public final TitledHorizontalRow row;

    /**
     * Resolved from ViewIds.detailText, the same id SummaryBinding uses for subtitleView.
     */
    @NonNull
    public final MaterialTextView valueView;

    private TitledRowBinding(@NonNull LinearLayout root, @NonNull TitledHorizontalRow row,
            @NonNull ImageView iconView, @NonNull MaterialTextView labelView,
            @NonNull MaterialTextView valueView) {
        this.root = root;
        this.row = row;
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitledRowBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            id = ViewIds.titledRow;
            // The generic findViewById result is cast to TitledHorizontalRow here; another widget
            // type under ViewIds.titledRow throws ClassCastException.
            TitledHorizontalRow row = view.findViewById(id);
            if (row == null) break missingId;

            id = ViewIds.rowIcon;
            ImageView iconView = view.findViewById(id);
            if (iconView == null) break missingId;

            id = ViewIds.rowLabel;
            MaterialTextView labelView = view.findViewById(id);
            if (labelView == null) break missingId;

            id = ViewIds.detailText;
            MaterialTextView valueView = view.findViewById(id);
            if (valueView == null) break missingId;

            // The cast requires the root itself to be a LinearLayout; getRoot returns that object.
            return new TitledRowBinding((LinearLayout) view, row, iconView, labelView, valueView);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
