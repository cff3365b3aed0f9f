/*
 * Wraps an inflated layout rooted in a RelativeLayout that holds a floating action button, a
 * title, a CountryCodePicker and three text inputs. bind finds the six children through ViewIds in
 * a fixed order and throws a NullPointerException naming the first absent one. Each child is
 * stored under two field names that point at the same object, so either name reaches the same
 * view.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

public final class PhoneInputBinding implements ViewBinding {
    private final RelativeLayout rootLayout;
    public final FloatingActionButton fab;
    /**
     * Same FloatingActionButton object as fab.
     */
    public final FloatingActionButton addRiderSave;
    public final MaterialTextView pickerTitle;
    public final MaterialTextView addRiderTerms;
    public final CountryCodePicker countryPicker;
    public final CountryCodePicker countryCodePicker;
    public final TextInputEditText phoneInput;
    /**
     * Same view as phoneInput: it is found under ViewIds.phoneInput, not under a separate ID.
     */
    public final TextInputEditText emailEditText;
    public final TextInputEditText nameInput;
    public final TextInputEditText nameEditText;
    public final EditText extraInput;

    /**
     * Same EditText object as extraInput; unlike the other two inputs it is typed as plain
     * EditText, not TextInputEditText.
     */
    public final EditText phoneEditText;
    /**
     * Each parameter fills two fields, so the six lookups back twelve public fields.
     */
    private PhoneInputBinding(RelativeLayout rootLayout, FloatingActionButton fab, MaterialTextView pickerTitle, CountryCodePicker countryPicker, TextInputEditText phoneInput, TextInputEditText nameInput, EditText extraInput) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.addRiderSave = fab;
        this.pickerTitle = pickerTitle;
        this.addRiderTerms = pickerTitle;
        this.countryPicker = countryPicker;
        this.countryCodePicker = countryPicker;
        this.phoneInput = phoneInput;
        this.emailEditText = phoneInput;
        this.nameInput = nameInput;
        this.nameEditText = nameInput;
        this.extraInput = extraInput;
        this.phoneEditText = extraInput;
    }

    /**
     * Order of checks: fab, pickerTitle, countryPicker, phoneInput, nameInput, extraInput; e.g. a
     * layout lacking both nameInput and extraInput throws naming nameInput.
     */
    public static PhoneInputBinding bind(View rootView) {
        int id = ViewIds.fab;
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
        if (fab != null) {
            id = ViewIds.pickerTitle;
            MaterialTextView pickerTitle = (MaterialTextView) rootView.findViewById(id);
            if (pickerTitle != null) {
                id = ViewIds.countryPicker;
                CountryCodePicker countryPicker = (CountryCodePicker) rootView.findViewById(id);
                if (countryPicker != null) {
                    id = ViewIds.phoneInput;
                    TextInputEditText phoneInput = (TextInputEditText) rootView.findViewById(id);
                    if (phoneInput != null) {
                        id = ViewIds.nameInput;
                        TextInputEditText nameInput = (TextInputEditText) rootView.findViewById(id);
                        if (nameInput != null) {
                            id = ViewIds.extraInput;
                            EditText extraInput = (EditText) rootView.findViewById(id);
                            if (extraInput != null) {
                                // The root cast requires a RelativeLayout and throws
                                // ClassCastException otherwise.
                                return new PhoneInputBinding((RelativeLayout) rootView, fab, pickerTitle, countryPicker, phoneInput, nameInput, extraInput);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, because each check reassigns it right
        // before findViewById.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
