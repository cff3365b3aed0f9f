/*
 * Binds a panel layout with a LinearLayout root: a toolbar wrapped in TextViewBinding, a
 * RecyclerView, title and subtitle texts, two images and an action button. bind checks the seven
 * ids one after another. It either passes all results to the constructor or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.TextViewBinding;
import app.resources.ids3.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextViewBinding toolbar;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments follow bind's lookup order, not the order the fields are declared in.
     */
    private RecyclerPanelBinding(@NonNull LinearLayout root, @NonNull TextViewBinding toolbar,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull TextView subtitleView,
            @NonNull MaterialButton actionButton, @NonNull ImageView closeIcon) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            id = ViewIds.toolbar;
            // The toolbar is looked up first, so a layout missing both the toolbar and panelClose
            // reports only the toolbar's id.
            View viewToolbar = view.findViewById(id);
            if (viewToolbar == null) break missingId;
            TextViewBinding toolbar = TextViewBinding.bind(viewToolbar);

            id = ViewIds.panelList;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) break missingId;

            id = ViewIds.panelTitle;
            TextView titleView = view.findViewById(id);
            if (titleView == null) break missingId;

            id = ViewIds.panelIcon;
            ImageView iconView = view.findViewById(id);
            if (iconView == null) break missingId;

            id = ViewIds.panelSubtitle;
            TextView subtitleView = view.findViewById(id);
            if (subtitleView == null) break missingId;

            id = ViewIds.panelAction;
            // The assignment casts findViewById's generic result, so a non-MaterialButton view
            // under ViewIds.panelAction throws ClassCastException rather than the missing-view
            // exception.
            MaterialButton actionButton = view.findViewById(id);
            if (actionButton == null) break missingId;

            id = ViewIds.panelClose;
            ImageView closeIcon = view.findViewById(id);
            if (closeIcon == null) break missingId;

            return new RecyclerPanelBinding((LinearLayout) view, toolbar, recyclerView,
                    titleView, iconView, subtitleView, actionButton, closeIcon);
        }

        // The name is resolved only after a failure, so the success path does no resource lookup;
        // it has the form package:type/entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
