/*
 * Holds a typed reference to each of the ten views of the profile creation screen, reached only
 * through bind since there is no inflate method. bind searches the supplied root for the ids in
 * field order. When all exist, it casts the root to ConstraintLayout and passes everything to the
 * private constructor. getRoot returns that root.
 */
package com.fentetix.onboarding.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_create_profile: name, email and password inputs with their layouts, the terms text and the continue button.
 */
public final class FragmentCreateProfileBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Unlike name, email and confirmPassword, the password input has no TextInputLayout field here,
   * so only the input itself is reachable through the binding.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  /**
   * Bound as a plain TextView here, while FragmentCorporateAccessBinding binds the same R.id.terms
   * as a MaterialTextView; the type follows each layout.
   */
  @NonNull
  public final TextView terms;

  @NonNull
  public final ScrollView createProfileScrollLayout;

  @NonNull
  public final FloatingActionButton createProfileContinue;

  private FragmentCreateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText password, @NonNull TextInputEditText confirmPassword,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextView terms,
      @NonNull ScrollView createProfileScrollLayout,
      @NonNull FloatingActionButton createProfileContinue) {
    this.rootView = rootView;
    this.name = name;
    this.nameLayout = nameLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.terms = terms;
    this.createProfileScrollLayout = createProfileScrollLayout;
    this.createProfileContinue = createProfileContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so the error path always reports the last id tried.
    // Example: with confirmPassword absent, five lookups succeed, id equals R.id.confirmPassword,
    // and the last four views are never searched.
    missingId: {
      id = R.id.name;
      // The generic findViewById result is cast to the declared class on assignment. A wrong view
      // class under an id throws ClassCastException rather than reaching the error path.
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = rootView.findViewById(id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.createProfileScrollLayout;
      ScrollView createProfileScrollLayout = rootView.findViewById(id);
      if (createProfileScrollLayout == null) {
        break missingId;
      }

      id = R.id.createProfileContinue;
      FloatingActionButton createProfileContinue = rootView.findViewById(id);
      if (createProfileContinue == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentCreateProfileBinding((ConstraintLayout) rootView, name, nameLayout, email, emailLayout, password, confirmPassword, confirmPasswordLayout, terms, createProfileScrollLayout, createProfileContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced; catch that type to
    // handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
