/*
 * Binds the PIN entry screen's submit button, PIN view and error text from a root view, failing
 * with a NullPointerException that names the first one absent. The root must be a
 * CoordinatorLayout, which getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fentetix.core.presentation.widget.pinview.PinView;

import app.resources.ViewIds;

public final class PinEntryBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView errorText;

    public final TextView resendCode;
    @NonNull
    public final PinView pinView;

    @NonNull
    public final MaterialButton submitButton;

    public final MaterialButton didNotReceiveCode;
    private PinEntryBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton submitButton,
                            @NonNull PinView pinView, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.didNotReceiveCode = submitButton;
        this.pinView = pinView;
        this.errorText = errorText;
        this.resendCode = errorText;
    }

    @NonNull
    public static PinEntryBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is submit button, PIN view, error text; id keeps the last tried id so the
        // error names the first missing view.
        missingId:
        {
            id = ViewIds.submitButton;
            MaterialButton submitButton = rootView.findViewById(id);
            if (submitButton != null) {
                id = ViewIds.pinView;
                PinView pinView = rootView.findViewById(id);
                if (pinView != null) {
                    id = ViewIds.errorText;
                    TextView errorText = rootView.findViewById(id);
                    if (errorText != null) {
                        // The cast fails with ClassCastException when the root view is some other
                        // layout type.
                        return new PinEntryBinding((CoordinatorLayout) rootView, submitButton, pinView, errorText);
                    }
                }
            }
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources, in place of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
