/*
 * Launches PackagesActivity in PackagesMode.CHANGE from a fragment, through the single INSTANCE
 * that the private constructor allows.
 */
package app.payment.nav;

import app.ui.base.BaseFragment;

import com.fentetix.payment.presentation.packages.PackagesActivity;
import com.fentetix.payment.presentation.packages.PackagesMode;

import e.c.d.b.navigation.ScreenLauncher;

public final class ChangePackageAction extends ScreenLauncher {

  public static final ChangePackageAction INSTANCE = new ChangePackageAction();

  private ChangePackageAction() {
    super();
  }

  /**
   * Only the fragment entry point is overridden here; the activity entry point is left to
   * ScreenLauncher.
   */
  @Override
  public void launchFragment(BaseFragment<?> fragment) {
    PackagesActivity.Companion.startFromFragment(fragment, PackagesMode.CHANGE);
  }
}
