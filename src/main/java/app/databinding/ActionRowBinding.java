/*
 * Wraps an already inflated LinearLayout row and exposes its action button and two text views as
 * final fields, all found by ID in bind. Each view is stored under two field names that point at
 * the same object, so callers may use either. bind is the only way to build an instance, since the
 * constructor is private.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdResources;

/**
 * ViewBinding class for rows with an action button.
 */
public final class ActionRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Stores each looked-up view twice, and the pairs actionButton/dialogBtn,
     * primaryText/dialogTitle and secondaryText/dialogText always hold identical references.
     */
    private ActionRowBinding(LinearLayout rootView, MaterialButton actionButton, TextView primaryText,
                             TextView secondaryText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dialogBtn = actionButton;
        this.primaryText = primaryText;
        this.dialogTitle = primaryText;
        this.secondaryText = secondaryText;
        this.dialogText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up three children in order and throws NullPointerException naming the first missing
     * ID, using the resource name from getResourceName. The view must itself be a LinearLayout, or
     * the final cast throws ClassCastException. primaryText comes from the headerText ID and
     * secondaryText from messageText.
     */
    public static ActionRowBinding bind(View view) {
        MaterialButton action = (MaterialButton) view.findViewById(IdResources.actionButton);
        if (action == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.actionButton));
        }
        TextView primary = (TextView) view.findViewById(IdResources.headerText);
        if (primary == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.headerText));
        }
        TextView secondary = (TextView) view.findViewById(IdResources.messageText);
        if (secondary == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.messageText));
        }
        return new ActionRowBinding((LinearLayout) view, action, primary, secondary);
    }

    public final MaterialButton actionButton;
    public final MaterialButton dialogBtn;
    public final TextView primaryText;
    public final TextView dialogTitle;
    public final TextView secondaryText;
    public final TextView dialogText;
}
