/*
 * Binds a LinearLayout holding a toolbar, a RecyclerView and an empty-state view. bind checks each
 * by id in that order and wraps the toolbar and empty-state children in their own binding classes.
 * It throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.FrameOnlyBinding;
import app.databinding.TextViewBinding;
import app.resources.ids3.ViewIds;

public final class RecyclerPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameOnlyBinding emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextViewBinding toolbar;

    private RecyclerPairBinding(@NonNull LinearLayout root, @NonNull TextViewBinding toolbar,
            @NonNull RecyclerView recyclerView, @NonNull FrameOnlyBinding emptyState) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPairBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            id = ViewIds.toolbar;
            // RecyclerPanelBinding also resolves ViewIds.toolbar, so both layouts use the same id
            // for this child; the presence check here comes before TextViewBinding.bind runs on
            // it.
            View viewToolbar = view.findViewById(id);
            if (viewToolbar == null) break missingId;
            TextViewBinding toolbar = TextViewBinding.bind(viewToolbar);

            id = ViewIds.pairList;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) break missingId;

            id = ViewIds.emptyState;
            View viewEmptyState = view.findViewById(id);
            if (viewEmptyState == null) break missingId;
            FrameOnlyBinding emptyState = FrameOnlyBinding.bind(viewEmptyState);

            // The root must be a LinearLayout for this cast to succeed; getRoot returns it
            // unchanged.
            return new RecyclerPairBinding((LinearLayout) view, toolbar, recyclerView,
                    emptyState);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
