/*
 * Opens PaymentActivity in RESOLVE mode from an activity through one shared INSTANCE.
 */
package app.payment.nav;

import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.PaymentActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class ResolvePaymentAction extends ScreenLauncher {

  public static final ResolvePaymentAction INSTANCE = new ResolvePaymentAction();

  private ResolvePaymentAction() {
    super();
  }

  /**
   * Unlike ResolveLastScooterAction, this uses start rather than a for-result call and supplies no
   * stored QR code.
   */
  @Override
  public void launch(BaseActivity activity) {
    PaymentActivity.launcher
            .start(activity, "", PaymentActivity.PaymentType.RESOLVE);
  }
}
