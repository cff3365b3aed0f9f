/*
 * Lists riders in a RecyclerView and marks those already added. It keeps two lists: riders backs
 * the rows and addedRiders holds membership. Each row's view holder checks its item against
 * addedRiders, showing a checked icon on a disabled row or an unchecked icon otherwise. The
 * setters replace their list and addRider appends, and none of them notifies the adapter, so
 * callers must refresh the view themselves.
 */
package com.fentetix.rental.presentation.riders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BindingViewHolder;
import app.common.rental.R;
import app.common.rental.databinding.ItemRiderBinding;

import com.fentetix.bolt.domain.model.rental.ContactInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RiderAdapter extends RecyclerView.Adapter<RiderAdapter.RiderViewHolder> {
    /**
     * Matched by equals in bind; duplicates can build up, since addRider appends without checking.
     */
    private final List<ContactInfo> addedRiders = new ArrayList();
    private final LayoutInflater inflater;
    /**
     * Backs getItemCount, getRider and onBindViewHolder, and adapter positions index into this
     * list.
     */
    private final List<ContactInfo> riders = new ArrayList();

    public final class RiderViewHolder extends BindingViewHolder<ContactInfo> {
        private final ItemRiderBinding binding;

        public RiderViewHolder(ItemRiderBinding b) {
            super(b);
            Intrinsics.checkNotNullParameter(b, "b");
            this.binding = b;
        }

        public void bind(ContactInfo item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ItemRiderBinding $this$with = this.binding;
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // Re-enabled first because a recycled holder may still carry the disabled state of an
            // earlier added rider.
            view.setEnabled(true);
            TextView textTv = $this$with.textTv;
            Intrinsics.checkNotNullExpressionValue(textTv, "textTv");
            textTv.setText(item.getName());
            // Riders that were already added are shown checked and cannot be picked again.
            Iterator it = RiderAdapter.this.addedRiders.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next(), item)) {
                    TextView label = $this$with.textTv;
                    View rowView = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                    rowView.setEnabled(false);
                    label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0);
                    // Returning here skips the unchecked icon below, and the first match is
                    // enough.
                    return;
                }
            }
            $this$with.textTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unchecked, 0);
        }
    }

    public RiderAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.riders.size();
    }

    public final void addRider(ContactInfo contactInfo) {
        Intrinsics.checkNotNullParameter(contactInfo, "rider");
        this.addedRiders.add(contactInfo);
    }

    public final ContactInfo getRider(int i) {
        // Throws IndexOutOfBoundsException for a position outside riders.
        return (ContactInfo) this.riders.get(i);
    }

    @Override
    public void onBindViewHolder(RiderViewHolder riderViewHolder, int i) {
        Intrinsics.checkNotNullParameter(riderViewHolder, "holder");
        riderViewHolder.bind(this.riders.get(i));
    }

    @Override
    public RiderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemRiderBinding itemRiderBinding = ItemRiderBinding.inflate(this.inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemRiderBinding, "ItemRiderBinding.inflate…tInflater, parent, false)");
        return new RiderViewHolder(itemRiderBinding);
    }

    public final void setAddedRiders(List<ContactInfo> list) {
        this.addedRiders.clear();
        // A null list leaves addedRiders empty rather than failing.
        if (list != null) {
            this.addedRiders.addAll(list);
        }
    }

    /**
     * Follows the same clear-then-copy and null rule as setAddedRiders, and the RecyclerView is
     * not notified here.
     */
    public final void setRiders(List<ContactInfo> list) {
        this.riders.clear();
        if (list != null) {
            this.riders.addAll(list);
        }
    }
}
