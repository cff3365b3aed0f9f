/*
 * Hosts the payment tabs screen. Each time its view is created it builds the pager adapter from
 * the cached user state and binds the ViewPager2 to the TabLayout through a TabLayoutMediator. It
 * tears both down again when the view is destroyed. The adapter and mediator fields are only set
 * between onViewCreated and onDestroyView, and the tab callback reads the adapter field, so tab
 * titles are only set while it is non-null. Activity results that reach this fragment are
 * forwarded to its attached child fragments.
 */
package com.fentetix.payment.presentation.historytabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fentetix.bolt.domain.model.account.PaymentPlan2;
import com.fentetix.bolt.domain.model.account.UserState2;

import app.data.cache.DataStorage;
import app.lib.payment.FragmentIds;
import app.resources.ids3.LayoutIds;
import app.resources.ids3.StringIds;
import app.lib.payment.databinding.FragmentPaymentHistoryTabsBinding;
import app.ui.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryTabsFragment extends BaseFragment<FragmentPaymentHistoryTabsBinding> {
    private PaymentHistoryTabsAdapter pagerAdapter;
    private TabLayoutMediator tabMediator;

    public PaymentHistoryTabsFragment() {
        super(LayoutIds.fragment_payment_history_tabs);
    }

    private final void setupViewPager() {
        // May be null; a missing state, a null plan or any plan other than PREPAID all give the
        // non-prepaid adapter.
        UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
        PaymentHistoryTabsAdapter paymentHistoryTabsAdapter = new PaymentHistoryTabsAdapter(this, (userState != null ? userState.getPaymentPlan() : null) == PaymentPlan2.PREPAID);
        this.pagerAdapter = paymentHistoryTabsAdapter;
        ViewPager2 viewPager2 = getBinding().historyViewPager;
        viewPager2.setAdapter(paymentHistoryTabsAdapter);
        // Keeps one page on each side alive, so with only two pages both stay created and neither
        // is rebuilt when swiping.
        viewPager2.setOffscreenPageLimit(1);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().historyViewPager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                PaymentHistoryTabsAdapter pagerAdapter2 = PaymentHistoryTabsFragment.this.pagerAdapter;
                // Skips labelling if the callback runs after onDestroyView has cleared the
                // adapter.
                if (pagerAdapter2 != null) {
                    tab.setText(PaymentHistoryTabsFragment.this.getString(pagerAdapter2.getPageTitle(position)));
                }
            }
        });
        // attach() configures the tabs straight away, which is why pagerAdapter is assigned before
        // the mediator is built.
        tabLayoutMediator.attach();
        Unit unit = Unit.INSTANCE;
        this.tabMediator = tabLayoutMediator;
    }

    @Override
    public FragmentPaymentHistoryTabsBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentPaymentHistoryTabsBinding bind = FragmentPaymentHistoryTabsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentPaymentHistoryTabsBinding.bind(view)");
        return bind;
    }

    public int getUniqueId() {
        // Returns the same id as PaymentMethodFragment.getUniqueId.
        return FragmentIds.payment;
    }

    @Override
    public String getTitle() {
        String string = getString(StringIds.payment);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.payment)");
        return string;
    }

    // Child pages are not told about results on their own, so pass them on.
    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // getFragments() lists only the children currently added, so pages the pager has not
        // created yet receive nothing.
        for (Fragment fragment : childFragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Clears the fragment's own references first, then detaches the mediator so the tab layout
        // stops following the pager, and finally removes the pager's adapter, all before
        // super.onDestroyView() runs.
        this.pagerAdapter = null;
        TabLayoutMediator tabLayoutMediator = this.tabMediator;
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        this.tabMediator = null;
        ViewPager2 viewPager2 = getBinding().historyViewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "b.historyViewPager");
        viewPager2.setAdapter(null);
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs on every view creation because onDestroyView clears the adapter and the mediator.
        setupViewPager();
        initExtras();
    }

    private final void initExtras() {
    }
}
