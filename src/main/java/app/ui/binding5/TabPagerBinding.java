/*
 * Binds a CoordinatorLayout root to its TabLayout and ViewPager2 children, and throws with the
 * resource name of whichever required child is missing first.
 */
package app.ui.binding5;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ids3.ViewIds;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

  private final CoordinatorLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private TabPagerBinding(
      CoordinatorLayout rootView,
      TabLayout tabLayout,
      ViewPager2 viewPager
  ) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The tab layout is checked first, so if both children are absent the message names
   * ViewIds.tabLayout; the root is cast to CoordinatorLayout only after both lookups succeed.
   */
  public static TabPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tabLayout;
      // The generic findViewById result is cast to TabLayout on assignment, so a view of another
      // class under this ID throws ClassCastException.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding((CoordinatorLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
