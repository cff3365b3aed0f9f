/*
 * Shows the corporate access-code screen and turns a redeemed code into navigation to the initial
 * onboarding screen in corporate state. onCreate injects the delegate and obtains a
 * fragment-scoped CorporateAccessViewModel. onViewCreated then styles the texts, wires the
 * listeners, sets the continue button's starting state, clears the company and resets the session.
 * The continue button sends the typed code to the view model's redeemCode, and the accessGranted
 * observer set in observeViewModel performs the navigation. onResume and onPause register and
 * remove a keyboard listener that hides decorative views while the keyboard is up.
 */
package com.fentetix.onboarding.corporate;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.core.util.SessionReset;
import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ContextExtKt;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;
import e.c.d.b.spans.StyledTextBuilder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fentetix.core.presentation.settings.testuser.TestUserSettingsActivity;
import com.fentetix.core.presentation.utils.KeyboardEventUtils;
import com.fentetix.core.presentation.utils.MapDefaults;
import com.fentetix.core.presentation.utils.TermsTextFactory;
import com.fentetix.onboarding.ColorResources;
import com.fentetix.onboarding.FontResources;
import com.fentetix.onboarding.OnboardingCallbacks;
import com.fentetix.onboarding.OnboardingIds;
import com.fentetix.onboarding.OnboardingLayouts;
import com.fentetix.onboarding.binding.FragmentCorporateAccessBinding;
import com.fentetix.onboarding.delegate.OnboardingDelegate;
import com.fentetix.onboarding.initial.OnboardingInitialFragment;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;

public final class CorporateAccessFragment extends ViewModelFragment<CorporateAccessViewModel, FragmentCorporateAccessBinding> {

    /**
     * Filled by CorporateAccessFragmentInjector during the injection in onCreate, and read only
     * when the terms text is tapped.
     */
    public OnboardingDelegate onboardingDelegate;
    /**
     * Returned from getPendingMessage.
     */
    private final AppScreen screen;
    /**
     * One instance per fragment: observe in onResume and removeLayoutListener in onPause are
     * paired on it.
     */
    private final KeyboardEventUtils keyboardEvents;

    public CorporateAccessFragment() {
        super(OnboardingLayouts.corporateAccessLayout);
        this.screen = AppScreen.CORPORATE_ACCESS;
        this.keyboardEvents = new KeyboardEventUtils();
    }

    /**
     * Both the continue button's enabled state and the continue click handler gate on this check.
     */
    private final boolean hasAccessCode() {
        TextInputEditText accessCode = getBinding().accessCode;
        return ViewKt.isTextNotBlank(accessCode);
    }

    private final void setupListeners() {
        this.setupTestUserGesture();
        TextView accessCode = getBinding().accessCode;
        // Only afterTextChanged does work: each edit recomputes whether continue is enabled.
        accessCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CorporateAccessFragment.this.updateContinueButton();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        FloatingActionButton continueButton = getBinding().corporateCodeContinue;
        // The click re-checks the code itself, then passes the field's text, converted with
        // String.valueOf, to redeemCode.
        ViewKt.setOnDebouncedClickListener$default(continueButton, 0L, view -> {
            if (CorporateAccessFragment.this.hasAccessCode()) {
                CorporateAccessViewModel viewModel = CorporateAccessFragment.this.getViewModel();
                AppCompatEditText codeInput = CorporateAccessFragment.this.getBinding().accessCode;
                viewModel.redeemCode(String.valueOf(codeInput.getText()));
            }

            return Unit.INSTANCE;
        }, 1, null);
        ImageView helpChat = getBinding().menuHelpChat;
        ViewKt.setOnDebouncedClickListener$default(helpChat, 0L, view -> {
            NavigationKt.openHelpChat(CorporateAccessFragment.this);
            return Unit.INSTANCE;
        }, 1, null);
        MaterialTextView appForLeasing = getBinding().appForLeasingTv;
        ViewKt.setOnDebouncedClickListener$default(appForLeasing, 0L, view -> {
            Context context = CorporateAccessFragment.this.getContext();
            if (context != null) {
                // Opens the store listing for the fixed package id given here.
                ContextExtKt.openPlayMarket(context, "com.fentetix.bolt");
            }

            return Unit.INSTANCE;
        }, 1, null);
        MaterialTextView terms = getBinding().terms;
        ViewKt.setOnDebouncedClickListener$default(terms, 0L, view -> {
            // Tapping the terms hands this fragment to the delegate's attachViewModel.
            CorporateAccessFragment.this.getOnboardingDelegate().attachViewModel(CorporateAccessFragment.this);
            return Unit.INSTANCE;
        }, 1, null);
    }

