/*
 * Gives typed access to a profile card layout's views. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind, which resolves seven views by ID and throws on the
 * first one absent. The constructor stores the divider and each of the four labels in two fields,
 * so callers can use either name of a pair to reach the same view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import app.mobility.leaderboard.LayoutIds;
import app.mobility.leaderboard.ViewIds;

public final class ProfileCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * avatar and button have one field each; every other view below is held by two fields that
     * point at the same object.
     */
    public final ShapeableImageView avatar;
    public final View divider;
    public final View column;
    public final ImageButton button;
    public final MaterialTextView primaryLabel;
    public final MaterialTextView name;
    public final MaterialTextView secondaryLabel;
    public final MaterialTextView stateTv;
    public final MaterialTextView tertiaryLabel;
    public final MaterialTextView position;
    public final MaterialTextView footerLabel;

    public final MaterialTextView points;
    /**
     * Seven views fill twelve fields: divider also sets column, primaryLabel sets name,
     * secondaryLabel sets stateTv, tertiaryLabel sets position and footerLabel sets points.
     */
    private ProfileCardBinding(ConstraintLayout rootView, ShapeableImageView avatar, View divider,
                               ImageButton button, MaterialTextView primaryLabel, MaterialTextView secondaryLabel,
                               MaterialTextView tertiaryLabel, MaterialTextView footerLabel) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider = divider;
        this.column = divider;
        this.button = button;
        this.primaryLabel = primaryLabel;
        this.name = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.stateTv = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.position = tertiaryLabel;
        this.footerLabel = footerLabel;
        this.points = footerLabel;
    }

    /**
     * Looks up avatar, headerDivider, closeButton, nameText, statusText, tertiaryText and
     * footerLabel in that order, reassigning id before each search so that on failure it holds the
     * first missing ID; e.g. if statusText is absent, the message names that resource and the last
     * two IDs are never searched.
     */
    public static ProfileCardBinding bind(View rootView) {
        int id = ViewIds.avatar;
        ShapeableImageView avatar = rootView.findViewById(id);
        if (avatar != null) {
            id = ViewIds.headerDivider;
            View divider = rootView.findViewById(id);
            if (divider != null) {
                id = ViewIds.closeButton;
                ImageButton button = rootView.findViewById(id);
                if (button != null) {
                    id = ViewIds.nameText;
                    MaterialTextView primaryLabel = rootView.findViewById(id);
                    if (primaryLabel != null) {
                        id = ViewIds.statusText;
                        MaterialTextView secondaryLabel = rootView.findViewById(id);
                        if (secondaryLabel != null) {
                            id = ViewIds.tertiaryText;
                            MaterialTextView tertiaryLabel = rootView.findViewById(id);
                            if (tertiaryLabel != null) {
                                id = ViewIds.footerLabel;
                                MaterialTextView footerLabel = rootView.findViewById(id);
                                if (footerLabel != null) {
                                    // Throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new ProfileCardBinding((ConstraintLayout) rootView, avatar, divider, button,
                                            primaryLabel, secondaryLabel, tertiaryLabel, footerLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message; the failure is raised as a
        // NullPointerException rather than a dedicated exception type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attach) {
        // Inflating with attachToRoot false returns the card root itself and lets parent supply
        // layout params; attach true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.profileCard, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
