/*
 * Collects a rider's name, email and phone number, validates them and steps through a confirmation
 * flow before the rider is saved. Pressing save validates the form, copies the values into fields
 * and asks AddRiderViewModel which step comes next. The view model answers through one-shot
 * events, and the fragment opens an age dialog or an authorization dialog in response. Dialog
 * buttons call back into the view model to navigate away. onActivityResult then resumes the flow:
 * one request code saves the stored values, and another marks verification done and shows the
 * authorization dialog. When the view model reports the rider added, the fragment delivers a
 * result and pops the back stack.
 */
package app.addrider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.fentetix.core.presentation.utils.TermsTextFactory;

import analytics.AppScreen;
import app.extensions.FragmentDialogExtensionsKt;
import app.extensions.LiveDataExtensionsKt;
import app.res.ids.LayoutIds;
import app.res.ids.ResIds;
import app.res.ids.StringIds;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.binding6.PhoneInputBinding;
import app.ui.dialog.InfoImageDialog;
import app.ui.dialog.ConfirmationDialog;
import app.ui.ext.ViewKt;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The three rider fields carry form values from the save click to the later save. They are filled
 * by collectFormData and read by saveRider.
 */
public final class AddRiderFragment extends ViewModelFragment<AddRiderViewModel, PhoneInputBinding> {
    public static final Factory sFactory = new Factory((DefaultConstructorMarker) null);
    private final AppScreen flowType = AppScreen.ADD_RIDER;
    /**
     * Stays an empty string until collectFormData runs in this instance, so a save reached before
     * any valid save click would send empty values.
     */
    private String riderName = "";
    private String riderEmail = "";
    private String riderPhone = "";

    public AddRiderFragment() {
        super(LayoutIds.fragmentAddRider);
    }

    @Override
    @NonNull
    public String getTitle() {
        return getString(StringIds.addRiderTitle);
    }

