/*
 * Lists vehicle state filters as rows of icon, label and switch, and tracks which ones are
 * checked. The constructor builds one mutable FilterItem, with its default checked state, for each
 * VehicleStateFilter shown in filters, in enum order; the list never changes size afterward. Each
 * row's switch writes into its FilterItem, reports it through the onFilterChecked callback, then
 * applies linked rules that check other items and redraw every row. Callers read the state with
 * isFilterChecked and change it with refreshFilter or setAllChecked, which act on the same shared
 * items.
 */
package com.fentetix.trucker.presentation.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BindingViewHolder;

import app.ui.binding7.SwitchRowBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private final LayoutInflater inflater;
    private final List<FilterItem> filterItems;
    /**
     * Called with the changed item each time the user flips a switch, before the linked rules run.
     */
    private final Function1<FilterItem, Unit> onFilterChecked;

    public FilterAdapter(Context context, Function1<? super FilterItem, Unit> onFilterChecked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onFilterChecked, "onFilterChecked");
        this.onFilterChecked = (Function1<FilterItem, Unit>) onFilterChecked;
        this.inflater = LayoutInflater.from(context);
        // Hidden filters get no FilterItem at all. With the enum as declared, NO_ACTION and ZZZ
        // are dropped and LOST through BASE remain, giving nine rows.
        VehicleStateFilter[] values = VehicleStateFilter.values();
        ArrayList<VehicleStateFilter> shownFilters = new ArrayList<>();
        for (VehicleStateFilter vehicleStateFilter : values) {
            if (vehicleStateFilter.isShownInFilters()) {
                shownFilters.add(vehicleStateFilter);
            }
        }
        // The size is only a capacity hint; collectionSizeOrDefault returns the list's size.
        ArrayList<FilterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownFilters, 10));
        for (VehicleStateFilter vehicleStateFilter : shownFilters) {
            items.add(new FilterItem(vehicleStateFilter, vehicleStateFilter.isCheckedByDefault()));
        }
        this.filterItems = items;
    }

    public final Function1<FilterItem, Unit> getOnFilterChecked() {
        return this.onFilterChecked;
    }

    /**
     * Searches the items in order, comparing filters by identity. A filter that has no row reports
     * true, so the hidden NO_ACTION counts as checked, while LOST follows its switch and starts
     * out false.
     */
    public final boolean isFilterChecked(VehicleStateFilter vehicleStateFilter) {
        Object found;
        Intrinsics.checkNotNullParameter(vehicleStateFilter, "filter");
        Iterator<FilterItem> it = this.filterItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((FilterItem) found).getFilter() == vehicleStateFilter) {
                break;
            }
        }
        FilterItem filterItem = (FilterItem) found;
        return filterItem != null ? filterItem.isChecked() : true;
    }

    @Override
    public int getItemCount() {
        return this.filterItems.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, int position) {
        Intrinsics.checkNotNullParameter(filterViewHolder, "holder");
        filterViewHolder.bind(this.filterItems.get(position));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SwitchRowBinding inflate = SwitchRowBinding.inflate(this.inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemTruckFilterBinding.i…tInflater, parent, false)");
        return new FilterViewHolder(inflate);
    }

    /**
     * Resets one filter's row to its enum default rather than toggling it. For example,
     * refreshFilter(LOST) finds index 0 and sets it back to false, while a hidden filter such as
     * ZZZ gives -1 and changes nothing.
     */
    public final void refreshFilter(VehicleStateFilter vehicleStateFilter) {
        Intrinsics.checkNotNullParameter(vehicleStateFilter, "filter");
        Iterator<FilterItem> it = this.filterItems.iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                if (it.next().getFilter() == vehicleStateFilter) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            notifyItemChanged(index);
            this.filterItems.get(index).setChecked(vehicleStateFilter.isCheckedByDefault());
        }
    }

    /**
     * Changes only the model items and sends no change notification, so rows already on screen
     * keep their switch state until they are bound again.
     */
    public final void setAllChecked(boolean checked) {
        for (FilterItem filterItem : this.filterItems) {
            filterItem.setChecked(checked);
        }
    }

    /**
     * Holds one row's state: a fixed filter and a mutable checked flag. Because equals and
     * hashCode include the flag, toggling an item changes its hash, so an item that can still
     * change should not be kept as a key in a hash-based set or map.
     */
    public static final class FilterItem {
        private final VehicleStateFilter filter;
        private boolean checked;

        public FilterItem(VehicleStateFilter vehicleStateFilter, boolean checked) {
            Intrinsics.checkNotNullParameter(vehicleStateFilter, "filter");
            this.filter = vehicleStateFilter;
            this.checked = checked;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        public final VehicleStateFilter getFilter() {
            return this.filter;
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof FilterItem) {
                    FilterItem filterItem = (FilterItem) obj;
                    if (Intrinsics.areEqual((Object) this.filter, (Object) filterItem.filter)) {
                        if (this.checked == filterItem.checked) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            VehicleStateFilter vehicleStateFilter = this.filter;
            int hashCode = (vehicleStateFilter != null ? vehicleStateFilter.hashCode() : 0) * 31;
            boolean checked = this.checked;
            if (checked) {
                checked = true;
            }
            return hashCode + (checked ? 1 : 0);
        }

        @Override
        public String toString() {
            return "FilterItem(filter=" + this.filter + ", checked=" + this.checked + ")";
        }
    }

    public final class FilterViewHolder extends BindingViewHolder<FilterItem> {
        private final SwitchRowBinding binding;

        public FilterViewHolder(SwitchRowBinding itemTruckFilterBinding) {
            super(itemTruckFilterBinding);
            Intrinsics.checkNotNullParameter(itemTruckFilterBinding, "b");
            this.binding = itemTruckFilterBinding;
        }

        /**
         * Rows are recycled, so every view is set again on each bind.
         */
        public void bind(FilterItem filterItem) {
            Intrinsics.checkNotNullParameter(filterItem, "item");
            SwitchRowBinding binding = this.binding;
            VehicleStateFilter filter = filterItem.getFilter();
            binding.iconView.setImageResource(filter.getIconRes());
            TextView textView = binding.itemName;
            Intrinsics.checkNotNullExpressionValue(textView, "itemName");
            textView.setText(getContext().getString(filter.getLabelRes()));
            // The listener is removed before setChecked. Otherwise, setting the switch for this
            // item would fire the listener left over from the row's previous item and change that
            // item's state.
            binding.switchView.setOnCheckedChangeListener(null);
            Switch switchView = binding.switchView;
            Intrinsics.checkNotNullExpressionValue(switchView, "switchView");
            switchView.setChecked(filterItem.isChecked());
            binding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // The item is updated first so the callback sees the new state, and linked
                    // items change only after the callback returns.
                    filterItem.setChecked(isChecked);
                    FilterAdapter.this.getOnFilterChecked().invoke(filterItem);
                    applyExclusiveRules(filterItem);
                }
            });
        }

        // Checking ZZZ also checks online, offline, low and full; checking online or offline also checks low and full.
        private final void applyExclusiveRules(FilterItem filterItem) {
            // For example, checking ONLINE also sets LOW and FULL to checked and redraws all rows.
            // Unchecking any filter changes nothing else.
            if (filterItem.getFilter() == VehicleStateFilter.ZZZ && filterItem.isChecked()) {
                for (FilterItem otherItem : FilterAdapter.this.filterItems) {
                    if (!(otherItem.getFilter() == VehicleStateFilter.ONLINE || otherItem.getFilter() == VehicleStateFilter.OFFLINE || otherItem.getFilter() == VehicleStateFilter.LOW)) {
                        if (otherItem.getFilter() != VehicleStateFilter.FULL) {
                            continue;
                        }
                    }
                    otherItem.setChecked(true);
                }
                // notifyDataSetChanged rebinds every row so that switches changed here show their
                // new state. The rebind sets each switch without firing a listener, because bind
                // clears the listener first.
                FilterAdapter.this.notifyDataSetChanged();
            } else if ((filterItem.getFilter() == VehicleStateFilter.ONLINE || filterItem.getFilter() == VehicleStateFilter.OFFLINE) && filterItem.isChecked()) {
                for (FilterItem otherItem : FilterAdapter.this.filterItems) {
                    if (otherItem.getFilter() != VehicleStateFilter.LOW) {
                        if (otherItem.getFilter() != VehicleStateFilter.FULL) {
                            continue;
                        }
                    }
                    otherItem.setChecked(true);
                }
                FilterAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
