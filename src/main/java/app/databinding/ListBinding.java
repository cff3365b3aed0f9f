/*
 * Binds an inflated LinearLayout with a RecyclerView and an empty-state TextView, each reachable
 * under two field names. bind checks that both children exist and builds the binding through the
 * private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;

/**
 * ViewBinding class for list screens with an empty-state text.
 */
public final class ListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * recyclerView and geofences share one reference, as do emptyText and title.
     */
    private ListBinding(LinearLayout rootView, RecyclerView recyclerView, TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.geofences = recyclerView;
        this.emptyText = emptyText;
        this.title = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Finds recyclerView first, then emptyText. Whichever is missing first is reported by resource
     * name in a NullPointerException, and a root other than a LinearLayout throws
     * ClassCastException.
     */
    public static ListBinding bind(View view) {
        RecyclerView recycler = (RecyclerView) view.findViewById(IdResources.recyclerView);
        if (recycler == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.recyclerView));
        }
        TextView empty = (TextView) view.findViewById(IdResources.emptyText);
        if (empty == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.emptyText));
        }
        return new ListBinding((LinearLayout) view, recycler, empty);
    }

    public final RecyclerView recyclerView;
    public final RecyclerView geofences;
    public final TextView emptyText;
    public final TextView title;
}
