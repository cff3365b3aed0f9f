/*
 * Gives typed access to a rider card layout's ten views, each held in its own field. inflate
 * builds the layout from its resource, optionally adds it to a parent, and hands the root to bind.
 * bind resolves the views by ID in a fixed order and either builds the binding or throws naming
 * the first missing ID. Several IDs are shared with the profile card binding, which causes no
 * clash because findViewById only searches the given root and its descendants.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import app.mobility.leaderboard.LayoutIds;
import app.mobility.leaderboard.ViewIds;

public final class RiderCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Found through the avatar ID, not an icon-specific one.
     */
    public final AppCompatImageView iconView;
    public final View divider;
    public final ImageButton closeButton;
    /**
     * A ConstraintLayout helper whose visibility applies to the views it references; it is
     * required here like any other view.
     */
    public final Group group;
    public final MaterialTextView nameText;
    public final MaterialTextView statusText;
    public final MaterialTextView timeText;
    public final MaterialTextView countText;
    public final View separator;
    public final MaterialTextView footerText;

    private RiderCardBinding(ConstraintLayout rootView, AppCompatImageView iconView, View divider,
                             ImageButton closeButton, Group group, MaterialTextView nameText, MaterialTextView statusText,
                             MaterialTextView timeText, MaterialTextView countText, View separator,
                             MaterialTextView footerText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.divider = divider;
        this.closeButton = closeButton;
        this.group = group;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
        this.separator = separator;
        this.footerText = footerText;
    }

    /**
     * Checks ten IDs, from avatar to footerText, each only after the previous one was found; id is
     * reassigned before every search, so on failure it holds the ID that came back null. For
     * example, if timeText is absent, the message names timeText, and countText, separator and
     * footerText are never searched.
     */
    public static RiderCardBinding bind(View rootView) {
        int id = ViewIds.avatar;
        AppCompatImageView iconView = rootView.findViewById(id);
        if (iconView != null) {
            id = ViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider != null) {
                id = ViewIds.closeButton;
                ImageButton closeButton = rootView.findViewById(id);
                if (closeButton != null) {
                    id = ViewIds.contentGroup;
                    Group group = rootView.findViewById(id);
                    if (group != null) {
                        id = ViewIds.nameText;
                        MaterialTextView nameText = rootView.findViewById(id);
                        if (nameText != null) {
                            id = ViewIds.statusText;
                            MaterialTextView statusText = rootView.findViewById(id);
                            if (statusText != null) {
                                id = ViewIds.timeText;
                                MaterialTextView timeText = rootView.findViewById(id);
                                if (timeText != null) {
                                    id = ViewIds.countText;
                                    MaterialTextView countText = rootView.findViewById(id);
                                    if (countText != null) {
                                        id = ViewIds.separator;
                                        View separator = rootView.findViewById(id);
                                        if (separator != null) {
                                            id = ViewIds.footerText;
                                            MaterialTextView footerText = rootView.findViewById(id);
                                            if (footerText != null) {
                                                // Throws ClassCastException if the root is not a
                                                // ConstraintLayout.
                                                return new RiderCardBinding((ConstraintLayout) rootView, iconView, divider,
                                                        closeButton, group, nameText, statusText, timeText, countText,
                                                        separator, footerText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the numeric ID to a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RiderCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot false keeps inflate returning the card root for bind; parent only supplies
        // layout params, and must be non-null when attach is true.
        View root = inflater.inflate(LayoutIds.riderCard, parent, false);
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
