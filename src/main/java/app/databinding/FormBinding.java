/*
 * Binds a LinearLayout form screen containing a back button, two text inputs, a container, two
 * text views, a nested toolbar, a spinner and a switch. inflate loads LayoutIds2.form and passes
 * the root to bind. bind looks up each child, wraps the toolbar child in its own ToolbarBinding,
 * and passes all nine pieces to the private constructor. The public fields carry names that differ
 * from the ID each view is found by, so the mapping in bind is the place to check which widget a
 * field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;
import app.resources2.LayoutIds2;

/**
 * ViewBinding class for form-style screens.
 */
public final class FormBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each parameter lands in one field whose name differs from the parameter: backButton to
     * copyToken, titleInput to customToken, container to customTokenLayout, statusText to
     * customTokenPrefix, label to relaunchApp, noteInput to urlEditText, spinner to urlSpinner and
     * toggle to useCustomTokenSwitch.
     */
    private FormBinding(LinearLayout rootView, ImageButton backButton, EditText titleInput, LinearLayout container,
                        TextView statusText, TextView label, ToolbarBinding toolbar, EditText noteInput,
                        Spinner spinner, SwitchCompat toggle) {
        this.rootView = rootView;
        this.copyToken = backButton;
        this.customToken = titleInput;
        this.customTokenLayout = container;
        this.customTokenPrefix = statusText;
        this.relaunchApp = label;
        this.toolbar = toolbar;
        this.urlEditText = noteInput;
        this.urlSpinner = spinner;
        this.useCustomTokenSwitch = toggle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The inflater is told not to attach so that it returns the form root. When attach is
        // true, the root is added to parent afterwards, so parent must not be null in that case.
        View view = inflater.inflate(LayoutIds2.form, parent, false);
        if (attach)
            parent.addView(view);
        return bind(view);
    }

    public static FormBinding bind(View view) {
        ImageButton back = (ImageButton) view.findViewById(IdResources.backButton);
        if (back == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.backButton));
        }
        EditText title = (EditText) view.findViewById(IdResources.titleInput);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.titleInput));
        }
        LinearLayout container = (LinearLayout) view.findViewById(IdResources.formContainer);
        if (container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.formContainer));
        }
        TextView status = (TextView) view.findViewById(IdResources.statusText);
        if (status == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.statusText));
        }
        TextView label = (TextView) view.findViewById(IdResources.labelText);
        if (label == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.labelText));
        }
        // The toolbar child is fetched as a plain View and null-checked here, so the failure
        // message names the toolbar ID. ToolbarBinding.bind then casts it to CenteredToolbar and
        // throws ClassCastException for any other type.
        View toolbarView = view.findViewById(IdResources.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.toolbar));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        EditText note = (EditText) view.findViewById(IdResources.noteInput);
        if (note == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.noteInput));
        }
        Spinner spinner = (Spinner) view.findViewById(IdResources.spinner);
        if (spinner == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.spinner));
        }
        // toggleSwitch must be a SwitchCompat. The checks stop at the first missing ID, so a form
        // missing several views reports only the earliest one in this order.
        SwitchCompat toggle = (SwitchCompat) view.findViewById(IdResources.toggleSwitch);
        if (toggle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.toggleSwitch));
        }
        return new FormBinding((LinearLayout) view, back, title, container, status, label, toolbar, note, spinner, toggle);
    }

    public final ImageButton copyToken;
    public final EditText customToken;
    public final LinearLayout customTokenLayout;
    public final TextView customTokenPrefix;
    public final TextView relaunchApp;
    public final ToolbarBinding toolbar;
    public final EditText urlEditText;
    public final Spinner urlSpinner;
    public final SwitchCompat useCustomTokenSwitch;
}
