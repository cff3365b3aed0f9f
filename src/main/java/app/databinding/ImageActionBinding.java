/*
 * Binds an inflated LinearLayout row holding an icon, two buttons and two texts, keeping most
 * views under two field names. bind finds the five children by ID in a fixed order and hands them
 * to the private constructor. iconView is the only view stored under a single name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdResources;

/**
 * ViewBinding class for rows with an icon and action buttons.
 */
public final class ImageActionBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Aliases set here are leftButton/dialogOk, rightButton/dialogCancel, headerText/dialogTitle
     * and footerText/dialogText, and each pair shares one reference.
     */
    private ImageActionBinding(LinearLayout rootView, MaterialButton leftButton, ImageView iconView,
                               MaterialButton rightButton, TextView headerText, TextView footerText) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.dialogOk = leftButton;
        this.iconView = iconView;
        this.rightButton = rightButton;
        this.dialogCancel = rightButton;
        this.headerText = headerText;
        this.dialogTitle = headerText;
        this.footerText = footerText;
        this.dialogText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * IDs map to fields as follows: primaryButton to leftButton, iconView to iconView, rightButton
     * to rightButton, headerText to headerText and messageText to footerText. Each lookup is
     * null-checked before the next one, so the exception names the first missing ID in this order.
     */
    public static ImageActionBinding bind(View view) {
        MaterialButton left = (MaterialButton) view.findViewById(IdResources.primaryButton);
        if (left == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.primaryButton));
        }
        // iconView must be an ImageView; another widget type under this ID throws
        // ClassCastException rather than the missing-view exception.
        ImageView icon = (ImageView) view.findViewById(IdResources.iconView);
        if (icon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.iconView));
        }
        MaterialButton right = (MaterialButton) view.findViewById(IdResources.rightButton);
        if (right == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.rightButton));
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
        // The root cast requires a LinearLayout, and getRoot returns this same view.
        return new ImageActionBinding((LinearLayout) view, left, icon, right, primary, secondary);
    }

    public final MaterialButton leftButton;
    public final MaterialButton dialogOk;
    public final ImageView iconView;
    public final MaterialButton rightButton;
    public final MaterialButton dialogCancel;
    public final TextView headerText;
    public final TextView dialogTitle;
    public final TextView footerText;
    public final TextView dialogText;
}
