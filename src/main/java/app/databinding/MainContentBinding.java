/*
 * Binds an inflated LinearLayout holding an image button, an image, three buttons and three texts.
 * bind finds all eight children by ID in a fixed order and passes them to the private constructor,
 * which stores each under two public field names. Because each pair shares one reference, setting
 * text or listeners through either name changes the same widget. No partly bound instance can be
 * obtained, because bind throws before construction if any child is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdResources;

/**
 * ViewBinding class for a screen with a menu button, an image and action buttons.
 */
public final class MainContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The pairs are menuButton/dialogClose, avatarView/dialogIcon, firstButton/dialogPositiveBtn,
     * secondButton/dialogNegativeBtn, thirdButton/dialogNeutralBtn, heading/dialogTitle,
     * detailText/dialogText and footnote/dialogText2.
     */
    private MainContentBinding(LinearLayout rootView, ImageButton menuButton, ImageView avatarView,
                               MaterialButton firstButton, MaterialButton secondButton,
                               MaterialButton thirdButton, TextView heading, TextView detailText,
                               TextView footnote) {
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.dialogClose = menuButton;
        this.avatarView = avatarView;
        this.dialogIcon = avatarView;
        this.firstButton = firstButton;
        this.dialogPositiveBtn = firstButton;
        this.secondButton = secondButton;
        this.dialogNegativeBtn = secondButton;
        this.thirdButton = thirdButton;
        this.dialogNeutralBtn = thirdButton;
        this.heading = heading;
        this.dialogTitle = heading;
        this.detailText = detailText;
        this.dialogText = detailText;
        this.footnote = footnote;
        this.dialogText2 = footnote;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run menuButton, iconView, firstButton, secondButton, thirdButton, headerText,
     * detailText, messageText. The first null result throws NullPointerException naming that
     * resource, so a layout missing both secondButton and detailText reports secondButton.
     */
    public static MainContentBinding bind(View view) {
        ImageButton menu = (ImageButton) view.findViewById(IdResources.menuButton);
        if (menu == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.menuButton));
        }
        // The avatar image is found under the iconView ID, the same ID that ImageActionBinding
        // uses for its icon.
        ImageView avatar = (ImageView) view.findViewById(IdResources.iconView);
        if (avatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.iconView));
        }
        MaterialButton first = (MaterialButton) view.findViewById(IdResources.firstButton);
        if (first == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.firstButton));
        }
        MaterialButton second = (MaterialButton) view.findViewById(IdResources.secondButton);
        if (second == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.secondButton));
        }
        MaterialButton third = (MaterialButton) view.findViewById(IdResources.thirdButton);
        if (third == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.thirdButton));
        }
        // heading comes from headerText and, further down, footnote comes from messageText, while
        // detailText uses its own detailText ID.
        TextView heading = (TextView) view.findViewById(IdResources.headerText);
        if (heading == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.headerText));
        }
        TextView detail = (TextView) view.findViewById(IdResources.detailText);
        if (detail == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.detailText));
        }
        TextView footnote = (TextView) view.findViewById(IdResources.messageText);
        if (footnote == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.messageText));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException. The argument
        // order must match the constructor's parameter order, because the three buttons and the
        // three texts share types and a swap would still compile.
        return new MainContentBinding((LinearLayout) view, menu, avatar, first, second, third, heading,
                detail, footnote);
    }

    public final ImageButton menuButton;
    public final ImageButton dialogClose;
    public final ImageView avatarView;
    public final ImageView dialogIcon;
    public final MaterialButton firstButton;
    public final MaterialButton dialogPositiveBtn;
    public final MaterialButton secondButton;
    public final MaterialButton dialogNegativeBtn;
    public final MaterialButton thirdButton;
    public final MaterialButton dialogNeutralBtn;
    public final TextView heading;
    public final TextView dialogTitle;
    public final TextView detailText;
    public final TextView dialogText;
    public final TextView footnote;
    public final TextView dialogText2;
}
