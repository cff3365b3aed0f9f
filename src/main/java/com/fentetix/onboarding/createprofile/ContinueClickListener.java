/*
 * Handles a tap on the continue button. When CreateProfileFragment's form check passes, it reads
 * the name, email and password fields from the binding and passes them to the fragment's
 * CreateProfileViewModel to create the profile. It is a Kotlin one-argument function, so it can be
 * used where a (View) -> Unit listener is expected; invoke delegates to onContinueClick and
 * returns Unit.
 */
package com.fentetix.onboarding.createprofile;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.fentetix.onboarding.binding.FragmentCreateProfileBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContinueClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final FragmentCreateProfileBinding binding;
    final CreateProfileFragment fragment;

    ContinueClickListener(FragmentCreateProfileBinding binding, CreateProfileFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument, the
        // clicked view.
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        onContinueClick(view);
        return Unit.INSTANCE;
    }

    public final void onContinueClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // If the check fails, nothing is sent; validateFields has already set the error messages
        // on the field layouts.
        if (CreateProfileFragment.isValidForm(this.fragment)) {
            CreateProfileViewModel viewModel = CreateProfileFragment.getProfileViewModel(this.fragment);
            AppCompatEditText nameField = this.binding.name;
            Intrinsics.checkNotNullExpressionValue(nameField, "name");
            String name = String.valueOf(nameField.getText());
            AppCompatEditText emailField = this.binding.email;
            Intrinsics.checkNotNullExpressionValue(emailField, "email");
            String email = String.valueOf(emailField.getText());
            AppCompatEditText passwordField = this.binding.password;
            Intrinsics.checkNotNullExpressionValue(passwordField, "password");
            // confirmPassword is not passed on; validation has already compared it with password.
            viewModel.createProfile(name, email, String.valueOf(passwordField.getText()));
        }
    }
}
