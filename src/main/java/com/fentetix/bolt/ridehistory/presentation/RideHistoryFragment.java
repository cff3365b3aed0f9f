/*
 * Shows the rider's past receipts in a RecyclerView backed by RideHistoryViewModel, with a label
 * in place of the list when there are none. The fragment keeps a rides list that it hands to the
 * adapter and refills in place whenever the view model publishes a new list. A separate boolean
 * stream switches between the list and the empty label. onCreate injects dependencies before
 * getting the view model. onViewCreated builds the adapter, wires row clicks to selectReceipt, and
 * requests a load only when the kept list is empty.
 */
package com.fentetix.bolt.ridehistory.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AppScreen;

import app.extensions.LiveDataExtensionsKt;
import app.ride.state.RideStateCheck;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;

import ui.binding.ListSectionBinding;
import ui.resources.DrawableIds;
import ui.resources.LayoutIds;
import app.common.rider.ridehistory.StringIds;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder;

import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class RideHistoryFragment extends ViewModelFragment<RideHistoryViewModel, ListSectionBinding> {
    /**
     * Set during AndroidSupportInjection.inject in onCreate, and read in onViewCreated to build
     * the adapter.
     */
    public RideStateCheck rideHistoryDelegate;

    private final AppScreen analyticsScreen = AppScreen.RIDE_HISTORY;
    private RideHistoryAdapter adapter;
    /**
     * Outlives the view, so a recreated view reuses rides already loaded.
     */
    private List<Receipt2> rides = new ArrayList<>();

    public RideHistoryFragment() {
        super(LayoutIds.fragmentRideHistory);
    }

    @Override
    public ListSectionBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ListSectionBinding binding = ListSectionBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentRideHistoryBinding.bind(view)");
        return binding;
    }

    @Override
    public int getIconRes() {
        return DrawableIds.drawableId;
    }

    @Override
    public String getTitle() {
        String string = getString(StringIds.rideHistory);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ride_history)");
        return string;
    }

    @Override
    protected AppScreen getPendingMessage() {
        // Supplies the analytics screen to the base class.
        return this.analyticsScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because rideHistoryDelegate is needed once the view is
        // created.
        AndroidSupportInjection.inject(this);
        ViewModel viewModel = new ViewModelProvider(this).get(RideHistoryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…oryViewModel::class.java)");
        setViewModel((RideHistoryViewModel) viewModel);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Both observers are bound to the view lifecycle owner, so they stop with the view rather
        // than with the fragment.
        LiveDataExtensionsKt.safeObserve(((RideHistoryViewModel) getViewModel()).getRides(), getViewLifecycleOwner(), new RidesObserver());
        LiveDataExtensionsKt.safeObserve(((RideHistoryViewModel) getViewModel()).getEmpty(), getViewLifecycleOwner(), new EmptyStateObserver());
    }

    private class RidesObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {
            onRidesChanged((List) p1);
            return Unit.INSTANCE;
        }

        public final void onRidesChanged(List<Receipt2> history) {
            // Clearing and refilling keeps the same list instance the adapter was given.
            RideHistoryFragment.this.rides.clear();
            List rides = RideHistoryFragment.this.rides;
            Intrinsics.checkNotNullExpressionValue(history, "history");
            rides.addAll(history);
            RecyclerView.Adapter adapter = RideHistoryFragment.this.adapter;
            // The adapter is null between onDestroyView and the next onViewCreated; data still
            // lands in the list and is shown when a new adapter is built.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        RidesObserver() {
            super(1);
        }
    }

    private class EmptyStateObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {
            onEmptyChanged((Boolean) p1);
            return Unit.INSTANCE;
        }

        public final void onEmptyChanged(Boolean visible) {
            RecyclerView rideHistory = getBinding().rideHistory;
            Intrinsics.checkNotNullExpressionValue(rideHistory, "b.rideHistory");
            // 8 is View.GONE and 0 is View.VISIBLE, so true hides the list and shows the label.
            rideHistory.setVisibility(visible ? 8 : 0);
            TextView emptyViewLabel = getBinding().emptyLayout.emptyViewLabel;
            Intrinsics.checkNotNullExpressionValue(emptyViewLabel, "b.emptyLayout.emptyViewLabel");
            Intrinsics.checkNotNullExpressionValue(visible, "visible");
            emptyViewLabel.setVisibility(visible ? 0 : 8);
        }

        EmptyStateObserver() {
            super(1);
        }
    }

    private class ItemClickFunction extends Lambda implements Function2 {
        @Override
        public Object invoke(Object p1, Object p2) {
            onItemClick(((Number) p1).intValue(), (View) p2);
            return Unit.INSTANCE;
        }

        public final void onItemClick(int position, View view) {
            // The second parameter is unused but still checked for null.
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
            RideHistoryAdapter adapter = RideHistoryFragment.this.adapter;
            if (adapter != null) {
                // A null item is ignored, so the click reaches the view model only when the
                // adapter returns a receipt.
                Receipt2 item = adapter.getItem(position);
                if (item != null) {
                    getViewModel().selectReceipt(item);
                }
            }
        }

        ItemClickFunction() {
            super(2);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final Context context = getContext();
        final List<Receipt2> rides = this.rides;

        // The delegate's isActive flag is passed through to the adapter.
        adapter = new RideHistoryAdapter(context, rides, rideHistoryDelegate.isActive());
        RecyclerView recycler = getBinding().rideHistory;
        Intrinsics.checkNotNullExpressionValue(recycler, "b.rideHistory");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recycler2 = getBinding().rideHistory;
        Intrinsics.checkNotNullExpressionValue(recycler2, "b.rideHistory");
        recycler2.setAdapter(adapter);
        RecyclerViewClickBinder.Companion companion = RecyclerViewClickBinder.Companion;
        RecyclerView recycler3 = getBinding().rideHistory;
        Intrinsics.checkNotNullExpressionValue(recycler3, "b.rideHistory");
        companion.attach(recycler3).setOnItemClickListener(new ItemClickFunction());
        TextView emptyViewLabel = getBinding().emptyLayout.emptyViewLabel;
        Intrinsics.checkNotNullExpressionValue(emptyViewLabel, "b.emptyLayout.emptyViewLabel");
        emptyViewLabel.setText(getString(StringIds.rideHistoryEmpty));
        // -16777216 is 0xFF000000, opaque black.
        getBinding().emptyLayout.emptyViewLabel.setTextColor(-16777216);

        // When the rider has no rides, the list stays empty and every new view triggers another
        // load.
        if (this.rides.isEmpty()) {
            getViewModel().loadRides();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the adapter before the view goes away, so a later rides update does not notify an
        // adapter tied to a destroyed RecyclerView.
        this.adapter = null;
        super.onDestroyView();
    }
}
