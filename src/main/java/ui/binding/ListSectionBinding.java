/*
 * Binds a LinearLayout section made of a header, wrapped in its own TextViewBinding, and a
 * RecyclerView. bind resolves and wraps the header view before looking up the list. The
 * constructor stores each child under two field names.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.TextViewBinding;
import ui.resources.ViewIds;

public final class ListSectionBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextViewBinding sectionHeader;

    public final TextViewBinding emptyLayout;
    public final RecyclerView recycler;

    public final RecyclerView rideHistory;
    private ListSectionBinding(LinearLayout linearLayout, TextViewBinding textViewBinding, RecyclerView recyclerView) {
        root = linearLayout;
        sectionHeader = textViewBinding;
        // The second names are aliases: emptyLayout is the same object as sectionHeader, and
        // rideHistory the same RecyclerView as recycler.
        this.emptyLayout = sectionHeader;
        recycler = recyclerView;
        this.rideHistory = recycler;
    }

    public static ListSectionBinding bind(View rootView) {
        // If the header view is missing, the recycler is never searched and the message names
        // ViewIds.sectionHeader.
        int id = ViewIds.sectionHeader;
        View viewId = rootView.findViewById(id);
        if (viewId != null) {
            TextViewBinding header = TextViewBinding.bind(viewId);
            id = ViewIds.recycler;
            RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
            if (recycler != null) {
                return new ListSectionBinding((LinearLayout) rootView, header, recycler);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