    /**
     * Checks all three inputs and sets or clears an error on each one, so every invalid field is
     * flagged together instead of stopping at the first. Returns true only when all three pass.
     * Example: name "Ann", email "not-an-email" and a blank phone flag the email and the phone,
     * and the method returns false.
     */
    private final boolean validateForm() {
        PhoneInputBinding binding = ((PhoneInputBinding) getBinding());

        TextInputEditText nameEditText = binding.nameEditText;
        Intrinsics.checkNotNullExpressionValue(nameEditText, "nameEditText");
        boolean isNameValid = ViewKt.isTextNotBlank(nameEditText);
        EditText nameEditText2 = binding.nameEditText;
        Intrinsics.checkNotNullExpressionValue(nameEditText2, "nameEditText");
        // Passing null removes an error left over from an earlier failed attempt once the name is
        // fixed.
        nameEditText2.setError(isNameValid ? null : getString(StringIds.nameRequired));

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AppCompatEditText emailEditText = binding.emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailEditText, "emailEditText");
        // Unlike name and phone, the email must match the platform EMAIL_ADDRESS pattern, not just
        // be non-blank. A null text becomes the string "null", which fails the match.
        boolean isEmailNotBlank = emailPattern.matcher(String.valueOf(emailEditText.getText())).matches();
        EditText emailEditText2 = binding.emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailEditText2, "emailEditText");
        emailEditText2.setError(isEmailNotBlank ? null : getString(StringIds.emailInvalid));

        EditText phoneEditText = binding.phoneEditText;
        Intrinsics.checkNotNullExpressionValue(phoneEditText, "phoneEditText");
        Editable text = phoneEditText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "phoneEditText.text");
        // Blank means empty or whitespace only, so a phone of "   " is rejected.
        boolean isPhoneNotBlank = !StringsKt.isBlank(text);
        EditText phoneEditText2 = binding.phoneEditText;
        Intrinsics.checkNotNullExpressionValue(phoneEditText2, "phoneEditText");
        phoneEditText2.setError(!isPhoneNotBlank ? getString(StringIds.phoneRequired) : null);

        return isNameValid && isEmailNotBlank && isPhoneNotBlank;
    }

    /**
     * Sends the values captured at the last valid save click, not the current text of the form.
     */
    private final void saveRider() {
        getViewModel().addFrequentRider(this.riderName, this.riderEmail, this.riderPhone);
    }

    @Override
    @NonNull
    protected AppScreen getPendingMessage() {
        return this.flowType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled or other result leaves the flow at its current
        // step.
        if (resultCode != -1) {
            return;
        }
        // Request code 10041 saves with the stored fields, so collectFormData must already have
        // run in this instance.
        if (requestCode == 10041) {
            saveRider();
        } else if (requestCode == 11001) {
            // The view model is marked first, so a later requestVerification goes straight to the
            // authorization step and skips the age dialog.
            getViewModel().markVerificationDone();
            showAuthorizationDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment through ViewModelProvider, so it outlives
        // configuration changes together with the fragment.
        AddRiderViewModel viewModel = (AddRiderViewModel) new ViewModelProvider(this).get(AddRiderViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…derViewModel::class.java)");
        setViewModel(viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = ((PhoneInputBinding) getBinding()).addRiderTerms;
        Intrinsics.checkNotNullExpressionValue(textView, "b.addRiderTerms");
        TermsTextFactory termsTextFactory = TermsTextFactory.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        textView.setText(termsTextFactory.buildTermsText(requireContext));

        ((PhoneInputBinding) getBinding()).countryCodePicker.setCountryForNameCode(Locale.US.getCountry());
        // Tapping the terms text opens feature settings through the view model. The debounced
        // listener guards against repeated taps.
        MaterialTextView materialTextView = ((PhoneInputBinding) getBinding()).addRiderTerms;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "b.addRiderTerms");
        ViewKt.setOnDebouncedClickListener(materialTextView, 0, new TermsClickListener());

        // The save button is the only entry point into the validate, collect and verify sequence.
        FloatingActionButton fab = ((PhoneInputBinding) getBinding()).addRiderSave;
        Intrinsics.checkNotNullExpressionValue(fab, "b.addRiderSave");
        ViewKt.setOnDebouncedClickListener(fab, 0, new SaveClickListener());
    }

    @Override
    public PhoneInputBinding inflateBinding(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PhoneInputBinding bind = PhoneInputBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentAddRiderBinding.bind(view)");
        return bind;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each of the three events works only as a trigger. The observers ignore its payload and
        // show a dialog or finish the screen.
        LiveDataExtensionsKt.safeObserve(((AddRiderViewModel) getViewModel()).idVerificationEvents(), this, new ShowAgeDialogObserver());
        LiveDataExtensionsKt.safeObserve(((AddRiderViewModel) getViewModel()).authorizationEvents(), this, new ShowAuthorizationDialogObserver());
        LiveDataExtensionsKt.safeObserve(((AddRiderViewModel) getViewModel()).frequentRiderAdded(), this, new FrequentRiderAddedObserver());
    }

    /**
     * Copies the current form into the fields. The phone number is the picker's dial code with its
     * plus sign, joined to the typed text with no normalization. Example: "+1" (the US default set
     * in onViewCreated) and "5551234567" give "+15551234567".
     */
    private final void collectFormData() {
        PhoneInputBinding binding = ((PhoneInputBinding) getBinding());

        AppCompatEditText nameEditText = binding.nameEditText;
        Intrinsics.checkNotNullExpressionValue(nameEditText, "nameEditText");
        this.riderName = String.valueOf(nameEditText.getText());

        AppCompatEditText emailEditText = binding.emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailEditText, "emailEditText");
        this.riderEmail = String.valueOf(emailEditText.getText());

        CountryCodePicker countryCodePicker = binding.countryCodePicker;
        Intrinsics.checkNotNullExpressionValue(countryCodePicker, "countryCodePicker");
        String dialCode = countryCodePicker.getSelectedCountryCodeWithPlus();

        EditText phoneEditText = binding.phoneEditText;
        Intrinsics.checkNotNullExpressionValue(phoneEditText, "phoneEditText");
        this.riderPhone = dialCode + phoneEditText.getText().toString();
    }

    /**
     * Builds the age dialog with the age title and message. Confirming it asks the view model to
     * open ID verification. The dialog is shown on the child fragment manager under the factory's
     * tag.
     */
    private final void showAgeDialog() {
        ConfirmationDialog.Factory factory = ConfirmationDialog.FACTORY;
        ConfirmationDialog dialog = factory.newInstance(getString(StringIds.ageDialogTitle), getString(StringIds.mustBeAtLeast18YearsScanId), StringIds.ok, StringIds.cancelAge);
        dialog.setConfirmAction(new OpenIdVerificationAction());
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        FragmentDialogExtensionsKt.showDialog(childFragmentManager, dialog, factory.getTag());
    }

    /**
     * Builds the authorization dialog with icon, title and message. Its OK action opens
     * authorization settings through the view model. The dialog is shown through the base class
     * helper under the factory's tag.
     */
    private final void showAuthorizationDialog() {
        InfoImageDialog.Factory factory = InfoImageDialog.FACTORY;
        InfoImageDialog dialog = factory.newInstance(ResIds.authorizationIcon, StringIds.authorizationTitle, getString(StringIds.riderAuthorizationMessage), StringIds.ok, StringIds.cancelAuth);
        dialog.setOkAction(new OpenAuthSettingsAction());
        showDialogFragment(dialog, factory.getTag());
    }

    @Override
    public int getIconRes() {
        return ResIds.addRider;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    private final class OpenIdVerificationAction extends Lambda<Unit> implements Function0<Unit> {
        OpenIdVerificationAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            AddRiderFragment.this.getViewModel().openIdVerification();
            return Unit.INSTANCE;
        }
    }

    /**
     * The only way to build the fragment with arguments. The result tag is stored in the arguments
     * bundle under the key "resultTag".
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Delegates to the private constructor. The static sFactory field is built through this
         * constructor.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final BaseFragment<?> newInstance(@NotNull String resultTag) {
            Intrinsics.checkNotNullParameter(resultTag, "resultTag");
            AddRiderFragment fragment = new AddRiderFragment();
            Bundle args = new Bundle();
            args.putString("resultTag", resultTag);
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final class OpenAuthSettingsAction extends Lambda<Unit> implements Function0<Unit> {
        OpenAuthSettingsAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            AddRiderFragment.this.getViewModel().openAuthSettings();
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on each idVerification event and shows the age dialog. The Integer value is not used.
     */
    private final class ShowAgeDialogObserver extends Lambda implements Function1 {
        ShowAgeDialogObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Integer) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(Integer it) {
            AddRiderFragment.this.showAgeDialog();
        }
    }

    /**
     * Runs on each authorization event and shows the authorization dialog. The Integer value is
     * not used.
     */
    private final class ShowAuthorizationDialogObserver extends Lambda implements Function1 {
        ShowAuthorizationDialogObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Integer) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(Integer it) {
            AddRiderFragment.this.showAuthorizationDialog();
        }
    }

    private final class FrequentRiderAddedObserver extends Lambda implements Function1 {
        FrequentRiderAddedObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Boolean) p1);
            return Unit.INSTANCE;
        }

        /**
         * Delivers a success result with an empty bundle first, then pops the activity's back
         * stack. With no activity attached, only the result is delivered.
         */
        public final void invoke(Boolean it) {
            AddRiderFragment.this.deliverResult(true, new Bundle());
            FragmentActivity activity = AddRiderFragment.this.getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                }
            }
        }
    }

    /**
     * Routes a tap on the terms text to the view model's feature settings navigation.
     */
    private final class TermsClickListener extends Lambda implements Function1 {
        TermsClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((View) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AddRiderFragment.this.getViewModel().openFeatureSettings();
        }
    }

    private final class SaveClickListener extends Lambda implements Function1 {
        SaveClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((View) p1);
            return Unit.INSTANCE;
        }

        /**
         * An invalid form stops here with its errors shown. A valid form is copied into the fields
         * before the view model picks the next step, so a later saveRider uses exactly these
         * values.
         */
        public final void invoke(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (validateForm()) {
                collectFormData();
                AddRiderFragment.this.getViewModel().requestVerification();
            }
        }
    }
}
