/*
 * Pin entry screen that asks for a five-digit code sent to a phone number or email address and
 * reports the outcome to its hosting activity. onCreate reads the type and target from the
 * arguments and hands both to CodeVerificationViewModel; onViewCreated wires the pin field to
 * verifyCode and starts a resend countdown. When the countdown ends, a button appears that opens a
 * dialog offering a new code, help chat or going back. A sent code clears the pin and restarts the
 * countdown, and a verified code sets RESULT_OK and finishes the activity.
 */
package com.fentetix.codeverification.presentation.verify;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import analytics.AppScreen;
import app.livedata.SingleLiveEvent;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;
import app.extensions.FragmentDialogExtensionsKt;
import app.extensions.LiveDataExtensionsKt;
import app.resources.ImageResIds;
import app.resources.LayoutResIds;
import app.resources.StringResources;
import app.ui.binding2.PinEntryBinding;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.domain.exceptions.ResponseException;
import com.fentetix.core.presentation.widget.pinview.PinView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.io.Serializable;

public final class VerifyCodeFragment extends ViewModelFragment<CodeVerificationViewModel, PinEntryBinding> {
    public static final Factory Companion = new Factory();
    /**
     * Running resend countdown, or null when none is running; it is cleared on finish and on
     * cancel, and a new start cancels the old one first, so two timers are never alive at once.
     */
    private CountDownTimer resendTimer;
    /**
     * Filled in onCreate before super.onCreate, defaulting to PHONE.
     */
    private VerificationType verificationType;
    private String verificationTarget;

    public static final class Factory {
        private Factory() {
        }

