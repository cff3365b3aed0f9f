/*
 * A ConfirmationDialog that supplies its own layout. The factory builds an instance with a title,
 * a message and yes/no text resource ids stored in the arguments bundle, which Android keeps when
 * the fragment is recreated. The tag is the class's simple name, computed once in the static
 * block, and is offered for showing and finding the dialog.
 */
package com.fentetix.trucker.presentation.dialog;

import android.os.Bundle;

import app.ui.dialog.ConfirmationDialog;
import app.ui.res.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MakeTruckActionDialog extends ConfirmationDialog {
  public static final MakeTruckActionDialog.Factory factory = new MakeTruckActionDialog.Factory(null);
  private static final String tag;

  @Override
  public int getLayoutRes() {
    return LayoutIds.dialog_make_truck_action;
  }

  static {
    String simpleName = MakeTruckActionDialog.class.getSimpleName();
    tag = simpleName;
  }

  public static final String getDialogTag() {
    return tag;
  }

  public static final class Factory {
    public final String getTag() {
      return MakeTruckActionDialog.getDialogTag();
    }

    /**
     * Returns the ConfirmationDialog type and sets no listener; callers attach any confirm
     * handling themselves.
     */
    public final ConfirmationDialog newInstance(String title, String message, int yesTextId, int noTextId) {
      MakeTruckActionDialog dialog = new MakeTruckActionDialog();
      Bundle args = new Bundle();
      args.putString("KEY_TITLE", title);
      args.putString("KEY_MESSAGE", message);
      args.putInt("KEY_YES_TEXT_ID", yesTextId);
      args.putInt("KEY_NO_TEXT_ID", noTextId);
      dialog.setArguments(args);
      return dialog;
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
