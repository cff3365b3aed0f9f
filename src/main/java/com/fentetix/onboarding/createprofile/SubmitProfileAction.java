/*
 * Zero-argument Kotlin function run by the fragment's two-finger tap. It fills the form with test
 * data, then reads name, email and password from the binding and calls createProfile on the view
 * model. Unlike ContinueClickListener, it does not call isValidForm, so the filled values go
 * straight to the view model.
 */
package com.fentetix.onboarding.createprofile;

import androidx.appcompat.widget.AppCompatEditText;

import com.fentetix.onboarding.binding.FragmentCreateProfileBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubmitProfileAction extends Lambda<Unit> implements Function0<Unit> {
    final FragmentCreateProfileBinding binding;
    final CreateProfileFragment fragment;

    public final void submit() {
        // Must run first so that the fields read below already hold the new values. If filling
        // throws, the exception is caught inside and whatever the fields then hold is still
        // submitted.
        CreateProfileFragment.triggerFillTestData(this.fragment);
        CreateProfileViewModel viewModel = CreateProfileFragment.getProfileViewModel(this.fragment);
        AppCompatEditText nameField = this.binding.name;
        Intrinsics.checkNotNullExpressionValue(nameField, "name");
        String name = String.valueOf(nameField.getText());
        AppCompatEditText emailField = this.binding.email;
        Intrinsics.checkNotNullExpressionValue(emailField, "email");
        String email = String.valueOf(emailField.getText());
        AppCompatEditText passwordField = this.binding.password;
        Intrinsics.checkNotNullExpressionValue(passwordField, "password");
        viewModel.createProfile(name, email, String.valueOf(passwordField.getText()));
    }

    SubmitProfileAction(FragmentCreateProfileBinding binding, CreateProfileFragment fragment) {
        // Arity 0 matches Function0, so the function is invoked without arguments.
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        submit();
        return Unit.INSTANCE;
    }
}
