/*
 * Starts LinkClipperCardActivity from an activity, using one shared INSTANCE because the
 * constructor is private.
 */
package app.payment.nav;

import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.clipper.link.LinkClipperCardActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class LinkClipperCardAction extends ScreenLauncher {

  public static final LinkClipperCardAction INSTANCE = new LinkClipperCardAction();

  private LinkClipperCardAction() {
    super();
  }

  /**
   * Overrides the activity entry point only; no card data is passed to the linking screen.
   */
  @Override
  public void launch(BaseActivity activity) {
    LinkClipperCardActivity.Companion
        .start(activity);
  }

}
