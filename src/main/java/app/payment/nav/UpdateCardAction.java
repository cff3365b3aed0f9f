/*
 * Sends the user to the card update screen from an activity; one shared INSTANCE exists because
 * the constructor is private.
 */
package app.payment.nav;

import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.updatecard.UpdateYourCardActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class UpdateCardAction extends ScreenLauncher {

  /**
   * Reused across launches because the action holds no state.
   */
  public static final UpdateCardAction INSTANCE = new UpdateCardAction();

  private UpdateCardAction() {
    super();
  }

  /**
   * Launches {@link UpdateYourCardActivity}.
   */
  @Override
  public void launch(BaseActivity activity) {
    UpdateYourCardActivity.Companion.start(activity);
  }

}
