/*
 * Binds a LinearLayout screen with a list, three text views and two included sub-layouts, each
 * sub-layout wrapped in its own binding object. bind walks the required ids in a fixed order and
 * builds the instance only when all six are present. There is no inflate method, so the caller
 * supplies the inflated root.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameOnlyBinding;
import app.databinding.TextViewBinding;
import app.ui.res.ViewIds;

public final class FullListBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextViewBinding summaryBinding;
    public final TextView titleView;
    public final FrameOnlyBinding rowBinding;
    public final TextView subtitleView;
    public final TextView footerView;

    private FullListBinding(LinearLayout root, RecyclerView recyclerView, TextViewBinding summaryBinding, TextView titleView, FrameOnlyBinding rowBinding, TextView subtitleView, TextView footerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.summaryBinding = summaryBinding;
        this.titleView = titleView;
        this.rowBinding = rowBinding;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FullListBinding bind(View view) {
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = ViewIds.summary;
            // The summary container is found as a plain View and only then handed to
            // TextViewBinding.bind. That call runs before the remaining ids are checked, so
            // anything it throws surfaces before title, row, subtitle or footer are looked up.
            View summaryBindingView = view.findViewById(id);
            if (summaryBindingView != null) {
                TextViewBinding summaryBinding = TextViewBinding.bind(summaryBindingView);
                id = ViewIds.title;
                TextView titleView = (TextView) view.findViewById(id);
                if (titleView != null) {
                    id = ViewIds.row;
                    View rowBindingView = view.findViewById(id);
                    if (rowBindingView != null) {
                        // The row container follows the same pattern: it is wrapped in
                        // FrameOnlyBinding, and that binding is kept instead of the raw view.
                        FrameOnlyBinding rowBinding = FrameOnlyBinding.bind(rowBindingView);
                        id = ViewIds.subtitle;
                        TextView subtitleView = (TextView) view.findViewById(id);
                        if (subtitleView != null) {
                            id = ViewIds.footer;
                            TextView footerView = (TextView) view.findViewById(id);
                            if (footerView != null) {
                                return new FullListBinding((LinearLayout) view, recyclerView, summaryBinding, titleView, rowBinding, subtitleView, footerView);
                            }
                        }
                    }
                }
            }
        }
        // id names whichever lookup failed. For example, if the row container is absent, id holds
        // ViewIds.row, and subtitle and footer were never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
