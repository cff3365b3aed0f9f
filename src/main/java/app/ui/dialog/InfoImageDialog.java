/*
 * Shows a dialog with an icon, title, message and one or two buttons, built from a layout through
 * a view binding. FACTORY.newInstance packs the resource ids and the message into the arguments
 * Bundle. onViewCreated then reads them back in bindArguments and wires the buttons in
 * bindButtons. Click behavior comes from the optional okAction and cancelAction, which callers
 * assign through the setters; these live only in fields, not in the Bundle.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds2;
import app.databinding.ImageActionBinding;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InfoImageDialog extends BaseBindingDialogFragment<ImageActionBinding> {

  /*
   * MARK: Statics
   */

  private static final String TAG = InfoImageDialog.class.getSimpleName();

  /**
   * Argument keys shared by newInstance, which writes them, and bindArguments, which reads them.
   */
  private static final String KEY_ICON_ID = "KEY_ICON_ID";

  private static final String KEY_TITLE_ID = "KEY_TITLE_ID";

  private static final String KEY_MESSAGE = "KEY_MESSAGE";

  private static final String KEY_BTN_OK_ID = "KEY_BTN_OK_ID";

  private static final String KEY_BTN_CANCEL_ID = "KEY_BTN_CANCEL_ID";

  /*
   * MARK: Instance
   */

  private Function0<Unit> cancelAction;

  /**
   * Both actions may stay null; a button with no action still dismisses the dialog.
   */
  private Function0<Unit> okAction;

  /*
   * MARK: Super
   */

  @Override
  public int getLayoutRes() {
    return LayoutIds2.dialog_info_image;
  }

  @Override
  public ImageActionBinding createBinding(View view) {
    ImageActionBinding binding = ImageActionBinding.bind(view);
    return binding;
  }

  /*
   * MARK: Init
   */

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindArguments();
    bindButtons();
    // Outside touches no longer dismiss the dialog, so it closes through its buttons or the system
    // back action.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(false);
    }
    Dialog background = getDialog();
    if (background != null && background.getWindow() != null) {
      // A ColorDrawable of 0 is fully transparent, which removes the default window background
      // behind the layout.
      background.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
  }

  public final void bindButtons() {
    ImageActionBinding binding = getBinding();
    MaterialButton okBtn = binding.dialogOk;
    // Each button runs its action, if one is set, before calling dismiss().
    ViewKt.setOnDebouncedClickListener$default(
        okBtn,
        0L,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View o) {
            if (okAction != null) {
              okAction.invoke();
            }
            dismiss();
            return Unit.INSTANCE;
          }
        },
        1,
        null);

    MaterialButton cancelBtn = binding.dialogCancel;
    ViewKt.setOnDebouncedClickListener$default(
        cancelBtn,
        0L,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View o) {
            if (cancelAction != null) {
              cancelAction.invoke();
            }
            dismiss();
            return Unit.INSTANCE;
          }
        },
        1,
        null);
  }

  public final void bindArguments() {
    ImageActionBinding binding = getBinding();
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Bundle.getInt yields 0 for a missing key; newInstance writes every key, so the stored ids
      // are used.
      int iconId = bundle.getInt(KEY_ICON_ID);
      binding.iconView.setImageResource(iconId);
    }

    bundle = getArguments();
    if (bundle != null) {
      int titleId = bundle.getInt(KEY_TITLE_ID);
      TextView title = binding.dialogTitle;
      title.setText(getString(titleId));
    }

    bundle = getArguments();
    if (bundle != null) {
      // The message is plain text rather than a resource id. When it is absent, the text view
      // keeps its layout text.
      @Nullable String message = bundle.getString(KEY_MESSAGE);
      if (message != null) {
        TextView messageText = binding.dialogText;
        messageText.setText(message);
      }
    }

    bundle = getArguments();
    if (bundle != null) {
      int titleId = bundle.getInt(KEY_BTN_OK_ID);
      Button ok = binding.dialogOk;
      ok.setText(getString(titleId));
    }

    bundle = getArguments();
    // Boxed so that the no-Bundle case stays null. A cancel id of -1 hides the cancel button, so
    // newInstance(icon, title, msg, ok, -1) shows only OK. Any other id is resolved with getString
    // and used as the label.
    Integer cancelText = null;
    if (bundle != null) {
      cancelText = bundle.getInt(KEY_BTN_CANCEL_ID);
    }
    if (cancelText != null && cancelText != -1) {
      Button cancel = binding.dialogCancel;
      cancel.setText(getString(cancelText));
    } else {
      Button cancel = binding.dialogCancel;
      cancel.setVisibility(View.GONE);
    }
  }

  /*
   * MARK: Factory
   */

  public static final class Factory {

    private Factory() {}

    /**
     * Returns the class's simple name, for use as a fragment tag.
     */
    public final String getTag() {
      return TAG;
    }

    /**
     * Stores all five values under the KEY_ constants; pass -1 as buttonCancelId for a
     * single-button dialog.
     */
    public final InfoImageDialog newInstance(
        int iconId,
        int titleId,
        @NonNull String message,
        int buttonOkId,
        int buttonCancelId
    ) {
      InfoImageDialog dialog = new InfoImageDialog();
      Bundle bundle = new Bundle();
      bundle.putInt(KEY_ICON_ID, iconId);
      bundle.putInt(KEY_TITLE_ID, titleId);
      bundle.putString(KEY_MESSAGE, message);
      bundle.putInt(KEY_BTN_OK_ID, buttonOkId);
      bundle.putInt(KEY_BTN_CANCEL_ID, buttonCancelId);
      dialog.setArguments(bundle);
      return dialog;
    }
  }

  /*
   * MARK: Setters
   */

  public final void setCancelAction(Function0<Unit> cancelAction) {
    this.cancelAction = cancelAction;
  }

  public final void setOkAction(Function0<Unit> okAction) {
    this.okAction = okAction;
  }

  /*
   * MARK: Getters
   */

  @Nullable public final Function0<Unit> getCancelAction() {
    return cancelAction;
  }

  @Nullable public final Function0<Unit> getOkAction() {
    return okAction;
  }

  /*
   * MARK: Statics
   */

  public static final Factory FACTORY = new Factory();
}
