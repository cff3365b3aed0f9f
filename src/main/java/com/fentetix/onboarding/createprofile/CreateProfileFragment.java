/*
 * Shows the create-profile form and keeps its continue button enabled only while all four fields
 * hold text. It then checks the fields on submit and forwards them to CreateProfileViewModel.
 * onCreate injects the OnboardingDelegate and gets the view model; onViewCreated fills in the
 * terms text, sets the button state, and then attaches the text watchers and click handlers. The
 * two listener classes reach the private checks, the test fill and the view model through the
 * static accessors. When the view model's finish event fires, onboarding is completed through the
 * delegate and the activity task is closed.
 */
package com.fentetix.onboarding.createprofile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import analytics.AppScreen;
import app.ui.base.ViewModelFragment;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;

import app.core.util.KronosTime;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentetix.core.presentation.utils.MapDefaults;
import com.fentetix.core.presentation.utils.TermsTextFactory;
import com.fentetix.onboarding.R;
import com.fentetix.onboarding.binding.FragmentCreateProfileBinding;
import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Представление создания профиля
 */
public final class CreateProfileFragment extends ViewModelFragment<CreateProfileViewModel, FragmentCreateProfileBinding> {

    /**
     * Set by CreateProfileFragmentInjector during onCreate; read it through getOnboardingDelegate,
     * which throws if injection has not happened yet.
     */
    public OnboardingDelegate onboardingDelegate;

    @Override
    public FragmentCreateProfileBinding inflateBinding(View v) {
        return FragmentCreateProfileBinding.bind(v);
    }

    @Override
    protected AppScreen getPendingMessage() {
        return AppScreen.CREATE_PROFILE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.create_profile);
    }

    public CreateProfileFragment() {
        super(R.layout.fragment_create_profile);
    }

    // Доступ к закрытым методам для классов-обработчиков
    public static final boolean isValidForm(CreateProfileFragment fragment) {
        return fragment.validateFields();
    }

    public static final void triggerFillTestData(CreateProfileFragment fragment) {
        fragment.fillTestData();
    }

    public static final CreateProfileViewModel getProfileViewModel(CreateProfileFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any listener or observer calls getOnboardingDelegate,
        // otherwise that getter throws.
        AndroidSupportInjection.inject(this);

        // The provider is keyed on this fragment, so the same view model instance is returned for
        // as long as the fragment's scope lives, for example across configuration changes.
        setViewModel(new ViewModelProvider(this).get(CreateProfileViewModel.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv = getBinding().terms;
        TermsTextFactory termsTextFactory = TermsTextFactory.INSTANCE;
        tv.setText(termsTextFactory.buildTermsText(requireContext()));
        // Sets the first button state before the watchers exist, so a form shown with empty fields
        // starts with the button disabled.
        updateSubmitButton();
        bindListeners();
        setupKeyboardDismiss();
    }

    /**
     * Each check sets its layout's error when it fails and clears it with null when it passes, so
     * messages left from an earlier attempt disappear on the next call.
     */
    private boolean validateFields() {
        FragmentCreateProfileBinding b = getBinding();
        boolean validForm = true;

        // Валидация имени
        boolean validName = ViewKt.isTextNotBlank(b.name);
        b.nameLayout.setError(!validName ? getString(R.string.incorrect_name_message) : null);

        // Валидация email
        boolean validEmail = Patterns.EMAIL_ADDRESS.matcher(String.valueOf(b.email.getText())).matches();
        b.emailLayout.setError(!validEmail ? getString(R.string.incorrect_email_message) : null);
        validForm = validForm && validEmail;

        // Валидация паролей
        boolean samePasswords = String.valueOf(b.password.getText()).equals(String.valueOf(b.confirmPassword.getText()));
        b.confirmPasswordLayout.setError(!samePasswords ? getString(R.string.different_passwords_message) : null);
        validForm = validForm && samePasswords;

        return validForm;
    }

    /** Для тестирования **/

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void fillTestData() {
        FragmentCreateProfileBinding b = getBinding();
        try {
            // Builds a base of test_ followed by the current KronosTime value formatted to the
            // minute. Two fills within the same minute therefore give the same name and email.
            String baseValue = "test_" + new SimpleDateFormat("MMddYYHHmm")
                    .format(new Date(KronosTime.instance.now()));
            b.name.setText(baseValue);
            b.email.setText(baseValue + "@test.test");
            b.password.setText("qqqqqq");
            b.confirmPassword.setText("qqqqqq");
        } catch (Exception e) {
            Timber.d(e);
            NavigationKt.toastResource(this, R.string.error_unexpected);
        }
    }

    private void setupKeyboardDismiss() {
        FragmentCreateProfileBinding b = getBinding();

        // По касанию двумя пальцами заполняются тестовые данные и отправляется форма
        ScrollView scrollLayout = b.createProfileScrollLayout;
        // A two-finger tap on the scroll layout runs SubmitProfileAction, which fills in test data
        // and submits it.
        ViewKt.setOnTwoFingersClickListener(scrollLayout, MapDefaults.getDefaultZoomOut(), new SubmitProfileAction(b, this));
    }

    private void bindListeners() {
        FragmentCreateProfileBinding b = getBinding();
        // Используется для обновления кнопки сабмита
        TextView[] editTexts = {b.name, b.email, b.password, b.confirmPassword};
        for (TextView editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    updateSubmitButton();
                }
            });
        }

        // Обработка клика на условия использования
        ViewKt.setOnDebouncedClickListener$default(b.terms, 0L, it -> {
            getOnboardingDelegate().attachViewModel(CreateProfileFragment.this);
            return Unit.INSTANCE;
        }, 1, null);

        // Завершение регистрации
        FloatingActionButton createProfileContinue = b.createProfileContinue;
        // Registered through the debounced click helper; ContinueClickListener validates the form
        // and submits it.
        ViewKt.setOnDebouncedClickListener$default(createProfileContinue, 0L, new ContinueClickListener(b, this), 1, null);
    }

    private void updateSubmitButton() {
        FragmentCreateProfileBinding b = getBinding();
        ImageButton continueButton = b.createProfileContinue;
        // Example: with name, email and password filled but confirm empty, the button stays
        // disabled. This only checks for text; the real validation happens on tap.
        boolean isEnabled = ViewKt.isTextNotBlank(b.name)
                && ViewKt.isTextNotBlank(b.email)
                && ViewKt.isTextNotBlank(b.password)
                && ViewKt.isTextNotBlank(b.confirmPassword);
        continueButton.setEnabled(isEnabled);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The observer is tied to the fragment's lifecycle. On finish, onboarding is marked
        // complete and finishAffinity closes this activity and the ones below it in the task; the
        // null check skips that step if the fragment is already detached.
        getViewModel().getFinishEvent().observe(this, b -> {
            getOnboardingDelegate().completeOnboarding(requireContext());
            if (getActivity() != null) getActivity().finishAffinity();
        });
    }

    public final OnboardingDelegate getOnboardingDelegate() {
        OnboardingDelegate onboardingDelegate = this.onboardingDelegate;
        if (onboardingDelegate == null) {
            // Throws UninitializedPropertyAccessException when called before injection in
            // onCreate.
            Intrinsics.throwUninitializedPropertyAccessException("onboardingDelegate");
        }
        return onboardingDelegate;
    }

}
