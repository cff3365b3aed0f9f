/*
 * Starts PaymentActivity for a result from a fragment in RESOLVE mode, passing the QR code stored
 * at construction.
 */
package app.payment.nav;

import app.ui.base.BaseFragment;

import com.fentetix.payment.presentation.PaymentActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class ResolveLastScooterAction extends ScreenLauncher {

  /**
   * Final and per instance, so resolving a different QR code needs a new action.
   */
  private final String lastScooterQr;

  public ResolveLastScooterAction(String lastScooterQr) {
    this.lastScooterQr = lastScooterQr;
  }

  @Override
  public void launchFragment(BaseFragment<?> fragment) {
    PaymentActivity.launcher
            .startForResultFromFragment(fragment, lastScooterQr, PaymentActivity.PaymentType.RESOLVE, null);
  }
}
