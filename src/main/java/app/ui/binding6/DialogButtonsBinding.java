/*
 * Wraps an inflated layout rooted in a ConstraintLayout, exposing two buttons and four text views
 * as typed fields. bind resolves them through ViewIds constants in a fixed order, stops at the
 * first absent one and throws a NullPointerException naming it. Only when all six are found is the
 * root cast and the binding built, and getRoot returns that root.
 */
package app.ui.binding6;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Filled from the view found under ViewIds.actionButton, not from an ID named primaryButton.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView bodyText;
    public final MaterialTextView footerText;

    private DialogButtonsBinding(ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialTextView bodyText, MaterialTextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    /**
     * The lookup order is titleText, subtitleText, actionButton, secondaryButton, bodyText,
     * footerText; when several views are missing, only the first in this order is reported.
     */
    public static DialogButtonsBinding bind(View rootView) {
        int id = ViewIds.titleText;
        MaterialTextView titleText = (MaterialTextView) rootView.findViewById(id);
        if (titleText != null) {
            id = ViewIds.subtitleText;
            MaterialTextView subtitleText = (MaterialTextView) rootView.findViewById(id);
            if (subtitleText != null) {
                id = ViewIds.actionButton;
                MaterialButton primaryButton = (MaterialButton) rootView.findViewById(id);
                if (primaryButton != null) {
                    id = ViewIds.secondaryButton;
                    MaterialButton secondaryButton = (MaterialButton) rootView.findViewById(id);
                    if (secondaryButton != null) {
                        id = ViewIds.bodyText;
                        MaterialTextView bodyText = (MaterialTextView) rootView.findViewById(id);
                        if (bodyText != null) {
                            id = ViewIds.footerText;
                            MaterialTextView footerText = (MaterialTextView) rootView.findViewById(id);
                            if (footerText != null) {
                                // Casting to ConstraintLayout throws ClassCastException when the
                                // root has another type.
                                return new DialogButtonsBinding((ConstraintLayout) rootView, titleText, subtitleText, primaryButton, secondaryButton, bodyText, footerText);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, since it is reassigned only just
        // before each findViewById.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
