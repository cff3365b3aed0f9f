/*
 * Exposes the single required RecyclerView of a LinearLayout-rooted view, bound from a view the
 * caller has already inflated.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.res.ViewIds;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;

    /**
     * detailsList and recyclerView hold the same RecyclerView instance.
     */
    public final RecyclerView detailsList;
    private RecyclerBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.detailsList = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A missing ViewIds.itemList child throws with that resource name. Otherwise the root is cast
     * to LinearLayout, which fails with ClassCastException for any other root type.
     */
    public static RecyclerBinding bind(View view) {
        int id = ViewIds.itemList;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new RecyclerBinding((LinearLayout) view, recyclerView);
    }
}
