/*
 * Builds a binding for a form layout holding a button, three text inputs and a toolbar. inflate
 * and inflateAndAttach inflate LayoutIds.formLayout and hand the new root to bind. bind looks up
 * each child by id, stops at the first one missing, and throws a NullPointerException naming it.
 * The button and each input are reachable under two field names that share one object.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fentetix.core.presentation.widget.CenteredToolbar;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class FormLayoutBinding implements ViewBinding {
    /**
     * Root of the form, stored after bind casts rootView to LinearLayout.
     */
    private final LinearLayout rootLayout;

    public final MaterialButton saveButton;
    /**
     * Same MaterialButton object as saveButton.
     */
    public final MaterialButton apply;
    public final TextInputEditText firstInput;
    /**
     * Same TextInputEditText object as firstInput.
     */
    public final TextInputEditText name;
    public final TextInputEditText secondInput;
    /**
     * Same TextInputEditText object as secondInput.
     */
    public final TextInputEditText email;
    public final TextInputEditText thirdInput;
    /**
     * Same TextInputEditText object as thirdInput.
     */
    public final TextInputEditText referralCode;
    public final CenteredToolbar toolbar;
    private FormLayoutBinding(LinearLayout rootLayout, MaterialButton saveButton, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, CenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.apply = saveButton;
        this.firstInput = firstInput;
        this.name = firstInput;
        this.secondInput = secondInput;
        this.email = secondInput;
        this.thirdInput = thirdInput;
        this.referralCode = thirdInput;
        this.toolbar = toolbar;
    }
    public static FormLayoutBinding bind(View rootView) {
        // Holds the id of the current lookup, so that after a failed null check it names the
        // missing view.
        int id;
                    id = ViewIds.saveButton;
                    MaterialButton saveButton = (MaterialButton) rootView.findViewById(id);
                    if (saveButton != null) {
                        id = ViewIds.firstInput;
                        TextInputEditText firstInput = (TextInputEditText) rootView.findViewById(id);
                        if (firstInput != null) {
                            id = ViewIds.secondInput;
                            TextInputEditText secondInput = (TextInputEditText) rootView.findViewById(id);
                            if (secondInput != null) {
                                id = ViewIds.thirdInput;
                                TextInputEditText thirdInput = (TextInputEditText) rootView.findViewById(id);
                                if (thirdInput != null) {
                                    id = ViewIds.toolbar;
                                    CenteredToolbar toolbar = (CenteredToolbar) rootView.findViewById(id);
                                    if (toolbar != null) {
                                        // Reached only when all the lookups succeeded. rootView
                                        // must itself be a LinearLayout for the cast.
                                        return new FormLayoutBinding((LinearLayout) rootView, saveButton, firstInput, secondInput, thirdInput, toolbar);
                                    }
                                }
                            }
                        }
                    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Passes a null parent with attachToParent false, so the root is created without
     * parent-supplied layout parameters and no addView call runs.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }
    /**
     * parent must be non-null when attachToParent is true, because the view is then added to it
     * with addView.
     */
    public static FormLayoutBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off and adds the view afterwards. inflate with
        // attachment on would return parent rather than the layout's own root, and bind needs that
        // root.
        View rootView = inflater.inflate(LayoutIds.formLayout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after any addView, so a missing id throws after the view has already been
        // attached to parent.
        return FormLayoutBinding.bind(rootView);
    }
    @Override
    public LinearLayout getRoot() { return rootLayout; }
}
