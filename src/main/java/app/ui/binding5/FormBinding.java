/*
 * Gives typed access to a form layout rooted in a ConstraintLayout: a text input and its layout,
 * title, icon, helper and message texts, two buttons and a Group. bind resolves twelve required
 * ids in order from the root and stops at the first one that is absent. It then throws a
 * NullPointerException with that id's resource name. When all twelve are present they go straight
 * to the private constructor, with no nested bindings involved.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialTextView captionView;

    /**
     * Filled from ViewIds.statusText, the same id SummaryBinding stores as balanceView.
     */
    @NonNull
    public final MaterialTextView counterView;

    /**
     * Filled from ViewIds.messageText, which SummaryBinding resolves into priceView. The field
     * name and the id do not match, so search by id when tracing this view in layouts.
     */
    @NonNull
    public final MaterialTextView errorView;

    @NonNull
    public final MaterialTextView footerView;

    @NonNull
    public final Group groupView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialTextView helperView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialTextView titleView;

    /**
     * Parameters run in bind's lookup order, so any added view needs the same position in this
     * list and in the constructor call.
     */
    private FormBinding(@NonNull ConstraintLayout root, @NonNull TextInputEditText inputField,
            @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView titleView,
            @NonNull ImageView iconView, @NonNull MaterialTextView helperView,
            @NonNull MaterialButton submitButton, @NonNull Group groupView,
            @NonNull MaterialTextView errorView, @NonNull MaterialTextView counterView,
            @NonNull MaterialButton cancelButton, @NonNull MaterialTextView footerView,
            @NonNull MaterialTextView captionView) {
        this.root = root;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.helperView = helperView;
        this.submitButton = submitButton;
        this.groupView = groupView;
        this.errorView = errorView;
        this.counterView = counterView;
        this.cancelButton = cancelButton;
        this.footerView = footerView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            // This field is looked up first, so when several ids are missing the message names the
            // earliest in this sequence, for example inputField before captionText.
            id = ViewIds.inputField;
            // The generic findViewById result is cast to TextInputEditText on assignment; a view
            // of another type under this id throws ClassCastException.
            TextInputEditText inputField = view.findViewById(id);
            if (inputField == null) break missingId;

            id = ViewIds.inputLayout;
            TextInputLayout inputLayout = view.findViewById(id);
            if (inputLayout == null) break missingId;

            id = ViewIds.titleText;
            MaterialTextView titleView = view.findViewById(id);
            if (titleView == null) break missingId;

            id = ViewIds.formIcon;
            ImageView iconView = view.findViewById(id);
            if (iconView == null) break missingId;

            id = ViewIds.helperText;
            MaterialTextView helperView = view.findViewById(id);
            if (helperView == null) break missingId;

            id = ViewIds.submitButton;
            MaterialButton submitButton = view.findViewById(id);
            if (submitButton == null) break missingId;

            id = ViewIds.formGroup;
            Group groupView = view.findViewById(id);
            if (groupView == null) break missingId;

            id = ViewIds.messageText;
            MaterialTextView errorView = view.findViewById(id);
            if (errorView == null) break missingId;

            id = ViewIds.statusText;
            MaterialTextView counterView = view.findViewById(id);
            if (counterView == null) break missingId;

            id = ViewIds.cancelButton;
            MaterialButton cancelButton = view.findViewById(id);
            if (cancelButton == null) break missingId;

            id = ViewIds.footerText;
            MaterialTextView footerView = view.findViewById(id);
            if (footerView == null) break missingId;

            id = ViewIds.captionText;
            MaterialTextView captionView = view.findViewById(id);
            if (captionView == null) break missingId;

            // Requires the bound root itself to be a ConstraintLayout; any other root type fails
            // this cast.
            return new FormBinding((ConstraintLayout) view, inputField, inputLayout,
                    titleView, iconView, helperView, submitButton, groupView, errorView, counterView,
                    cancelButton, footerView, captionView);
        }

        // getResourceName maps the failed id to a package:type/entry name, which follows the fixed
        // prefix in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
