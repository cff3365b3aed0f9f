/*
 * Opens PrepaidActivity in TOP_UP mode from an activity through one shared INSTANCE.
 */
package app.payment.nav;

import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.prepaid.PrepaidActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class TopUpPrepaidAction extends ScreenLauncher {

  public static final TopUpPrepaidAction INSTANCE = new TopUpPrepaidAction();

  private TopUpPrepaidAction() {
    super();
  }

  /**
   * Names the mode explicitly, unlike OpenPrepaidAction, which leaves PrepaidActivity's default
   * mode when launching from a fragment.
   */
  @Override
  public void launch(BaseActivity activity) {
      PrepaidActivity.Companion.launchFromActivity(activity, PrepaidActivity.PrepaidMode.TOP_UP);
  }
}
