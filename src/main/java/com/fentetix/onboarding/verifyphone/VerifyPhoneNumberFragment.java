/*
 * Screen where the user types a five-digit SMS code, with a countdown before a help option
 * appears. onCreate injects the delegate, gets the view model and reads the phone number from the
 * arguments. onViewCreated wires the help button and the code field and starts the 20-second
 * resend timer. A complete code goes to the view model. Observers then either navigate to the next
 * step or finish onboarding through the delegate. A phone-verified signal clears the field and
 * restarts the timer. The help sheet can sign in with the same number again, go back or open chat.
 */
package com.fentetix.onboarding.verifyphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.domain.extensions.UserDtoKt;
import app.extensions.FragmentDialogExtensionsKt;
import app.extensions.LiveDataExtensionsKt;
import analytics.AppScreen;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.domain.exceptions.ResponseException;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.core.presentation.utils.ImageLoader;
import com.fentetix.onboarding.DrawableResources;
import com.fentetix.onboarding.OnboardingActions;
import com.fentetix.onboarding.OnboardingCallbacks;
import com.fentetix.onboarding.OnboardingLayouts;
import com.fentetix.onboarding.binding.OnboardingPinBinding;
import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.android.support.AndroidSupportInjection;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPhoneNumberFragment extends ViewModelFragment<VerifyPhoneViewModel, OnboardingPinBinding> {
    /**
     * Holds the argument builder; callers build arguments through newArguments.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Screen constant handed to the base class through getPendingMessage.
     */
    private final AppScreen analyticsScreen = AppScreen.VERIFY_SMS;
    /**
     * The running resend countdown, or null when none is active. Each start cancels the previous
     * timer first, so at most one runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * Public so the members injector can assign it. It is read through getOnboardingDelegate,
     * which throws if injection has not happened.
     */
    public OnboardingDelegate onboardingDelegate;
    /**
     * Set in onCreate, falling back to an empty string, so it is non-null from then on.
     */
    private String phoneNumber;

    public static Bundle newArguments(String phoneNumber) {
        return Companion.newArguments(phoneNumber);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the number under the same key onCreate reads. A null number fails here instead of
         * producing an empty screen later.
         */
        public final Bundle newArguments(String str) {
            Intrinsics.checkNotNullParameter(str, "phoneNumber");
            return BundleKt.bundleOf(TuplesKt.to("KEY_PHONE_NUMBER", str));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public VerifyPhoneNumberFragment() {
        super(OnboardingLayouts.fragmentVerifyPhoneNumber);
    }

    /**
     * Works when no timer exists. Cancelling stops any further onTick and onFinish calls, and
     * clearing the field lets a later start begin fresh.
     */
    private final void cancelResendTimer() {
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.countDownTimer = null;
    }

    /**
     * Makes the logo view visible, then hands the URL, the view and a fallback drawable to the
     * image loader.
     */
    private final void showCorporateLogo(String str) {
        View view = getBinding().corporateLogo;
        Intrinsics.checkNotNullExpressionValue(view, "b.corporateLogo");
        view.setVisibility(0);
        ImageLoader.INSTANCE.loadOrFallback(str, getBinding().corporateLogo, DrawableResources.corporateLogoFallback);
    }

    /**
     * Builds a bordered dialog that shows the phone number as its second text line and offers
     * three actions. It is shown in the child fragment manager, so it belongs to this fragment.
     */
    private final void showHelpSheet() {
        InfoImageBorderedDialog.Builder builder = new InfoImageBorderedDialog.Builder();
        builder.setShowCloseIcon(true);
        builder.setTitle(getString(OnboardingCallbacks.helpSheetTitle));
        builder.setText(getString(OnboardingCallbacks.helpSheetText));
        String str = this.phoneNumber;
        if (str == null) {
            // phoneNumber is set in onCreate, so this only throws if the sheet is built before
            // onCreate has run.
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
        }
        builder.setText2(str);
        builder.setPositiveButtonText(getString(OnboardingCallbacks.helpSheetPositive));
        builder.setNegativeButtonText(getString(OnboardingCallbacks.helpSheetNegative));
        builder.setNeutralButtonIconId(DrawableResources.helpNeutralIcon);
        builder.setNeutralButtonText(getString(OnboardingCallbacks.helpSheetNeutral));
        InfoImageBorderedDialog build = builder.build();
        build.setOnPositive(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Reads the field when the button is pressed, not when the sheet was built.
                String number = VerifyPhoneNumberFragment.this.phoneNumber;
                if (number == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
                }
                // The positive action asks the view model to sign in again with the same number.
                getViewModel().signInWithPhoneNumber(number);
                return Unit.INSTANCE;
            }
        });
        build.setOnNegative(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The negative action leaves this screen by navigating up.
                FragmentKt.findNavController(VerifyPhoneNumberFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });
        build.setOnNeutral(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                NavigationKt.openHelpChat(VerifyPhoneNumberFragment.this);
                return Unit.INSTANCE;
            }
        });
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The dialog class's shared tag identifies this dialog in the child fragment manager.
        FragmentDialogExtensionsKt.showDialog(childFragmentManager, build, InfoImageBorderedDialog.Companion.getDialogTag());
    }

    /**
     * Shows the countdown text and hides the help button, then counts down 20 seconds in 1-second
     * ticks; onFinish swaps them back. It is called from onViewCreated and whenever the
     * phone-verified signal arrives.
     */
    private final void startResendTimer() {
        // Cancelling first keeps two timers from writing to the same views.
        cancelResendTimer();
        TextView resendCode = getBinding().resendCode;
        Intrinsics.checkNotNullExpressionValue(resendCode, "b.resendCode");
        ViewKt.makeVisible(resendCode);
        MaterialButton materialButton2 = getBinding().didNotReceiveCode;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "b.didNotReceiveCode");
        ViewKt.makeGone(materialButton2);
        this.countDownTimer = new CountDownTimer(20000L, 1000L) {
            @Override
            public void onFinish() {
                // The finish can arrive while the screen is not in the foreground; the views are
                // still updated then, and skipped only if the view no longer exists.
                if (VerifyPhoneNumberFragment.this.getView() == null) {
                    return;
                }
                TextView resendText = getBinding().resendCode;
                Intrinsics.checkNotNullExpressionValue(resendText, "b.resendCode");
                ViewKt.makeGone(resendText);
                MaterialButton didNotReceiveCode = getBinding().didNotReceiveCode;
                Intrinsics.checkNotNullExpressionValue(didNotReceiveCode, "b.didNotReceiveCode");
                ViewKt.makeVisible(didNotReceiveCode);
                // Clearing the reference leaves cancelResendTimer nothing to cancel after a normal
                // finish.
                VerifyPhoneNumberFragment.this.countDownTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that arrive while the screen is not resumed are skipped, so the text can
                // lag until the next tick after the user returns.
                if (!VerifyPhoneNumberFragment.this.isResumed()) {
                    return;
                }
                TextView resendText = getBinding().resendCode;
                Intrinsics.checkNotNullExpressionValue(resendText, "b.resendCode");
                // Integer division truncates: 19,600 ms left shows 19 seconds, and 999 ms shows 0.
                resendText.setText(VerifyPhoneNumberFragment.this.getString(OnboardingCallbacks.resendCodeCountdown,
                        Integer.valueOf((int) (millisUntilFinished / 1000))));
            }
        }.start();
    }

    /**
     * Keeps the base error handling and also puts the code field into its error state; typing
     * again clears it.
     */
    @Override
    protected void showError(ResponseException responseException) {
        Intrinsics.checkNotNullParameter(responseException, "e");
        super.showError(responseException);
        getBinding().pinView.setShowError(true);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Observers are bound to the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed.
        getViewModel().getUserResult().observe(getViewLifecycleOwner(), new Observer<UserDto>() {
            @Override
            public final void onChanged(UserDto userDto) {
                // The entered code is cleared first, in both branches.
                getBinding().pinView.setText("");
                // A user without the attribute flag goes to the next onboarding step. A flagged
                // user ends onboarding on this screen.
                if (!UserDtoKt.hasAttributeFlag(userDto)) {
                    FragmentKt.findNavController(VerifyPhoneNumberFragment.this)
                            .navigate(OnboardingActions.nextStepAction);
                } else {
                    OnboardingDelegate delegate = VerifyPhoneNumberFragment.this.getOnboardingDelegate();
                    Context context = VerifyPhoneNumberFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The delegate runs before finishAffinity, which closes this activity and any
                    // below it in the same task.
                    delegate.completeOnboarding(context);
                    Activity activity = VerifyPhoneNumberFragment.this.getActivity();
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                }
            }
        });
        // The Boolean value itself is ignored. Any emission resets the field and restarts the
        // countdown.
        getViewModel().getPhoneVerified().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                getBinding().pinView.setShowError(false);
                getBinding().pinView.setText("");
                startResendTimer();
            }
        });
        // The callback shows the logo for each URL that safeObserve delivers.
        LiveDataExtensionsKt.safeObserve(getViewModel().getLogoUrl(), getViewLifecycleOwner(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String url) {
                Intrinsics.checkNotNullExpressionValue(url, "url");
                showCorporateLogo(url);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public OnboardingPinBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        OnboardingPinBinding bind = OnboardingPinBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentVerifyPhoneNumberBinding.bind(view)");
        return bind;
    }

    @Override
    public int getIconRes() {
        return DrawableResources.verifyPhoneIcon;
    }

    @Override
    public String getTitle() {
        String string = getString(OnboardingCallbacks.verifyPhoneNumber);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.verify_phone_number)");
        return string;
    }

    /**
     * Supplies the VERIFY_SMS screen constant to the base class.
     */
    @Override
    protected AppScreen getPendingMessage() {
        return this.analyticsScreen;
    }

    /**
     * Throws if the field is read before injection has set it.
     */
    public final OnboardingDelegate getOnboardingDelegate() {
        OnboardingDelegate onboardingDelegate2 = this.onboardingDelegate;
        if (onboardingDelegate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onboardingDelegate");
        }
        return onboardingDelegate2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection runs after super.onCreate and before anything reads the delegate.
        AndroidSupportInjection.inject(this);
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        ViewModel viewModel = new ViewModelProvider(this).get(VerifyPhoneViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026oneViewModel::class.java)");
        setViewModel((VerifyPhoneViewModel) viewModel);
        Bundle arguments = getArguments();
        String str = "";
        String string;
        // Missing arguments and a missing key both leave the empty string.
        if (!(arguments == null || (string = arguments.getString("KEY_PHONE_NUMBER")) == null)) {
            str = string;
        }
        this.phoneNumber = str;
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps it from outliving the view; it is restarted only when the
        // view is created or a code is resent.
        cancelResendTimer();
        super.onDestroyView();
        hideKeyboard();
    }

    @Override
    public void onStop() {
        // The timer keeps running while stopped so the resend button can appear on return.
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MaterialButton materialButton = getBinding().didNotReceiveCode;
        Intrinsics.checkNotNullExpressionValue(materialButton, "b.didNotReceiveCode");
        // Debounced clicks on the help button open the help sheet.
        ViewKt.setOnDebouncedClickListener$default(materialButton, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                showHelpSheet();
                return Unit.INSTANCE;
            }
        }, 1, null);
        TextView textView = getBinding().pinView;
        Intrinsics.checkNotNullExpressionValue(textView, "b.pinView");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the error state set by showError.
                getBinding().pinView.setShowError(false);
                // A complete code has five digits.
                if (editable != null && 5 == editable.length()) {
                    // For example, "01234" parses to 1234, which is what verifyPhoneNumber
                    // receives. Only a length of exactly five triggers this, so typing a sixth
                    // character does not verify again.
                    getViewModel().verifyPhoneNumber(Integer.parseInt(editable.toString()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // The countdown starts with every new view, so the help button stays hidden for the first
        // 20 seconds.
        startResendTimer();
    }
}