        /**
         * Both values go into the fragment's arguments bundle, so onCreate reads them back from
         * there and they are kept when the fragment is recreated.
         */
        public final VerifyCodeFragment newInstance(String verificationTarget, VerificationType type) {
            Intrinsics.checkNotNullParameter(verificationTarget, "verificationTarget");
            Intrinsics.checkNotNullParameter(type, "type");
            VerifyCodeFragment fragment = new VerifyCodeFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("KEY_VERIFICATION_TARGET", verificationTarget),
                    TuplesKt.to("KEY_VERIFICATION_TYPE", type)));
            return fragment;
        }
    }

    public VerifyCodeFragment() {
        super(LayoutResIds.layoutPinHeader);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set the type.
     */
    private final boolean isPhoneVerification() {
        VerificationType verificationType = this.verificationType;
        if (verificationType != null) {
            return verificationType == VerificationType.PHONE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verificationType");
        throw null;
    }

    private final void showVerificationDialog() {
        final int dialogText;
        final int positive;
        final int negative;
        // The dialog's message and both button labels each switch on the type; e.g. EMAIL gives
        // emailDialogText, emailPositiveText and emailNegativeText.
        if (isPhoneVerification()) {
            dialogText = StringResources.phoneDialogText;
        } else {
            dialogText = StringResources.emailDialogText;
        }
        if (isPhoneVerification()) {
            positive = StringResources.phonePositiveText;
        } else {
            positive = StringResources.emailPositiveText;
        }
        if (isPhoneVerification()) {
            negative = StringResources.phoneNegativeText;
        } else {
            negative = StringResources.emailNegativeText;
        }
        final InfoImageBorderedDialog.Builder builder = new InfoImageBorderedDialog.Builder();
        builder.setShowCloseIcon(true);
        builder.setTitle(getString(StringResources.dialogTitle));
        builder.setText(getString(dialogText));
        final String str = this.verificationTarget;
        if (str != null) {
            // The target is shown as a second line of text, so the user sees where a new code
            // would be sent.
            builder.setText2(str);
            builder.setPositiveButtonText(getString(positive));
            builder.setNegativeButtonText(getString(negative));
            builder.setNeutralButtonIconId(ImageResIds.iconHelp);
            builder.setNeutralButtonText(getString(StringResources.neutralText));
            InfoImageBorderedDialog ret = builder.build();
            // Positive asks the view model for a new code; the countdown restarts only when
            // codeSentEvent fires, so a failed request leaves the resend button visible.
            ret.setOnPositive(() -> {
                getViewModel().requestCode();
                return Unit.INSTANCE;
            });
            // Negative closes the dialog and then leaves the screen through the activity's back
            // handling; no RESULT_OK is set on this path.
            ret.setOnNegative(() -> {
                ret.dismiss();
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            });
            ret.setOnNeutral(() -> {
                NavigationKt.openHelpChat(VerifyCodeFragment.this);
                return Unit.INSTANCE;
            });
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            FragmentDialogExtensionsKt.showDialog(childFragmentManager, ret, InfoImageBorderedDialog.Companion.getDialogTag());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("verificationTarget");
            throw null;
        }
    }

    /**
     * Hides the resend button behind a countdown text; cancelling first means a resend during a
     * running countdown restarts it from the full time.
     */
    private final void startResendCountdown() {
        cancelResendTimer();
        TextView textView = getBinding().resendCode;
        Intrinsics.checkNotNullExpressionValue(textView, "b.resendCode");
        ViewKt.makeVisible(textView);
        MaterialButton materialButton = getBinding().didNotReceiveCode;
        Intrinsics.checkNotNullExpressionValue(materialButton, "b.didNotReceiveCode");
        ViewKt.makeGone(materialButton);
        // Resending becomes available after 20 seconds
        this.resendTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onFinish() {
                // After the last tick the countdown text is swapped for the button that opens the
                // resend dialog.
                TextView textView = getBinding().resendCode;
                Intrinsics.checkNotNullExpressionValue(textView, "b.resendCode");
                ViewKt.makeGone(textView);
                MaterialButton materialButton = getBinding().didNotReceiveCode;
                Intrinsics.checkNotNullExpressionValue(materialButton, "b.didNotReceiveCode");
                ViewKt.makeVisible(materialButton);
                VerifyCodeFragment.this.resendTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = getBinding().resendCode;
                Intrinsics.checkNotNullExpressionValue(textView, "b.resendCode");
                // Seconds are truncated; e.g. 12500 ms left shows 12.
                textView.setText(VerifyCodeFragment.this.getString(StringResources.resendCountdownText,
                        Integer.valueOf((int) (millisUntilFinished / 1000))));
            }
        };
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Only clears the field when no timer is running.
     */
    private final void cancelResendTimer() {
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.resendTimer = null;
    }

    @Override
    protected void showError(ResponseException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.showError(e);
        getBinding().pinView.setShowError(true);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Observed with the fragment as owner; the code-sent handler below uses the view lifecycle
        // owner, matching its use of the binding.
        LiveDataExtensionsKt.safeObserve(getViewModel().getVerifiedEvent(), this, it -> {
            Activity activity = getActivity();
            if (activity != null) {
                // -1 is Activity.RESULT_OK, which tells the caller that started the activity for a
                // result that verification succeeded.
                activity.setResult(-1);
            }
            Activity activity1 = getActivity();
            if (activity1 != null) {
                activity1.finish();
            }
            return Unit.INSTANCE;
        });
        SingleLiveEvent<Boolean> codeSentEvent = getViewModel().getCodeSentEvent();
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // A new code empties the pin, clears any error mark and restarts the 20-second countdown.
        LiveDataExtensionsKt.safeObserve(codeSentEvent, viewLifecycleOwner, it -> {
            PinView pinView = getBinding().pinView;
            pinView.setShowError(false);
            pinView.setText("");
            startResendCountdown();
            return Unit.INSTANCE;
        });
    }

    @Override
    public PinEntryBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PinEntryBinding binding = PinEntryBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentLoggedInUserVerifyNumberBinding.bind(view)");
        return binding;
    }

    @Override
    public int getIconRes() {
        return ImageResIds.iconFlag;
    }

    @Override
    public String getTitle() {
        // The title follows the type; e.g. EMAIL gives verifyEmailTitle.
        String string;
        if (isPhoneVerification()) {
            string = getString(StringResources.verifyPhoneTitle);
        } else {
            string = getString(StringResources.verifyEmailTitle);
        }
        Intrinsics.checkNotNullExpressionValue(string, "getString(if (isPhoneVer\u2026se R.string.verify_email)");
        return string;
    }

    @Override
    protected AppScreen getPendingMessage() {
        if (isPhoneVerification()) {
            AppScreen screen = AppScreen.VERIFY_SMS;
            return screen;
        }
        AppScreen screen2 = AppScreen.VERIFY_EMAIL;
        return screen2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The type is resolved before super.onCreate, so getTitle and getPendingMessage already
        // have it if the base class calls them there.
        final Bundle arguments = getArguments();
        final Serializable argumentType = arguments != null ? arguments.getSerializable("KEY_VERIFICATION_TYPE") : null;
        final VerificationType typeFromArguments = argumentType instanceof VerificationType
                ? (VerificationType) argumentType : null;
        // Missing arguments or a value of another type yield PHONE; e.g. an instance created
        // without the factory verifies a phone.
        this.verificationType = typeFromArguments == null ? VerificationType.PHONE : typeFromArguments;
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so each fragment instance gets its own and
        // keeps it across configuration changes.
        final ViewModel viewModel = new ViewModelProvider(this).get(CodeVerificationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026berViewModel::class.java)");
        setViewModel((CodeVerificationViewModel) viewModel);
        final Bundle arguments2 = getArguments();
        String str;
        // A missing target becomes an empty string rather than null, so the view model setter,
        // which rejects null, can still be called.
        if (arguments2 == null || (str = arguments2.getString("KEY_VERIFICATION_TARGET")) == null) {
            str = "";
        }
        this.verificationTarget = str;
        final CodeVerificationViewModel codeVerificationViewModel = getViewModel();
        final VerificationType currentType = this.verificationType;
        // Both values are pushed into the view model here; requestCode and verifyCode throw if
        // this step has not run.
        if (currentType != null) {
            codeVerificationViewModel.setVerificationType(currentType);
            final String verificationTarget = this.verificationTarget;
            if (verificationTarget != null) {
                codeVerificationViewModel.setVerificationTarget(verificationTarget);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("verificationTarget");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("verificationType");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so its callbacks do not touch views after the view is gone; it is
        // restarted when the view is created again.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MaterialButton materialButton = getBinding().didNotReceiveCode;
        Intrinsics.checkNotNullExpressionValue(materialButton, "b.didNotReceiveCode");
        // The resend button only opens the dialog; no code is sent until the dialog's positive
        // button is pressed.
        ViewKt.setOnDebouncedClickListener$default(materialButton, 0L, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            showVerificationDialog();
            return Unit.INSTANCE;
        }, 1, null);
        TextView textView = getBinding().pinView;
        Intrinsics.checkNotNullExpressionValue(textView, "b.pinView");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the error mark set by showError.
                getBinding().pinView.setShowError(false);
                // The code is submitted once all five digits are entered
                if (editable != null && 5 == editable.length()) {
                    // E.g. typing "12345" sends 12345, while fewer characters send nothing.
                    getViewModel().verifyCode(Integer.parseInt(editable.toString()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // Each new view starts with a running countdown, since onDestroyView cancelled the
        // previous one.
        startResendCountdown();
    }
}
