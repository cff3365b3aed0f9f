package com.fentetix.payment.presentation.history;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.LiveDataExtensionsKt;
import app.resources.ids3.StringIds;
import app.ui.base.ViewModelFragment;

import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.payment.Identifiable;
import com.fentetix.payment.databinding.FragmentPaymentHistoryBinding;
import com.fentetix.payment.presentation.widget.stickyheader.StickyHeaderDecoration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The history page of PaymentHistoryTabsFragment: the rider's transactions under sticky month
 * headers.
 */
public final class PaymentHistoryFragment extends ViewModelFragment<PaymentHistoryViewModel, FragmentPaymentHistoryBinding> {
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
        LiveDataExtensionsKt.safeObserve(getViewModel().getHistoryItems(), getViewLifecycleOwner(), (List<Identifiable> items) -> {
            adapter.setCurrentItems(items);
            getBinding().paymentHistoryEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
    }
}
