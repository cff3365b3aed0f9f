/*
 * Resolves the TabLayout and ViewPager2 of the payment history screen from a LinearLayout root
 * that the caller has inflated; there is no inflate here, only bind. bind finds tabLayout, then
 * historyViewPager, and throws with the resource name of the first one missing.
 */
package app.lib.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.fentetix.bolt.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds fragment_payment_history_tabs: the tabs and the pager of payment history pages.
 */
public final class FragmentPaymentHistoryTabsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 historyViewPager;

  private FragmentPaymentHistoryTabsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 historyViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.historyViewPager = historyViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryTabsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If tabLayout is absent, historyViewPager is never searched and the message names tabLayout's
    // id.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.historyViewPager;
      ViewPager2 historyViewPager = rootView.findViewById(id);
      if (historyViewPager == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; any other type throws ClassCastException.
      return new FragmentPaymentHistoryTabsBinding((LinearLayout) rootView, tabLayout, historyViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
