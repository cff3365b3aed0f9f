/*
 * Shows a confirmation dialog that cannot be cancelled, with an optional title, a message and two
 * buttons whose labels come from fragment arguments. Factory builds instances and stores either
 * string-resource ids or literal strings under fixed keys. After the base class creates the
 * binding, onViewCreated calls applyArguments to fill the views and then setupButtons to wire the
 * clicks. Each button runs its optional callback, set through setCancelAction or setConfirmAction,
 * and then dismisses the dialog. The callbacks live only in fields, so a recreated instance starts
 * with both of them null.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.databinding.ButtonPairBinding;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ConfirmationDialog extends BaseBindingDialogFragment<ButtonPairBinding> {


    /**
     * Tag taken from the class's simple name and returned by both getDialogTag and Factory.getTag.
     */
    private static final String TAG = ConfirmationDialog.class.getSimpleName();
    private Function0<Unit> cancelAction;
    private Function0<Unit> confirmAction;

    public static final class Factory {
        private Factory() {
        }

        public String getTag() {
            return ConfirmationDialog.getDialogTag();
        }

        /**
         * Stores resource ids for the button labels; applyArguments resolves them with getString,
         * and a no-label id of 0 hides the cancel button.
         */
        public ConfirmationDialog newInstance(String str, String message, int i, int i2) {

            ConfirmationDialog confirmationDialog = new ConfirmationDialog();
            Bundle arguments = new Bundle();
            arguments.putString("KEY_TITLE", str);
            arguments.putString("KEY_MESSAGE", message);
            arguments.putInt("KEY_YES_TEXT_ID", i);
            arguments.putInt("KEY_NO_TEXT_ID", i2);
            confirmationDialog.setArguments(arguments);
            return confirmationDialog;
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fills defaults from the mask bits: bit 4 sets the yes label to StringRes.yes and bit 8
         * sets the no label to StringRes.no, so mask 12 ignores both passed ids.
         */
        public static /* synthetic */ ConfirmationDialog newInstance$default(Factory factory, String str, String str2, int i, int i2, int i3, Object obj) {
            if ((i3 & 4) != 0) {
                i = StringRes.yes;
            }
            if ((i3 & 8) != 0) {
                i2 = StringRes.no;
            }
            return factory.newInstance(str, str2, i, i2);
        }

        /**
         * Yes and no labels (StringRes.yes and StringRes.no).
         */
        public ConfirmationDialog newInstance(String title, String message) {
            // Mask 12 sets bits 4 and 8, so the two zeros passed here are replaced by the default
            // labels.
            return newInstance$default(this, title, message, 0, 0, 12, null);
        }

        /**
         * In applyArguments, string labels win over id keys; a null noText falls back to
         * KEY_NO_TEXT_ID, which is absent here and reads as 0, so the cancel button is hidden.
         */
        public ConfirmationDialog newInstance(String str, String message, String yesText, String noText) {

            ConfirmationDialog confirmationDialog = new ConfirmationDialog();
            Bundle arguments = new Bundle();
            arguments.putString("KEY_TITLE", str);
            arguments.putString("KEY_MESSAGE", message);
            arguments.putString("KEY_YES_TEXT", yesText);
            arguments.putString("KEY_NO_TEXT", noText);
            confirmationDialog.setArguments(arguments);
            return confirmationDialog;
        }
    }

    /**
     * Single shared Factory used to build instances and read the tag.
     */
    public static final Factory FACTORY = new Factory(null);

    public static String getDialogTag() {
        return TAG;
    }

    @Override // app.ui.dialog.BaseBindingDialogFragment
    public int getLayoutRes() {
        return LayoutIds2.dialog_confirmation;
    }


    public final Function0<Unit> getCancelAction() {
        return this.cancelAction;
    }

    public final Function0<Unit> getConfirmAction() {
        return this.confirmAction;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyArguments();
        setupButtons();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable with color 0 is fully transparent, so only the layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Together with setCancelable(false), this blocks both outside touches and the back
            // press, so only the two buttons close the dialog.
            dialog2.setCanceledOnTouchOutside(false);
        }
        setCancelable(false);
    }

    public final void setupButtons() {
        ButtonPairBinding requireBinding = requireBinding();
        MaterialButton dialogCancel = requireBinding.dialogCancel;
        // The callback runs before dismiss; with no cancel callback set, the click only dismisses.
        ViewKt.setOnDebouncedClickListener$default(dialogCancel, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Function0<Unit> cancelAction = ConfirmationDialog.this.getCancelAction();
                if (cancelAction != null) {
                    cancelAction.invoke();
                }
                ConfirmationDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
        MaterialButton dialogConfirm = requireBinding.dialogConfirm;
        ViewKt.setOnDebouncedClickListener$default(dialogConfirm, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Function0<Unit> confirmAction = ConfirmationDialog.this.getConfirmAction();
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                ConfirmationDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public final Unit applyArguments() {
        ButtonPairBinding requireBinding = requireBinding();
        Bundle arguments = getArguments();
        // Stays 0 when there are no arguments, which hides the cancel button below.
        int noTextId = 0;
        if (arguments != null) {
            String string = arguments.getString("KEY_TITLE");
            if (string != null) {
                TextView dialogTitle = requireBinding.dialogTitle;
                // The title is made visible (0 is View.VISIBLE) only when a title string exists;
                // otherwise it keeps the visibility set in the layout.
                dialogTitle.setVisibility(0);
                TextView dialogTitle2 = requireBinding.dialogTitle;
                dialogTitle2.setText(string);
            }
        }
        TextView dialogText = requireBinding.dialogText;
        Bundle arguments2 = getArguments();
        Unit result = null;
        // A missing message sets the text to null, which a TextView shows as empty.
        dialogText.setText(arguments2 != null ? arguments2.getString("KEY_MESSAGE") : null);
        Bundle arguments3 = getArguments();
        String noText;
        // Cancel label order: a KEY_NO_TEXT string wins, otherwise KEY_NO_TEXT_ID is read, and an
        // id of 0 (absent key or explicit 0) hides the button with GONE (8).
        if (arguments3 != null && (noText = arguments3.getString("KEY_NO_TEXT")) != null) {
            MaterialButton dialogCancel3 = requireBinding.dialogCancel;
            dialogCancel3.setText(noText);
        } else {
            Bundle arguments4 = getArguments();
            if (arguments4 != null) {
                noTextId = arguments4.getInt("KEY_NO_TEXT_ID");
            }
            if (noTextId == 0) {
                MaterialButton dialogCancel2 = requireBinding.dialogCancel;
                dialogCancel2.setVisibility(8);
            } else {
                MaterialButton dialogCancel = requireBinding.dialogCancel;
                dialogCancel.setText(getString(noTextId));
            }
        }
        // Confirm label: a KEY_YES_TEXT string is applied and returns early; otherwise the
        // KEY_YES_TEXT_ID id is resolved below.
        Bundle arguments5 = getArguments();
        if (arguments5 != null) {
            String yesText = arguments5.getString("KEY_YES_TEXT");
            if (yesText != null) {
                MaterialButton dialogConfirm = requireBinding.dialogConfirm;
                dialogConfirm.setText(yesText);
                return Unit.INSTANCE;
            }
        }
        Bundle arguments6 = getArguments();
        if (arguments6 != null) {
            int yesTextId = arguments6.getInt("KEY_YES_TEXT_ID");
            MaterialButton dialogConfirm2 = requireBinding.dialogConfirm;
            dialogConfirm2.setText(getString(yesTextId));
            result = Unit.INSTANCE;
        }
        // null only when there are no arguments at all, in which case the confirm button keeps the
        // text from the layout.
        return result;
    }

    @Override // app.ui.dialog.BaseBindingDialogFragment
    public ButtonPairBinding createBinding(View view) {
        ButtonPairBinding bind = ButtonPairBinding.bind(view);
        return bind;
    }

    public final void setCancelAction(Function0<Unit> function0) {
        this.cancelAction = function0;
    }

    public final void setConfirmAction(Function0<Unit> function0) {
        this.confirmAction = function0;
    }
}
