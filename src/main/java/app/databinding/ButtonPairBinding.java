/*
 * Binds an inflated LinearLayout holding confirm and cancel buttons plus a title and a message,
 * keeping each view under two public names. Callers pass a view to bind, which checks that all
 * four children exist and returns the binding; the private constructor only copies references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdResources;

/**
 * ViewBinding class for button rows.
 */
public final class ButtonPairBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each argument fills two fields, for example confirmButton and dialogConfirm, so changing a
     * widget through either name affects the same view.
     */
    private ButtonPairBinding(LinearLayout rootView, MaterialButton confirmButton, MaterialButton cancelButton,
                              TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dialogConfirm = confirmButton;
        this.cancelButton = cancelButton;
        this.dialogCancel = cancelButton;
        this.titleText = titleText;
        this.dialogTitle = titleText;
        this.messageText = messageText;
        this.dialogText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run confirm, cancel, title, message, and the first absent ID stops the call with a
     * NullPointerException carrying that ID's resource name, so later IDs are not checked. The
     * confirm button is found under primaryButton and the title under headerText. Casting the root
     * to LinearLayout fails with ClassCastException for any other root type.
     */
    public static ButtonPairBinding bind(View view) {
        MaterialButton confirm = (MaterialButton) view.findViewById(IdResources.primaryButton);
        if (confirm == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.primaryButton));
        }
        MaterialButton cancel = (MaterialButton) view.findViewById(IdResources.cancelButton);
        if (cancel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.cancelButton));
        }
        TextView title = (TextView) view.findViewById(IdResources.headerText);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.headerText));
        }
        TextView message = (TextView) view.findViewById(IdResources.messageText);
        if (message == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.messageText));
        }
        return new ButtonPairBinding((LinearLayout) view, confirm, cancel, title, message);
    }

    public final MaterialButton confirmButton;
    public final MaterialButton dialogConfirm;
    public final MaterialButton cancelButton;
    public final MaterialButton dialogCancel;
    public final TextView titleText;
    public final TextView dialogTitle;
    public final TextView messageText;
    public final TextView dialogText;
}
