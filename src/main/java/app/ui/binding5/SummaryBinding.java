/*
 * Exposes a summary layout's button, logo and ten text views through final fields under a
 * LinearLayout root. bind resolves twelve ids in a fixed order and casts each result to its
 * field's type. It builds the binding only when every id is found; the first null lookup stops it
 * and throws a NullPointerException naming that id's resource.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Comes from ViewIds.statusText rather than a summary-specific id; FormBinding binds the same
     * id as counterView.
     */
    @NonNull
    public final MaterialTextView balanceView;

    @NonNull
    public final MaterialTextView discountView;

    @NonNull
    public final MaterialTextView dueView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final MaterialTextView noteView;

    /**
     * Filled from ViewIds.messageText, the id FormBinding stores as errorView, so the field name
     * does not reflect the id.
     */
    @NonNull
    public final MaterialTextView priceView;

    @NonNull
    public final MaterialTextView shippingView;

    /**
     * Read from ViewIds.detailText, which TitledRowBinding binds as valueView.
     */
    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final MaterialTextView taxView;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView totalView;

    /**
     * Parameter order mirrors the lookup order in bind; adding a view means placing it at the
     * matching position in both.
     */
    private SummaryBinding(@NonNull LinearLayout root, @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView,
            @NonNull MaterialTextView priceView, @NonNull MaterialTextView taxView,
            @NonNull MaterialTextView totalView, @NonNull MaterialTextView discountView,
            @NonNull MaterialTextView shippingView, @NonNull MaterialTextView noteView,
            @NonNull MaterialTextView dueView, @NonNull MaterialTextView balanceView,
            @NonNull ImageView logoView) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.taxView = taxView;
        this.totalView = totalView;
        this.discountView = discountView;
        this.shippingView = shippingView;
        this.noteView = noteView;
        this.dueView = dueView;
        this.balanceView = balanceView;
        this.logoView = logoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            // The action button is checked first, so it is the one named whenever it is missing,
            // even if later ids are missing too.
            id = ViewIds.summaryAction;
            MaterialButton actionButton = view.findViewById(id);
            if (actionButton == null) break missingId;

            // ViewIds.titleText is shared with FormBinding, but findViewById searches only this
            // root and its descendants, so it finds the child inside this layout.
            id = ViewIds.titleText;
            MaterialTextView titleView = view.findViewById(id);
            if (titleView == null) break missingId;

            id = ViewIds.detailText;
            MaterialTextView subtitleView = view.findViewById(id);
            if (subtitleView == null) break missingId;

            id = ViewIds.messageText;
            MaterialTextView priceView = view.findViewById(id);
            if (priceView == null) break missingId;

            id = ViewIds.summaryTax;
            MaterialTextView taxView = view.findViewById(id);
            if (taxView == null) break missingId;

            id = ViewIds.summaryTotal;
            MaterialTextView totalView = view.findViewById(id);
            if (totalView == null) break missingId;

            id = ViewIds.summaryDiscount;
            MaterialTextView discountView = view.findViewById(id);
            if (discountView == null) break missingId;

            id = ViewIds.summaryShipping;
            MaterialTextView shippingView = view.findViewById(id);
            if (shippingView == null) break missingId;

            id = ViewIds.summaryNote;
            MaterialTextView noteView = view.findViewById(id);
            if (noteView == null) break missingId;

            id = ViewIds.summaryDue;
            MaterialTextView dueView = view.findViewById(id);
            if (dueView == null) break missingId;

            id = ViewIds.statusText;
            MaterialTextView balanceView = view.findViewById(id);
            if (balanceView == null) break missingId;

            id = ViewIds.summaryLogo;
            ImageView logoView = view.findViewById(id);
            if (logoView == null) break missingId;

            // The root cast fails with ClassCastException for any root that is not a LinearLayout.
            return new SummaryBinding((LinearLayout) view, actionButton, titleView,
                    subtitleView, priceView, taxView, totalView, discountView, shippingView, noteView,
                    dueView, balanceView, logoView);
        }

        // getResourceName turns the stored id into a package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
