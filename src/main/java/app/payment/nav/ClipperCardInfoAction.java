/*
 * Hands ClipperCardInfoActivity's class to the ScreenLauncher constructor and overrides no launch
 * method, so starting the screen is left entirely to the base class.
 */
package app.payment.nav;

import com.fentetix.payment.presentation.clipper.info.ClipperCardInfoActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class ClipperCardInfoAction extends ScreenLauncher {

  public static final ClipperCardInfoAction INSTANCE = new ClipperCardInfoAction();

  private ClipperCardInfoAction() {
    super(ClipperCardInfoActivity.class);
  }
}
