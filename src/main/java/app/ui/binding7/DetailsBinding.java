/*
 * Binds a layout whose root is a LinearLayout to typed references for its child views. bind finds
 * each child by id in a fixed order and builds the binding only when all of them are present. On
 * the first missing one, it throws a NullPointerException naming that view's resource. Each view
 * is kept in exactly one public final field, with no second names, and getRoot returns the root.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.res.ViewIds;

/**
 * Instances come only from bind because the constructor is private, so every field refers to a
 * view that was found.
 */
public final class DetailsBinding implements ViewBinding {
    /**
     * Root view, stored after bind casts rootView to LinearLayout.
     */
    private final LinearLayout rootLayout;

    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatButton primaryButton;
    /**
     * Only obtained by lookup here; no adapter or layout manager is set on it by this class.
     */
    public final RecyclerView itemsList;
    public final AppCompatButton secondaryButton;
    public final TextView emptyText;
    public final TextView priceText;
    public final TextView distanceText;
    /**
     * A nested LinearLayout under ViewIds.infoPanel, a different object from the root even though
     * both share that type.
     */
    public final LinearLayout infoPanel;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView noteText;
    /**
     * Parameter order must match the call in bind. Several parameters are TextViews, so a swap
     * still compiles but mislabels fields.
     */
    private DetailsBinding(LinearLayout rootLayout, ImageView avatarImage, TextView titleText, TextView subtitleText, AppCompatButton primaryButton, RecyclerView itemsList, AppCompatButton secondaryButton, TextView emptyText, TextView priceText, TextView distanceText, LinearLayout infoPanel, TextView statusText, TextView timeText, TextView noteText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.itemsList = itemsList;
        this.secondaryButton = secondaryButton;
        this.emptyText = emptyText;
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.infoPanel = infoPanel;
        this.statusText = statusText;
        this.timeText = timeText;
        this.noteText = noteText;
    }
    /**
     * rootView must contain every id listed below; findViewById also checks rootView itself and
     * all its descendants. A view of the wrong class under a matching id ends in
     * ClassCastException instead of the missing-view error.
     */
    public static DetailsBinding bind(View rootView) {
        // Keeps the id being looked up. After a failed null check it still holds the missing
        // view's id, which the code after the nesting reports.
        int id;
                    // Lookups stop at the first absent view. Example: with avatarImage found and
                    // titleText missing, id is ViewIds.titleText and no later lookups run.
                    id = ViewIds.avatarImage;
                    ImageView avatarImage = (ImageView) rootView.findViewById(id);
                    if (avatarImage != null) {
                        id = ViewIds.titleText;
                        TextView titleText = (TextView) rootView.findViewById(id);
                        if (titleText != null) {
                            id = ViewIds.subtitleText;
                            TextView subtitleText = (TextView) rootView.findViewById(id);
                            if (subtitleText != null) {
                                id = ViewIds.primaryButton;
                                // Requires an AppCompatButton or a subclass of it under
                                // ViewIds.primaryButton.
                                AppCompatButton primaryButton = (AppCompatButton) rootView.findViewById(id);
                                if (primaryButton != null) {
                                    id = ViewIds.itemsList;
                                    RecyclerView itemsList = (RecyclerView) rootView.findViewById(id);
                                    if (itemsList != null) {
                                        id = ViewIds.secondaryButton;
                                        AppCompatButton secondaryButton = (AppCompatButton) rootView.findViewById(id);
                                        if (secondaryButton != null) {
                                            id = ViewIds.emptyText;
                                            TextView emptyText = (TextView) rootView.findViewById(id);
                                            if (emptyText != null) {
                                                id = ViewIds.priceText;
                                                TextView priceText = (TextView) rootView.findViewById(id);
                                                if (priceText != null) {
                                                    id = ViewIds.distanceText;
                                                    TextView distanceText = (TextView) rootView.findViewById(id);
                                                    if (distanceText != null) {
                                                        id = ViewIds.infoPanel;
                                                        LinearLayout infoPanel = (LinearLayout) rootView.findViewById(id);
                                                        if (infoPanel != null) {
                                                            id = ViewIds.statusText;
                                                            TextView statusText = (TextView) rootView.findViewById(id);
                                                            if (statusText != null) {
                                                                id = ViewIds.timeText;
                                                                TextView timeText = (TextView) rootView.findViewById(id);
                                                                if (timeText != null) {
                                                                    id = ViewIds.noteText;
                                                                    TextView noteText = (TextView) rootView.findViewById(id);
                                                                    if (noteText != null) {
                                                                        // Reached only when every lookup succeeded. The cast
                                                                        // requires rootView itself to be a LinearLayout.
                                                                        return new DetailsBinding((LinearLayout) rootView, avatarImage, titleText, subtitleText, primaryButton, itemsList, secondaryButton, emptyText, priceText, distanceText, infoPanel, statusText, timeText, noteText);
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
                            }
                        }
                    }
        // Only reached after a lookup returned null. The numeric id becomes its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Returns the root stored by the constructor.
     */
    @Override
    public LinearLayout getRoot() { return rootLayout; }
}
