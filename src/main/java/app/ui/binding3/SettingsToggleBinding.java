/*
 * Gives typed access to a settings-style row whose root is a LinearLayout, through bind only, as
 * there is no inflate method here. bind looks up six views by ID, and the constructor stores each
 * in two public fields that reference the same object, so either name reaches the same view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

import app.mobility.leaderboard.ViewIds;

public final class SettingsToggleBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Pairs of aliases: shapeImage/avatar, imageView/avatarEdit, toggle/hideProfile,
     * valueText/nameValue, titleText/rankValue, subtitleText/pointsValue.
     */
    public final ShapeableImageView shapeImage;
    public final ShapeableImageView avatar;
    public final ImageView imageView;
    public final ImageView avatarEdit;
    public final SwitchMaterial toggle;
    public final SwitchMaterial hideProfile;
    public final TextView valueText;
    public final TextView nameValue;
    public final TextView titleText;
    public final TextView rankValue;
    public final TextView subtitleText;

    public final TextView pointsValue;
    private SettingsToggleBinding(LinearLayout rootView, ShapeableImageView shapeImage, ImageView imageView,
                                  SwitchMaterial toggle, TextView valueText, TextView titleText,
                                  TextView subtitleText) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
        this.avatar = shapeImage;
        this.imageView = imageView;
        this.avatarEdit = imageView;
        this.toggle = toggle;
        this.hideProfile = toggle;
        this.valueText = valueText;
        this.nameValue = valueText;
        this.titleText = titleText;
        this.rankValue = titleText;
        this.subtitleText = subtitleText;
        this.pointsValue = subtitleText;
    }

    /**
     * Searches avatar, icon, toggle, valueText, titleText and subtitleText in order, stopping at
     * the first null; id then names that view in the error. For example, a missing toggle is
     * reported by its ID and the three text views are not searched.
     */
    public static SettingsToggleBinding bind(View rootView) {
        int id = ViewIds.avatar;
        ShapeableImageView shapeImage = rootView.findViewById(id);
        if (shapeImage != null) {
            id = ViewIds.icon;
            ImageView imageView = rootView.findViewById(id);
            if (imageView != null) {
                id = ViewIds.toggle;
                SwitchMaterial toggle = rootView.findViewById(id);
                if (toggle != null) {
                    id = ViewIds.valueText;
                    TextView valueText = rootView.findViewById(id);
                    if (valueText != null) {
                        id = ViewIds.titleText;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText != null) {
                            id = ViewIds.subtitleText;
                            TextView subtitleText = rootView.findViewById(id);
                            if (subtitleText != null) {
                                // Throws ClassCastException unless the root is a LinearLayout,
                                // unlike the ConstraintLayout roots of the card bindings.
                                return new SettingsToggleBinding((LinearLayout) rootView, shapeImage, imageView, toggle,
                                        valueText, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // The failure is raised as a NullPointerException carrying the resource name of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
