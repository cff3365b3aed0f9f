/*
 * Opens PaymentHistoryActivity from an activity through one shared INSTANCE; the private
 * constructor prevents other instances.
 */
package app.payment.nav;

import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.history.PaymentHistoryActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class PaymentHistoryAction extends ScreenLauncher {

  public static final PaymentHistoryAction INSTANCE = new PaymentHistoryAction();

  private PaymentHistoryAction() {
    super();
  }

  /**
   * No arguments beyond the activity are passed to the history screen.
   */
  @Override
  public void launch(BaseActivity activity) {
    PaymentHistoryActivity.Companion.start(activity);
  }
}
