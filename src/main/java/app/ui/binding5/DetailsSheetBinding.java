/*
 * Binds a details sheet layout with a LinearLayout root. bind resolves fourteen required children
 * in a fixed order, wraps the switch row child in EmptyLayoutBinding, and passes the rest to the
 * private constructor as found. Any id that resolves to null stops the sequence and raises a
 * NullPointerException naming that id's resource. Callers therefore get either a binding with
 * every field set or no binding at all.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class DetailsSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintView;

    /**
     * Declared as a plain View, so whatever widget type carries ViewIds.detailsDivider is accepted
     * without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final EmptyLayoutBinding switchRow;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Argument order matches the lookup order in bind, not the order the fields are declared in.
     */
    private DetailsSheetBinding(@NonNull LinearLayout root, @NonNull MaterialButton primaryButton,
            @NonNull View divider, @NonNull TextView titleView,
            @NonNull LinearLayout contentLayout, @NonNull TextView subtitleView,
            @NonNull EmptyLayoutBinding switchRow, @NonNull MaterialButton secondaryButton,
            @NonNull TextView amountView, @NonNull LinearLayout footerLayout,
            @NonNull TextView footerText, @NonNull LinearLayout actionsLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView hintView,
            @NonNull TextView errorView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.switchRow = switchRow;
        this.secondaryButton = secondaryButton;
        this.amountView = amountView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionsLayout = actionsLayout;
        this.progressBar = progressBar;
        this.hintView = hintView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailsSheetBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            // The order here decides which id the exception names when several are missing: the
            // earliest in this list wins. For example, with title and error both absent, the
            // message names detailsTitle's resource.
            id = ViewIds.detailsPrimaryButton;
            MaterialButton primaryButton = view.findViewById(id);
            if (primaryButton == null) break missingId;

            id = ViewIds.detailsDivider;
            View divider = view.findViewById(id);
            if (divider == null) break missingId;

            id = ViewIds.detailsTitle;
            TextView titleView = view.findViewById(id);
            if (titleView == null) break missingId;

            id = ViewIds.detailsContent;
            LinearLayout contentLayout = view.findViewById(id);
            if (contentLayout == null) break missingId;

            id = ViewIds.detailsSubtitle;
            TextView subtitleView = view.findViewById(id);
            if (subtitleView == null) break missingId;

            id = ViewIds.detailsSwitchRow;
            // Only the child's presence is checked here; EmptyLayoutBinding.bind then builds the
            // nested binding from that child before the remaining lookups run.
            View viewSwitchRow = view.findViewById(id);
            if (viewSwitchRow == null) break missingId;
            EmptyLayoutBinding switchRow = EmptyLayoutBinding.bind(viewSwitchRow);

            id = ViewIds.detailsSecondaryButton;
            MaterialButton secondaryButton = view.findViewById(id);
            if (secondaryButton == null) break missingId;

            id = ViewIds.detailsAmount;
            TextView amountView = view.findViewById(id);
            if (amountView == null) break missingId;

            id = ViewIds.detailsFooter;
            LinearLayout footerLayout = view.findViewById(id);
            if (footerLayout == null) break missingId;

            id = ViewIds.detailsFooterText;
            TextView footerText = view.findViewById(id);
            if (footerText == null) break missingId;

            id = ViewIds.detailsActions;
            LinearLayout actionsLayout = view.findViewById(id);
            if (actionsLayout == null) break missingId;

            id = ViewIds.detailsProgress;
            // findViewById's generic result is cast to ProgressBar at this assignment; a different
            // widget type under this id throws ClassCastException rather than reaching the
            // missing-view message.
            ProgressBar progressBar = view.findViewById(id);
            if (progressBar == null) break missingId;

            id = ViewIds.detailsHint;
            TextView hintView = view.findViewById(id);
            if (hintView == null) break missingId;

            id = ViewIds.detailsError;
            TextView errorView = view.findViewById(id);
            if (errorView == null) break missingId;

            // Casting the root throws ClassCastException when the bound root is not a
            // LinearLayout; the same object is what getRoot returns.
            return new DetailsSheetBinding((LinearLayout) view, primaryButton, divider,
                    titleView, contentLayout, subtitleView, switchRow, secondaryButton, amountView,
                    footerLayout, footerText, actionsLayout, progressBar, hintView, errorView);
        }

        // The failed id is turned into a resource name in package:type/entry form and appended to
        // the fixed prefix.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
