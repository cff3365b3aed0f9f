/*
 * Binds the phone-number entry screen's views to typed fields. bind looks up five required views
 * under the given root in a fixed order and builds the binding only when all are found; getRoot
 * then returns that root as a CoordinatorLayout. Field names differ from the view ids they come
 * from: phoneNumber holds the phoneEditText view and verifyPhoneContinue holds the fab.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

import app.resources.ViewIds;

public final class PhoneInputBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton verifyPhoneContinue;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CountryCodePicker countryCodePicker;

    @NonNull
    public final EditText phoneNumber;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private PhoneInputBinding(@NonNull CoordinatorLayout rootView, @NonNull CountryCodePicker countryCodePicker,
                              @NonNull ImageView iconView, @NonNull EditText phoneEditText,
                              @NonNull LinearLayout contentLayout, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.countryCodePicker = countryCodePicker;
        this.iconView = iconView;
        this.phoneNumber = phoneEditText;
        this.contentLayout = contentLayout;
        this.verifyPhoneContinue = fab;
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the view just looked up, so when a lookup returns null the
        // break leaves it pointing at the missing view and the message names it.
        missingId:
        {
            id = ViewIds.countryCodePicker;
            CountryCodePicker countryCodePicker = rootView.findViewById(id);
            if (countryCodePicker != null) {
                id = ViewIds.iconView;
                ImageView iconView = rootView.findViewById(id);
                if (iconView != null) {
                    id = ViewIds.phoneEditText;
                    EditText phoneEditText = rootView.findViewById(id);
                    if (phoneEditText != null) {
                        id = ViewIds.contentLayout;
                        LinearLayout contentLayout = rootView.findViewById(id);
                        if (contentLayout != null) {
                            id = ViewIds.fab;
                            FloatingActionButton fab = rootView.findViewById(id);
                            if (fab != null) {
                                // The cast throws ClassCastException if the root is not a
                                // CoordinatorLayout.
                                return new PhoneInputBinding((CoordinatorLayout) rootView, countryCodePicker, iconView,
                                        phoneEditText, contentLayout, fab
                                );
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with no iconView in the layout, id is ViewIds.iconView here and the exception
        // text ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
