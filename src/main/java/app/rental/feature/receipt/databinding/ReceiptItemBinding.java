/*
 * Wraps an already inflated view tree whose root must be a LinearLayout. bind looks up six
 * required children by id in a fixed order, stops at the first one not found and throws with that
 * id's resource name. It builds the binding only when all six are found. No inflate method is
 * offered, so callers inflate the layout themselves and pass its root to bind.
 */
package app.rental.feature.receipt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.rental.feature.receipt.ViewIds;

public final class ReceiptItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final View header;
    public final View topShadow;
    public final ImageView icon;
    public final ImageView close;
    public final TextView title;
    public final TextView helpChat;
    public final RecyclerView list;
    public final RecyclerView receiptList;
    public final View footer;
    public final View bottomShadow;
    public final LinearLayout container;

    /**
     * Each pair is an alias: header/topShadow, icon/close, title/helpChat, list/receiptList and
     * footer/bottomShadow always hold the same object, so a change made through either name
     * affects one view.
     */
    private ReceiptItemBinding(LinearLayout rootLayout, View header, ImageView icon, TextView title, RecyclerView list, View footer, LinearLayout container) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.topShadow = header;
        this.icon = icon;
        this.close = icon;
        this.title = title;
        this.helpChat = title;
        this.list = list;
        this.receiptList = list;
        this.footer = footer;
        this.bottomShadow = footer;
        this.container = container;
    }
 
    public static ReceiptItemBinding bind(View view) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the missing
        // id that the error below reports.
        int id = ViewIds.receiptHeader;
        View headerView = view.findViewById(id);
        if (headerView != null) {
            id = ViewIds.receiptIcon;
            ImageView iconView = (ImageView) view.findViewById(id);
            if (iconView != null) {
                id = ViewIds.receiptTitle;
                TextView titleView = (TextView) view.findViewById(id);
                if (titleView != null) {
                    id = ViewIds.receiptList;
                    RecyclerView listView = (RecyclerView) view.findViewById(id);
                    if (listView != null) {
                        id = ViewIds.receiptFooter;
                        View footerView = view.findViewById(id);
                        if (footerView != null) {
                            id = ViewIds.receiptContainer;
                            LinearLayout containerView = (LinearLayout) view.findViewById(id);
                            if (containerView != null) {
                                // The root itself is cast, so a root that is not a LinearLayout
                                // fails here with a ClassCastException even when every child was
                                // found.
                                return new ReceiptItemBinding((LinearLayout) view, headerView, iconView, titleView, listView, footerView, containerView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
 
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
