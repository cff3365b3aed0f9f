/*
 * Asks PaymentHistoryViewModel for the history once in onCreate. Each time the view is created, it
 * wires the RecyclerView with a linear layout, the adapter, and a sticky header decoration fed by
 * the same adapter. Every list update from historyItems replaces the adapter's items and toggles
 * the empty label. Click handlers are attached to rows as they enter the window and read the
 * adapter position at click time. Only card payment rows open the details screen, passing their
 * shared views.
 */
package com.fentetix.payment.presentation.history;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.LiveDataExtensionsKt;
import app.resources.ids3.ViewIds;
import app.resources.ids3.StringIds;
import app.ui.base.ViewModelFragment;

import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.payment.Identifiable;
import com.fentetix.payment.databinding.FragmentPaymentHistoryBinding;
import com.fentetix.payment.presentation.details.PaymentDetailsFragment;
import com.fentetix.payment.presentation.widget.stickyheader.StickyHeaderDecoration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The history page of PaymentHistoryTabsFragment: the rider's transactions under sticky month
 * headers; a tapped transaction opens its details (PaymentDetailsFragment), its row's views shared
 * under the transition names the adapter gave them.
 */
public final class PaymentHistoryFragment extends ViewModelFragment<PaymentHistoryViewModel, FragmentPaymentHistoryBinding> {
    /**
     * Lives as long as the fragment, not its view, so a recreated view reuses it with the items it
     * already holds.
     */
    private final PaymentHistoryAdapter adapter = new PaymentHistoryAdapter();

    public PaymentHistoryFragment() {
        super(R.layout.fragment_payment_history);
    }

    @Override
    public FragmentPaymentHistoryBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return FragmentPaymentHistoryBinding.bind(view);
    }

    @Override
    public String getTitle() {
        String title = getString(StringIds.history);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.history)");
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new ViewModelProvider(this).get(PaymentHistoryViewModel.class));
        // Called in onCreate rather than onViewCreated, so a view rebuilt after returning from
        // details does not fetch again; the new observer gets the last list from the LiveData
        // instead.
        getViewModel().loadHistory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = getBinding().paymentHistoryList;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        list.addItemDecoration(new StickyHeaderDecoration(adapter));
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                // The position is read when the row is clicked, not when it was attached, so a row
                // reused for another item opens the right one.
                row.setOnClickListener(clicked -> openDetails(clicked, list.getChildAdapterPosition(clicked)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
                // Cleared on detach so a recycled row keeps no stale listener.
                row.setOnClickListener(null);
            }
        });
        LiveDataExtensionsKt.safeObserve(getViewModel().getHistoryItems(), getViewLifecycleOwner(), (List<Identifiable> items) -> {
            adapter.setCurrentItems(items);
            getBinding().paymentHistoryEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
    }

    private void openDetails(View row, int position) {
        // NO_POSITION covers a row already removed from the adapter; month header entries are not
        // CardPaymentMethod, so they open nothing.
        if (position == RecyclerView.NO_POSITION || !(adapter.getCurrentItems().get(position) instanceof CardPaymentMethod)) {
            return;
        }
        View brand = row.findViewById(ViewIds.info_row_trailing_icon);
        View type = row.findViewById(ViewIds.info_row_title_text);
        View date = row.findViewById(ViewIds.info_row_detail_text);
        View price = row.findViewById(ViewIds.info_row_value_text);
        // Keyed by transition name in insertion order; if two views had the same name, only the
        // last one would stay in the map.
        Map<String, View> shared = new LinkedHashMap<>();
        for (View view : new View[]{brand, type, date, price}) {
            shared.put(ViewCompat.getTransitionName(view), view);
        }
        openFragment(PaymentDetailsFragment.factory.newInstance((CardPaymentMethod) adapter.getCurrentItems().get(position),
                ViewCompat.getTransitionName(brand), ViewCompat.getTransitionName(type), ViewCompat.getTransitionName(date),
                ViewCompat.getTransitionName(price)), true, null, shared);
    }
}
