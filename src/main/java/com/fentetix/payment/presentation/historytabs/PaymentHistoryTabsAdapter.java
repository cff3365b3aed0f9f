/*
 * Supplies the two pages of the payment history pager and their tab labels. The page at position 0
 * is picked once, from the prepaid flag given at construction, while getPageTitle returns string
 * resource ids that the host fragment turns into tab text.
 */
package com.fentetix.payment.presentation.historytabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentetix.payment.presentation.history.PaymentHistoryFragment;
import com.fentetix.payment.presentation.paymentmethods.PaymentMethodFragment;
import com.fentetix.payment.presentation.prepaid.PrepaidFragment;

import app.resources.ids3.StringIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryTabsAdapter extends FragmentStateAdapter {
    private static final PaymentHistoryTabsCompanion Companion = new PaymentHistoryTabsCompanion(null);

    private static final class PaymentHistoryTabsCompanion {
        private PaymentHistoryTabsCompanion() {
        }

        public PaymentHistoryTabsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Fixed for the adapter's lifetime, so a change of payment plan only shows up once a new
     * adapter is built.
     */
    private final boolean isPrepaid;

    public PaymentHistoryTabsAdapter(PaymentHistoryTabsFragment fragment, boolean isPrepaid) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.isPrepaid = isPrepaid;
    }

    public final int getPageTitle(int position) {
        // Returns a resource id, not text: position 0 maps to the payment label, and every other
        // position, out-of-range ones included, maps to history.
        return position != 0 ? StringIds.history : StringIds.payment;
    }

    // Page 0 shows the payment method (or the prepaid balance), every other page the history.
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        return position != 0 ? new PaymentHistoryFragment() : isPrepaid ? new PrepaidFragment() : new PaymentMethodFragment();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        // Must agree with createFragment and getPageTitle, which only tell position 0 apart from
        // the rest.
        return 2;
    }
}
