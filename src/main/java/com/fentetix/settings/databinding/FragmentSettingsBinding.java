/*
 * Inflates or binds the settings form layout and exposes its text fields and divider views as
 * typed references. Both inflate overloads end in bind, which finds eleven views by id in a fixed
 * order. It returns the binding only when all of them are present and otherwise throws, naming the
 * first missing id. The root must be a ConstraintLayout.
 */
package com.fentetix.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetix.settings.IdResources;
import com.fentetix.settings.LayoutRes;

public final class FragmentSettingsBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView addressText;
    public final View addressDivider;
    public final TextView cityText;
    public final TextView emailText;
    public final TextView nameText;
    public final View nameDivider;
    public final TextView phoneText;
    public final View phoneDivider;
    public final TextView valueText;
    public final TextView zipText;
    public final View zipDivider;

    /**
     * nameDivider comes before nameText here, unlike the field order, and bind passes them in this
     * same order. Passing a View into a TextView slot fails to compile, but passing a TextView
     * into a View slot does not, so reorder both places together.
     */
    private FragmentSettingsBinding(ConstraintLayout rootView,
            TextView addressText,
            View addressDivider,
            TextView cityText,
            TextView emailText,
            View nameDivider,
            TextView nameText,
            TextView phoneText,
            View phoneDivider,
            TextView valueText,
            TextView zipText,
            View zipDivider) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.addressDivider = addressDivider;
        this.cityText = cityText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.nameDivider = nameDivider;
        this.phoneText = phoneText;
        this.phoneDivider = phoneDivider;
        this.valueText = valueText;
        this.zipText = zipText;
        this.zipDivider = zipDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build the root's layout params.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs. Passing true would return the parent instead. The parent is still used to
        // generate the root's layout params.
        View root = inflater.inflate(LayoutRes.fragmentSettings, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsBinding bind(View rootView) {
        int id;
        // Divider entries are looked up as plain View, so any view type with that id satisfies
        // them. A failed lookup leaves id set to the missing view and jumps past the return.
        missingId: {
            id = IdResources.addressText;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }
            id = IdResources.addressDivider;
            View addressDivider = rootView.findViewById(id);
            if (addressDivider == null) {
                break missingId;
            }
            id = IdResources.cityText;
            TextView cityText = rootView.findViewById(id);
            if (cityText == null) {
                break missingId;
            }
            id = IdResources.emailText;
            TextView emailText = rootView.findViewById(id);
            if (emailText == null) {
                break missingId;
            }
            id = IdResources.nameDivider;
            View nameDivider = rootView.findViewById(id);
            if (nameDivider == null) {
                break missingId;
            }
            id = IdResources.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = IdResources.phoneText;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }
            id = IdResources.phoneDivider;
            View phoneDivider = rootView.findViewById(id);
            if (phoneDivider == null) {
                break missingId;
            }
            id = IdResources.valueText;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = IdResources.zipText;
            TextView zipText = rootView.findViewById(id);
            if (zipText == null) {
                break missingId;
            }
            id = IdResources.zipDivider;
            View zipDivider = rootView.findViewById(id);
            if (zipDivider == null) {
                break missingId;
            }
            // The ConstraintLayout cast happens only after all eleven lookups succeed.
            return new FragmentSettingsBinding((ConstraintLayout) rootView,
                    addressText,
                    addressDivider,
                    cityText,
                    emailText,
                    nameDivider,
                    nameText,
                    phoneText,
                    phoneDivider,
                    valueText,
                    zipText,
                    zipDivider);
        }
        // Reached only when a view lookup failed; id holds the missing view's id
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
