/*
 * Shows a short message with an optional title and a single confirm button, reading both texts
 * from the argument bundle that Companion.newInstance or Companion.show builds. When the view is
 * created, populateViews fills the views and setupButton wires the button, which runs the optional
 * onConfirm callback and then dismisses. The static newInstance, show and dialogTag on the class
 * forward to the Companion.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.resources2.LayoutIds2;
import app.databinding.ActionRowBinding;
import app.ui.ext.ViewKt;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog which displays a text message to the user
 */
public final class InfoDialog extends BaseBindingDialogFragment<ActionRowBinding> {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Assigned in the static block below. dialogTag copies it, so that block must stay above the
     * dialogTag declaration: static initializers run in text order, and a later block would leave
     * dialogTag null.
     */
    private static final String TAG;
    /**
     * This is not kept in the arguments, so after the fragment is recreated it is null until set
     * again, and confirm then only dismisses.
     */
    private Function0<Unit> onConfirm;

    @Override
    public int getLayoutRes() {
        return LayoutIds2.infoDialog;
    }

    /**
     * Called when the user presses confirm.
     *
     * @return the function or null.
     */
    public final Function0<Unit> getOnConfirm() {
        return this.onConfirm;
    }

    public final void setOnConfirm(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    public final void setupButton() {
        MaterialButton button = this.getBinding().dialogBtn;
        // invokes onConfirm, then dismisses the dialog
        ViewKt.setOnSafeClickListener$default(button, 0L, it -> {
            Function0<Unit> callback = this.getOnConfirm();
            if (callback != null) {
                // Runs before dismiss, while the dialog is still attached.
                callback.invoke();
            }
            this.dismiss();
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Unlike EnterValueDialog there is no onStart sizing, so the window keeps its default size.
     * Only its background is made transparent (color 0), and taps outside no longer close it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.populateViews();
        this.setupButton();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

    }

    /**
     * The message is always set, and set to empty when there are no arguments. The title view is
     * made visible (0 is View.VISIBLE) only for a non-null title; otherwise it keeps the layout's
     * visibility. Returns Unit only when a title was applied, else null.
     */
    public final Unit populateViews() {
        ActionRowBinding binding = this.getBinding();
        TextView textView = binding.dialogText;
        Bundle arguments = this.getArguments();
        Unit result = null;
        textView.setText(arguments != null ? arguments.getString("KEY_MESSAGE") : null);
        arguments = this.getArguments();
        if (arguments != null) {
            String title = arguments.getString("KEY_TITLE");
            if (title != null) {
                TextView titleView = binding.dialogTitle;
                titleView.setVisibility(0);
                titleView = binding.dialogTitle;
                titleView.setText(title);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }

    @Override
    public ActionRowBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActionRowBinding binding = ActionRowBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "DialogInfoBinding.bind(view)");
        return binding;
    }

    static {
        String simpleName = InfoDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "InfoDialog::class.java.simpleName");
        TAG = simpleName;
    }

    /** The tag and the factory under the names Kotlin callers use on the class. */
    public static final String dialogTag = TAG;

    /**
     * Static shortcuts to the matching Companion methods.
     */
    public static InfoDialog newInstance(String title, String message) {
        return Companion.newInstance(title, message);
    }

    public static void show(FragmentManager fragmentManager, String title, String message) {
        Companion.show(fragmentManager, title, message);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getDialogTag() {
            return InfoDialog.TAG;
        }

        /**
         * message must be non-null or this throws; title may be null, which leaves the title view
         * as the layout has it.
         */
        public final InfoDialog newInstance(String title, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            InfoDialog dialog = new InfoDialog();
            Bundle args = new Bundle();
            args.putString("KEY_TITLE", title);
            args.putString("KEY_MESSAGE", message);
            Unit unit = Unit.INSTANCE;
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Builds the same arguments as newInstance and shows the dialog under getDialogTag, so it
         * can be found later by that tag. The dialog is not returned, so no onConfirm can be
         * attached and confirm only dismisses.
         */
        public final void show(FragmentManager fragmentManager, String title, String message) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(message, "message");
            InfoDialog dialog = new InfoDialog();
            Bundle args = new Bundle();
            args.putString("KEY_TITLE", title);
            args.putString("KEY_MESSAGE", message);
            Unit unit = Unit.INSTANCE;
            dialog.setArguments(args);
            dialog.show(fragmentManager, getDialogTag());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
