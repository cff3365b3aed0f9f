/*
 * Shows booster history entries in a RecyclerView, one row per entry. The adapter keeps the
 * caller's list and reads it by position in getItemCount and onBindViewHolder. onCreateViewHolder
 * inflates the detail row layout. The inner view holder fills four text views from one entry,
 * formatting the date with a format taken from the context given to the constructor.
 */
package com.fentetix.trucker.presentation.boosterhistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry;

import app.ui.base.BindingViewHolder;
import app.ui.ext.CurrencyKt;
import app.core.trucker.databinding.ItemBoosterHistoryDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public final class BoosterHistoryAdapter extends RecyclerView.Adapter<BoosterHistoryAdapter.BoosterHistoryViewHolder> {
    private final List<TruckerHistoryEntry> boosterEntries;
    private final DateFormat dateFormat;
    private final LayoutInflater inflater;

    /**
     * The list is stored as given, not copied, so later changes to it appear only after the caller
     * notifies the adapter. The date format follows the context's locale for medium dates at
     * construction time.
     */
    public BoosterHistoryAdapter(Context context, List<TruckerHistoryEntry> list) {
        Intrinsics.checkNotNullParameter(list, "boosterEntries");
        this.boosterEntries = list;
        this.dateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.boosterEntries.size();
    }

    @Override
    public void onBindViewHolder(BoosterHistoryViewHolder boosterHistoryViewHolder, int position) {
        Intrinsics.checkNotNullParameter(boosterHistoryViewHolder, "holder");
        // RecyclerView supplies a position from 0 to size minus one, and the holder does all of
        // the formatting for that entry.
        boosterHistoryViewHolder.bind(this.boosterEntries.get(position));
    }

    @Override
    public BoosterHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params apply.
        ItemBoosterHistoryDetailBinding inflate = ItemBoosterHistoryDetailBinding.inflate(this.inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemBoosterHistoryDetail…tInflater, parent, false)");
        return new BoosterHistoryViewHolder(inflate);
    }

    public final class BoosterHistoryViewHolder extends BindingViewHolder<TruckerHistoryEntry> {
        private final ItemBoosterHistoryDetailBinding binding;

        public BoosterHistoryViewHolder(ItemBoosterHistoryDetailBinding itemBinding) {
            super(itemBinding);
            Intrinsics.checkNotNullParameter(itemBinding, "b");
            this.binding = itemBinding;
        }

        @SuppressLint({"SetTextI18n"})
        public void bind(TruckerHistoryEntry truckerHistoryEntry) {
            String str;
            Intrinsics.checkNotNullParameter(truckerHistoryEntry, "item");
            ItemBoosterHistoryDetailBinding binding = this.binding;
            TextView dateView = binding.dateTv;
            Intrinsics.checkNotNullExpressionValue(dateView, "dateTv");
            // An entry without a time gets an empty date text, so a recycled row never keeps an
            // older date. The time is read again below, and a null on that second read throws
            // IllegalArgumentException.
            if (truckerHistoryEntry.getTime() != null) {
                DateFormat format = BoosterHistoryAdapter.this.dateFormat;
                Date time = truckerHistoryEntry.getTime();
                if (time == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                str = format.format(time);
            } else {
                str = "";
            }
            dateView.setText(str);
            TextView qrCodeView = binding.qrCodeTv;
            Intrinsics.checkNotNullExpressionValue(qrCodeView, "qrCodeTv");
            qrCodeView.setText(truckerHistoryEntry.getBikeQr());
            TextView batteryView = binding.batteryTv;
            Intrinsics.checkNotNullExpressionValue(batteryView, "batteryTv");
            // The battery level is shown as its number followed by a percent sign, so 80 becomes
            // "80%"; the SetTextI18n suppression covers this concatenation.
            batteryView.setText(String.valueOf(truckerHistoryEntry.getBatteryLevel()) + "%");
            TextView priceView = binding.priceTv;
            Intrinsics.checkNotNullExpressionValue(priceView, "priceTv");
            // The price text comes from the CurrencyKt formatAmount helper with its string
            // argument passed as null.
            priceView.setText(CurrencyKt.formatAmount$default(truckerHistoryEntry.getPrice(), (String) null, 1, (Object) null));
        }
    }
}
