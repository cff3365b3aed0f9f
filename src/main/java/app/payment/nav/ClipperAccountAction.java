/*
 * Opens ClipperCardAccountActivity from an activity through one shared INSTANCE, since the
 * constructor is private.
 */
package app.payment.nav;

import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.clipper.account.ClipperCardAccountActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class ClipperAccountAction extends ScreenLauncher {

  public static final ClipperAccountAction INSTANCE = new ClipperAccountAction();

  private ClipperAccountAction() {
    super();
  }

  /**
   * Takes no extra data; the Clipper account screen receives only the calling activity.
   */
  @Override
  public void launch(BaseActivity activity) {
    ClipperCardAccountActivity.Companion.launch(activity);
  }
}
