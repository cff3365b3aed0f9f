/*
 * Starts PaymentActivity for a result from an activity as a DEPOSIT, carrying the QR code given at
 * construction.
 */
package app.payment.nav;

import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.PaymentActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class OpenPaymentDepositAction extends ScreenLauncher {

  /**
   * Unlike the singleton actions, each instance carries its own QR code, fixed once built.
   */
  private final String qrCode;

  public OpenPaymentDepositAction(String qrCode) {
    this.qrCode = qrCode;
  }

  @Override
  public void launch(BaseActivity activity) {
    PaymentActivity.launcher
            .startForResultFromActivity(activity, qrCode, PaymentActivity.PaymentType.DEPOSIT, null);
  }
}
