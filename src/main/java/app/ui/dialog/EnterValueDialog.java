/*
 * Shows a full-screen dialog with a title, an optional description and one text input, all filled
 * from the argument bundle that Companion.newInstance builds. When the view is created,
 * populateViews copies those arguments into the bound views and setupButtons wires the cancel and
 * enter buttons. onStart then stretches the window and clears its background. Entered text reaches
 * the caller only through onValueEntered, which receives the dialog and the text. The enter button
 * never dismisses, so that callback decides whether the dialog closes.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.resources2.LayoutIds2;
import app.databinding.ConstraintFormBinding;
import app.ui.ext.ViewKt;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Dialog which allows the user to enter a value
 */
public final class EnterValueDialog extends BaseBindingDialogFragment<ConstraintFormBinding> {

    public static final Companion Companion = new Companion(null);
    // The same instance under the name Kotlin callers can reach (there Companion names the class).
    public static final Companion companion = Companion;
    /**
     * Simple class name, returned by Companion.getDialogTag.
     */
    private static final String TAG = EnterValueDialog.class.getSimpleName();
    /**
     * Gets the dialog and the entered text; when it is null, enter presses do nothing. It is a
     * field rather than an argument, so it is null again after the fragment is recreated until the
     * caller sets it.
     */
    private Function2<? super DialogFragment, ? super String, Unit> onValueEntered;

    /**
     * Called when the user enters a value and presses enter.
     *
     * @return the function or null.
     */
    public final Function2<DialogFragment, String, Unit> getOnValueEntered() {
        return (Function2<DialogFragment, String, Unit>) this.onValueEntered;
    }

    public final void setOnValueEntered(Function2<? super DialogFragment, ? super String, Unit> onValueEntered) {
        this.onValueEntered = onValueEntered;
    }

    private final void setupButtons() {
        MaterialButton cancelButton = this.getBinding().dialogCancel;
        // dismisses the dialog
        ViewKt.setOnSafeClickListener$default(cancelButton, 0L, it -> {
            this.dismiss();
            return Unit.INSTANCE;
        }, 1, null);

        MaterialButton enterButton = this.getBinding().dialogEnterValue;
        // passes a non-blank entered value to onValueEntered
        ViewKt.setOnSafeClickListener$default(enterButton, 0L, it -> {
            EditText valueInput = this.getBinding().dialogValue;
            String value = valueInput.getText().toString();
            // Blank text such as "" or "   " is dropped and the dialog stays open; any other text
            // is passed as typed, surrounding spaces included.
            if (!StringsKt.isBlank(value)) {
                Function2<DialogFragment, String, Unit> callback = this.getOnValueEntered();
                if (callback != null) {
                    // The dialog stays open unless the callback, which receives it, dismisses it.
                    callback.invoke(this, value);
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Returns Unit only when KEY_VALUE held a string and null otherwise; callers here ignore the
     * result.
     */
    private final Unit populateViews() {
        ConstraintFormBinding binding = this.getBinding();
        TextView titleView = binding.dialogText;
        Bundle arguments = this.getArguments();
        Unit result = null;
        // Without arguments the title text is set to empty.
        titleView.setText(arguments != null ? arguments.getString("KEY_TITLE") : null);
        arguments = this.getArguments();
        String description;
        if (arguments != null) {
            description = arguments.getString("KEY_DESCRIPTION");
        } else {
            description = null;
        }

        TextView descriptionView = binding.dialogDescription;
        // The text is set even when blank; the next line then uses View.GONE (8), so a blank
        // description takes no space, or View.VISIBLE (0).
        descriptionView.setText(description);
        // the description is only shown when it is not blank
        descriptionView.setVisibility(description != null && !StringsKt.isBlank(description) ? 0 : 8);
        EditText valueInput = binding.dialogValue;
        arguments = this.getArguments();
        valueInput.setHint(arguments != null ? arguments.getString("KEY_HINT") : null);
        arguments = this.getArguments();
        if (arguments != null) {
            String value = arguments.getString("KEY_VALUE");
            if (value != null) {
                binding.dialogValue.setText(value);
                // Moves the cursor past the prefilled text, for example to 3 for "abc", so typing
                // appends.
                binding.dialogValue.setSelection(value.length());
                result = Unit.INSTANCE;
            }
        }

        return result;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds2.enterValueDialog;
    }

    /**
     * After super.onStart the dialog window exists; it is stretched to MATCH_PARENT (-1) in both
     * directions and given a transparent background (color 0). Each step is skipped when the
     * dialog or its window is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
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
     * A tap outside no longer closes the dialog, though back still can. Soft input mode 16 is
     * SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the on-screen keyboard.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.populateViews();
        this.setupButtons();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(16);
            }
        }

    }

    @Override
    public ConstraintFormBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintFormBinding binding = ConstraintFormBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "DialogEnterValueBinding.bind(view)");
        return binding;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * In mask, bit 2 sets description and bit 8 sets value to null, while title and hint are
         * always used as passed; for example mask 10 (2 | 8) gives newInstance(title, null, hint,
         * null). marker is ignored.
         */
        public static EnterValueDialog newInstance$default(Companion companion, String title, String description, String hint, String value, int mask, Object marker) {
            return companion.newInstance(title, (mask & 2) != 0 ? null : description, hint, (mask & 8) != 0 ? null : value);
        }

        public final String getDialogTag() {
            return EnterValueDialog.TAG;
        }

        /**
         * title and hint must be non-null or this throws before a dialog is made. A null
         * description hides that view, and a null value leaves the input untouched. All four go
         * into the arguments bundle, so they survive recreation of the fragment.
         */
        public final EnterValueDialog newInstance(String title, String description, String hint, String value) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(hint, "hint");
            EnterValueDialog dialog = new EnterValueDialog();
            Bundle args = new Bundle();
            args.putString("KEY_TITLE", title);
            args.putString("KEY_DESCRIPTION", description);
            args.putString("KEY_HINT", hint);
            args.putString("KEY_VALUE", value);
            dialog.setArguments(args);
            return dialog;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
