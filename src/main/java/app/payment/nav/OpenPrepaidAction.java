/*
 * Opens PrepaidActivity from a fragment with its default mode, through one shared INSTANCE.
 */
package app.payment.nav;

import app.ui.base.BaseFragment;

import com.fentetix.payment.presentation.prepaid.PrepaidActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class OpenPrepaidAction extends ScreenLauncher{

  public static final OpenPrepaidAction INSTANCE = new OpenPrepaidAction();

  private OpenPrepaidAction() {
    super();
  }

  /**
   * Differs from TopUpPrepaidAction, which launches from an activity and names PrepaidMode.TOP_UP
   * explicitly.
   */
  @Override
  public void launchFragment(BaseFragment<?> fragment) {
    // mask 2: the mode argument keeps its default value
    PrepaidActivity.Companion.launchFromFragment$default(PrepaidActivity.Companion, fragment, null, 2, null);
  }
}