    private final void setupTestUserGesture() {
        ScrollView scrollLayout = getBinding().scrollLayout;
        // A two-finger tap anywhere on the scroll layout opens the test user settings screen.
        ViewKt.setOnTwoFingersClickListener(scrollLayout, MapDefaults.getDefaultZoomIn(), () -> {
            NavigationKt.start(CorporateAccessFragment.this, TestUserSettingsActivity.class);
            return Unit.INSTANCE;
        });
    }

    private final void setupTexts() {
        FragmentCorporateAccessBinding binding = getBinding();
        Context context = this.requireContext();
        Typeface font = ContextExtKt.getFont(context, FontResources.boldItalicFont);
        Typeface fontBoldItalic;
        // getFont can return null, so Typeface.DEFAULT is used and the typeface span is still
        // applied.
        if (font == null) {
            fontBoldItalic = Typeface.DEFAULT;
        } else {
            fontBoldItalic = font;
        }

        String clickHere = this.getString(OnboardingCallbacks.clickHere);
        String appForLeasingText = this.getString(OnboardingCallbacks.thisAppIsForLeasing);
        TextView appForLeasingTv = binding.appForLeasingTv;
        // The typeface span and the color span both target the clickHere substring inside the
        // leasing sentence.
        StyledTextBuilder builder = (new StyledTextBuilder(appForLeasingText)).addTypefaceSpan(clickHere, fontBoldItalic);
        Context colorContext = this.requireContext();
        appForLeasingTv.setText(builder.addColorSpan(clickHere, ContextExtKt.getColor(colorContext, ColorResources.color)).build());
        TextView terms = binding.terms;
        TermsTextFactory termsFactory = TermsTextFactory.INSTANCE;
        Context termsContext = this.requireContext();
        terms.setText(termsFactory.buildTermsText(termsContext));
    }

    private final void navigateToInitial() {
        // Passes the CORPORATE screen state so the initial screen opens in its corporate mode.
        FragmentKt.findNavController(this)
            .navigate(OnboardingIds.toOnboardingInitial, OnboardingInitialFragment.ArgsFactory.newArgs(OnboardingInitialFragment.ScreenState.CORPORATE));
    }

    private final void updateContinueButton() {
        ImageButton continueButton = getBinding().corporateCodeContinue;
        continueButton.setEnabled(this.hasAccessCode());
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The emitted Boolean is ignored, so any emission navigates. Observing with the view
        // lifecycle owner stops delivery once the view is destroyed.
        this.getViewModel().getAccessGranted().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean granted) {
                CorporateAccessFragment.this.navigateToInitial();
            }
        });
    }

    public final OnboardingDelegate getOnboardingDelegate() {
        return this.onboardingDelegate;
    }

    @Override
    public FragmentCorporateAccessBinding inflateBinding(View view) {
        FragmentCorporateAccessBinding binding = FragmentCorporateAccessBinding.bind(view);
        return binding;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection after super.onCreate fills onboardingDelegate before any listener that uses it
        // can fire.
        AndroidSupportInjection.inject(this);
        // A provider keyed on this fragment keeps the same view model across configuration
        // changes.
        ViewModel viewModel = (new ViewModelProvider(this)).get(CorporateAccessViewModel.class);
        this.setViewModel((CorporateAccessViewModel) viewModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here keeps each resume from adding a second one.
        this.keyboardEvents.removeLayoutListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardEventUtils keyboardEvents = this.keyboardEvents;
        FragmentActivity activity = this.requireActivity();
        // While the keyboard is shown, the decorative lines and the leasing hint are hidden
        keyboardEvents.observe(activity, isKeyboardVisible -> {
            View topLines = CorporateAccessFragment.this.getBinding().topLines;
            // 0 is View.VISIBLE and 8 is View.GONE. With the keyboard shown, both views are
            // hidden.
            topLines.setVisibility(!isKeyboardVisible ? 0 : 8);
            View appForLeasingTv = CorporateAccessFragment.this.getBinding().appForLeasingTv;
            appForLeasingTv.setVisibility(isKeyboardVisible ? 8 : 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupTexts();
        this.setupListeners();
        // The TextWatcher fires only on later edits, so the starting state is set here: an empty
        // field leaves continue disabled.
        this.updateContinueButton();
        this.getFeatureService().setCompany(null);
        SessionReset.INSTANCE.resetSession(false);
    }
}
