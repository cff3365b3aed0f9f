/*
 * Points the base activity's fragment lookups at the nav host's child fragment manager, where
 * navigation destinations are added. Both overrides go through getNavHostFragment, which throws
 * IllegalArgumentException when the host is not in the layout, so they may only run after
 * setContentView.
 */
package com.fentetix.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseActivity;

public abstract class OnboardingBaseActivity extends BaseActivity {

   private Fragment getNavHostFragment() {
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(OnboardingIds.navHostFragment);
      if (fragment == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else {
         return fragment;
      }
   }

   @Override
   protected FragmentManager obtainFragmentManager() {
      FragmentManager childFragmentManager = this.getNavHostFragment().getChildFragmentManager();
      return childFragmentManager;
   }

   @Override
   protected Fragment getCurrentFragment() {
      FragmentManager childFragmentManager = this.getNavHostFragment().getChildFragmentManager();
      Fragment fragment;
      // With no child fragments there is no current fragment. Otherwise the first child is treated
      // as the current destination.
      if (childFragmentManager.getFragments().isEmpty()) {
         fragment = null;
      } else {
         FragmentManager fragmentManager = this.getNavHostFragment().getChildFragmentManager();
         fragment = (Fragment)fragmentManager.getFragments().get(0);
      }

      return fragment;
   }

}
