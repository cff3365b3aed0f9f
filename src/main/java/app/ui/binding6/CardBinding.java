/*
 * Wraps an already inflated card layout whose root is a LinearLayout, giving typed access to six
 * child views. bind looks each child up by its ViewIds constant in a fixed order and builds the
 * binding only when all are present; otherwise it throws naming the first ID it could not find.
 * getRoot then hands back the same root view that was passed to bind.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CardBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final MaterialTextView descriptionText;
    public final ImageView iconImage;
    public final MaterialTextView footerText;
    public final MaterialTextView hintText;

    private CardBinding(LinearLayout rootLayout, MaterialTextView titleText, MaterialButton actionButton, MaterialTextView descriptionText, ImageView iconImage, MaterialTextView footerText, MaterialTextView hintText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.hintText = hintText;
    }

    /**
     * Each nested check sets id just before its lookup, so when a lookup returns null, id still
     * holds that ID; e.g. if cardTitle and cardButton resolve but cardSubtitle does not, the error
     * names cardSubtitle.
     */
    public static CardBinding bind(View rootView) {
        int id = ViewIds.cardTitle;
        MaterialTextView titleText = (MaterialTextView) rootView.findViewById(id);
        if (titleText != null) {
            id = ViewIds.cardButton;
            MaterialButton actionButton = (MaterialButton) rootView.findViewById(id);
            if (actionButton != null) {
                id = ViewIds.cardSubtitle;
                MaterialTextView descriptionText = (MaterialTextView) rootView.findViewById(id);
                if (descriptionText != null) {
                    id = ViewIds.cardIcon;
                    ImageView iconImage = (ImageView) rootView.findViewById(id);
                    if (iconImage != null) {
                        id = ViewIds.cardFooter;
                        MaterialTextView footerText = (MaterialTextView) rootView.findViewById(id);
                        if (footerText != null) {
                            id = ViewIds.cardNote;
                            MaterialTextView hintText = (MaterialTextView) rootView.findViewById(id);
                            if (hintText != null) {
                                // The root cast throws ClassCastException if the bound view is not
                                // a LinearLayout, even when every child was found.
                                return new CardBinding((LinearLayout) rootView, titleText, actionButton, descriptionText, iconImage, footerText, hintText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing ID back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
