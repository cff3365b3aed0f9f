/*
 * Binds a ConstraintLayout form with save and delete buttons, two labels and a text input, each
 * exposed under two field names. bind finds all five children by ID before the private constructor
 * copies them into final fields, so an instance exists only when every child was found.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdResources;

/**
 * ViewBinding class for compact forms.
 */
public final class ConstraintFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The pairs filled here are saveButton/dialogEnterValue, nameLabel/dialogDescription,
     * deleteButton/dialogCancel, emailLabel/dialogText and emailInput/dialogValue, and each pair
     * shares one reference.
     */
    private ConstraintFormBinding(ConstraintLayout rootView, MaterialButton saveButton, TextView nameLabel,
                                  MaterialButton deleteButton, TextView emailLabel, EditText emailInput) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.dialogEnterValue = saveButton;
        this.nameLabel = nameLabel;
        this.dialogDescription = nameLabel;
        this.deleteButton = deleteButton;
        this.dialogCancel = deleteButton;
        this.emailLabel = emailLabel;
        this.dialogText = emailLabel;
        this.emailInput = emailInput;
        this.dialogValue = emailInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Child IDs map to fields as follows: primaryButton to saveButton, nameLabel to nameLabel,
     * deleteButton to deleteButton, headerText to emailLabel and valueInput to emailInput. The
     * checks run in that order, and the first null result throws NullPointerException naming the
     * missing resource.
     */
    public static ConstraintFormBinding bind(View view) {
        MaterialButton save = (MaterialButton) view.findViewById(IdResources.primaryButton);
        if (save == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.primaryButton));
        }
        TextView name = (TextView) view.findViewById(IdResources.nameLabel);
        if (name == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.nameLabel));
        }
        MaterialButton delete = (MaterialButton) view.findViewById(IdResources.deleteButton);
        if (delete == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.deleteButton));
        }
        TextView email = (TextView) view.findViewById(IdResources.headerText);
        if (email == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.headerText));
        }
        // valueInput must resolve to an EditText; a plain TextView under that ID fails the cast
        // with ClassCastException before the null check runs.
        EditText input = (EditText) view.findViewById(IdResources.valueInput);
        if (input == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.valueInput));
        }
        // The root itself must be a ConstraintLayout, and the binding keeps it for getRoot.
        return new ConstraintFormBinding((ConstraintLayout) view, save, name, delete, email, input);
    }

    public final MaterialButton saveButton;
    public final MaterialButton dialogEnterValue;
    public final TextView nameLabel;
    public final TextView dialogDescription;
    public final MaterialButton deleteButton;
    public final MaterialButton dialogCancel;
    public final TextView emailLabel;
    public final TextView dialogText;
    public final EditText emailInput;
    public final EditText dialogValue;
}
