/*
 * Runs a payment screen that charges a ride price, settles an unpaid balance or takes a deposit,
 * using either the user's saved default card or Google Pay. onCreate reads the price, bike QR and
 * payment type from the arguments and creates the Google Pay client, and onViewCreated fills in
 * the amount for that type. Clicks lead to payWithPaymentMethod or requestGooglePay. The Google
 * Pay result comes back through onActivityResult and becomes a Stripe token. The view model's
 * LiveData then reports the default card, loading state and success, and each success closes the
 * host activity with a result of RESULT_OK.
 */
package com.fentetix.payment.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.methods.PaymentMethodsActivity;

import app.extensions.LiveDataExtensionsKt;
import app.intercom.FeatureFlags;
import app.data.cache.DataStorage;
import app.resources.ids3.LayoutIds;
import app.resources.ids3.StringIds;
import app.resources.ids3.ViewIds;
import app.core.res.databinding.FragmentCardPaymentBinding;
import analytics.AppScreen;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.InfoDialog;
import app.ui.ext.ContextExtKt;
import app.ui.ext.CurrencyKt;
import app.ui.ext.NavigationKt;

import com.stripe.android.model.Token;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.Map;

/**
 * Keeps the chosen card in paymentMethodId and hasPaymentMethod, which the default-method observer
 * sets; no shown code clears them back to false or null.
 */
public final class PaymentFragment extends ViewModelFragment<PaymentViewModel, FragmentCardPaymentBinding> implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    private PaymentsClient paymentsClient;
    private final AppScreen screen = AppScreen.PAYMENT;
    private boolean hasPaymentMethod;
    private String paymentMethodId;
    private Float priceAmount;
    private String bikeQr;
    private PaymentActivity.PaymentType paymentType;
    /**
     * Google Pay runs against the production environment; these options are passed to
     * Wallet.getPaymentsClient in onCreate.
     */
    private final Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build();

    public PaymentFragment() {
        super(LayoutIds.fragment_card_payment);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        PaymentViewModel viewModel = getViewModel();
        // Each time the default card arrives, its last four digits are shown and its source id is
        // stored, which turns the pay button from "open method list" into "charge this card".
        LiveDataExtensionsKt.safeObserve(viewModel.getDefaultPaymentMethod(), this, (PaymentMethodDto paymentMethod) -> {
            TextView textView = getBinding().paymentMethodValue;
            textView.setText(paymentMethod.getLast4());
            paymentMethodId = paymentMethod.getSourceId();
            hasPaymentMethod = true;
            return Unit.INSTANCE;
        });
        // The same progress view is read by isProgressVisible, so while the default method loads,
        // taps on the payment method row are ignored.
        LiveDataExtensionsKt.safeObserve(viewModel.getDefaultPaymentMethodLoading(), this, (Boolean loading) -> {
            setProgressVisible(loading.booleanValue());
            return Unit.INSTANCE;
        });
        // Unlike a normal payment or deposit, a resolved unpaid balance first shows a confirmation
        // dialog, and only its confirm button sets RESULT_OK and finishes the activity.
        LiveDataExtensionsKt.safeObserve(viewModel.getUnpaidResolved(), this, (Boolean it) -> {
            InfoDialog.Companion companion = InfoDialog.Companion;
            String string = getString(StringIds.payment_successful_title);
            String string2 = getString(StringIds.payment_successful_thank_you);
            final InfoDialog dialog = companion.newInstance(string, string2);
            dialog.setOnConfirm(() -> {
                Activity activity = getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK; both activity lookups are null-checked because the
                    // fragment may already be detached when the callback runs.
                    activity.setResult(-1);
                }
                Activity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            });
            showDialogFragment(dialog, companion.getDialogTag());
            return Unit.INSTANCE;
        });
        // Successful pay and deposit skip the dialog and close the host at once with RESULT_OK.
        LiveDataExtensionsKt.safeObserve(viewModel.getPaySuccess(), this, (Boolean it) -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return Unit.INSTANCE;
        });
        LiveDataExtensionsKt.safeObserve(viewModel.getDepositSuccess(), this, (Boolean it) -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public FragmentCardPaymentBinding inflateBinding(View view) {
        FragmentCardPaymentBinding bind = FragmentCardPaymentBinding.bind(view);
        return bind;
    }

    /**
     * The deposit or payment title is used only when hosted by PaymentActivity; any other host
     * gets the generic screen title, whatever the payment type.
     */
    @Override
    public String getTitle() {
        String string;
        if (getActivity() instanceof PaymentActivity) {
            if (paymentType == PaymentActivity.PaymentType.DEPOSIT) {
                string = getString(StringIds.deposit_title);
            } else {
                string = getString(StringIds.payment_title);
            }
        } else {
            string = getString(StringIds.payment_screen_title);
        }
        return string;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return screen;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 212: Google Pay payment data request
        if (requestCode == 212) {
            // With RESULT_OK but no Intent there is no payment data to read, so it is treated as a
            // failure.
            if (resultCode == -1) {
                if (data != null) {
                    handleGooglePayResult(data);
                } else {
                    showPaymentError();
                }
            } else if (resultCode == 1) {
                String status = String.valueOf(AutoResolveHelper.getStatusFromIntent(data));
                timber.log.Timber.e(status);
                showPaymentError();
            }
        }
        // A payment method was added or selected, so reload the default one
        if (resultCode == -1 && (requestCode == 11301 || requestCode == 11401)) {
            getViewModel().refreshDefaultPaymentMethod();
        }
    }

    @Override
    public void onClick(View v) {
        // The nested ladder compares the view id against four buttons in order; a null view or an
        // unknown id does nothing.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        int i = ViewIds.payment_method_layout;
        if (id == null || id.intValue() != i) {
            int i2 = ViewIds.pay_button;
            if (id == null || id.intValue() != i2) {
                int i3 = ViewIds.google_pay_button;
                if (id == null || id.intValue() != i3) {
                    int i4 = ViewIds.cancel_button;
                    if (id != null && id.intValue() == i4) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else {
                    requestGooglePay();
                }
            } else {
                payWithPaymentMethod();
            }
        } else if (!isProgressVisible()) {
            String str = this.paymentMethodId;
            boolean z = str == null || StringsKt.isBlank(str);
            if (z) {
                AddPaymentMethodActivity.Companion.startFromFragment(this);
            } else {
                PaymentMethodsActivity.Companion.start(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentViewModel viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        setViewModel(viewModel);
        // The payments client must exist before requestGooglePay runs, so it is built here rather
        // than when the view is created.
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(requireContext(), this.walletOptions);
        this.paymentsClient = paymentsClient;
        Bundle arguments = getArguments();
        // When arguments exist but lack KEY_PRICE, the price becomes 0.0. Only missing arguments,
        // as with Companion.newInstance, leave it null.
        this.priceAmount = arguments != null ? Float.valueOf(arguments.getFloat("KEY_PRICE", 0.0f)) : null;
        Bundle arguments2 = getArguments();
        // Any non-String value, or none at all, is treated as absent, and the QR falls back to an
        // empty string so later pay and deposit calls get a non-null value.
        Serializable sn = arguments2 != null ? arguments2.getSerializable("KEY_BIKE_QR") : null;
        if (!(sn instanceof String)) {
            sn = null;
        }
        String str = (String) sn;
        if (str == null) {
            str = "";
        }
        this.bikeQr = str;
        Bundle arguments3 = getArguments();
        Object serializable = arguments3 != null ? arguments3.getSerializable("KEY_PAYMENT_TYPE") : null;
        // A missing or wrong-typed payment type leaves the field null, which later selects the "no
        // type" layout and makes submitPayment do nothing.
        if (!(serializable instanceof PaymentActivity.PaymentType)) {
            serializable = null;
        }
        this.paymentType = (PaymentActivity.PaymentType) serializable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int i = 0;
        // The Google Pay button is looked up by id instead of through the binding, but it gets the
        // same shared click listener as the other three views.
        for (View it : new View[]{getBinding().paymentMethodLayout, getBinding().payButton, view.findViewById(ViewIds.google_pay_button), getBinding().cancelButton}) {
            it.setOnClickListener(this);
        }
        FragmentCardPaymentBinding binding = getBinding();
        PaymentActivity.PaymentType paymentType = this.paymentType;
        if (paymentType != null) {
            switch (paymentType) {
                // Each case returns early so the fallback below, which hides and disables the
                // buttons, runs only when the payment type is null.
                case PAY: {
                    TextView textView = binding.paymentAmountLabel;
                    textView.setText(getString(StringIds.payment_amount_label));
                    TextView textView2 = binding.paymentAmountValue;
                    Float f2 = this.priceAmount;
                    // A null price leaves the amount text empty instead of showing a formatted
                    // zero.
                    textView2.setText(f2 != null ? CurrencyKt.formatFloatAmount$default(f2.floatValue(), null, 1, null) : null);
                    Button button = binding.cancelButton;
                    button.setVisibility(8);
                    TextView textView3 = binding.tempAuthLabel;
                    textView3.setVisibility(8);
                    onBindingReady();
                    return;
                }
                case RESOLVE: {
                    TextView textView4 = binding.paymentAmountLabel;
                    textView4.setText(getString(StringIds.unpaid_balance_label));
                    // i stays 0 when there is no user state or unpaid balance, so the screen then
                    // shows a zero amount. For example, a total of 1250 becomes 12.5 before
                    // formatting.
                    UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
                    if (userState != null) {
                        UnpaidBalanceDto unpaidBalance = userState.getUnpaidBalance();
                        if (unpaidBalance != null) {
                            i = unpaidBalance.getTotal();
                        }
                    }
                    // The unpaid total is kept in cents
                    double d3 = i / 100.0d;
                    TextView textView5 = binding.paymentAmountValue;
                    textView5.setText(CurrencyKt.formatAmount$default(d3, null, 1, null));
                    binding.payButton.setText(StringIds.pay_unpaid_balance);
                    Button button2 = binding.cancelButton;
                    button2.setVisibility(8);
                    TextView textView6 = binding.tempAuthLabel;
                    textView6.setVisibility(8);
                    onBindingReady();
                    return;
                }
                case DEPOSIT: {
                    TextView textView7 = binding.paymentAmountLabel;
                    textView7.setText(getString(StringIds.deposit_amount_label));
                    TextView textView8 = binding.paymentAmountValue;
                    textView8.setText(CurrencyKt.formatAmount$default(getDepositAmount(), null, 1, null));
                    binding.payButton.setText(StringIds.pay_deposit);
                    Button button3 = binding.cancelButton;
                    button3.setVisibility(8);
                    TextView textView9 = binding.tempAuthLabel;
                    // The temporary authorization label is made visible only for deposits; PAY and
                    // RESOLVE hide it.
                    textView9.setVisibility(0);
                    onBindingReady();
                    return;
                }
            }
        }
        // With no payment type, both pay and cancel are disabled and hidden, leaving only the
        // method row and the Google Pay button active.
        Button button4 = binding.payButton;
        button4.setEnabled(false);
        Button button5 = binding.payButton;
        button5.setVisibility(8);
        Button button6 = binding.cancelButton;
        button6.setEnabled(false);
        Button button7 = binding.cancelButton;
        button7.setVisibility(8);
        TextView textView10 = binding.tempAuthLabel;
        textView10.setVisibility(8);
    }

    // Called once the amount views are set up; nothing to do yet
    private void onBindingReady() {

    }

    private final void payWithPaymentMethod() {
        // Without a loaded default card the user is told to add one and sent to the method list,
        // and no charge is attempted.
        if (!this.hasPaymentMethod) {
            Context context = getContext();
            if (context != null) {
                ContextExtKt.toastResource(context, StringIds.add_payment_method_first);
            }
            PaymentMethodsActivity.Companion.start(this);
            return;
        }
        String id = this.paymentMethodId;
        if (id != null) {
            submitPayment(id);
        }
    }

    private final void requestGooglePay() {
        // Deposits charge the geofence-based deposit amount and other types charge the argument
        // price. A missing price sends a zero amount to the Google Pay request.
        Double valueOf = paymentType == PaymentActivity.PaymentType.DEPOSIT
                ? Double.valueOf(getDepositAmount())
                : this.priceAmount != null ? Double.valueOf((double) this.priceAmount.floatValue()) : null;
        double d2 = 0.0d;
        if (valueOf != null) {
            d2 = valueOf.doubleValue();
        }
        // The result comes back to onActivityResult with request code 212.
        AutoResolveHelper.resolveTask(this.paymentsClient.loadPaymentData(GooglePayRequestFactory.INSTANCE.createPaymentDataRequest(d2)), requireActivity(), 212);
    }

    private final double getDepositAmount() {
        String str;
        Map<String, String> attributes;
        // The deposit comes from the active geofence's "deposit" attribute and defaults to 1.0
        // when there is no geofence, no attributes or no such key. A value that is not numeric
        // makes parseDouble throw NumberFormatException.
        GeofenceDto geofence = getFeatureService().getActiveGeofence();
        double deposit = 1.0d;
        if (geofence != null && (attributes = geofence.getAttributes()) != null && (str = attributes.get("deposit")) != null) {
            deposit = Double.parseDouble(str);
        }
        // The credit is stored in cents
        String credit = FeatureFlags.INSTANCE.getDepositCredit();
        // Worked example: a deposit attribute of "5" and a credit of "150" give 5 - 1.5 = 3.5, and
        // with no credit flag nothing is subtracted.
        return deposit - ((credit != null ? Double.parseDouble(credit) : 0.0d) / 100);
    }

    private final void showPaymentError() {
        int str;
        // Failure messages depend only on whether this is a deposit; PAY, RESOLVE and a null type
        // share the payment-failed text.
        if (paymentType == PaymentActivity.PaymentType.DEPOSIT) {
            str = StringIds.deposit_failed;
        } else {
            str = StringIds.payment_failed;
        }
        NavigationKt.toastResource(this, str);
    }

    private final void handleGooglePayResult(Intent data) {
        String token;
        PaymentMethodToken paymentMethodToken;
        PaymentData paymentData = PaymentData.getFromIntent(data);
        // Any missing link in the chain from payment data to method token to token string leaves
        // the token null.
        if (paymentData == null || (paymentMethodToken = paymentData.getPaymentMethodToken()) == null || (token = paymentMethodToken.getToken()) == null) {
            token = null;
        }
        // The Google Pay token string is parsed as a Stripe token, and only its id is forwarded.
        // If parsing yields no token, the user sees the failure toast.
        Token stripeToken = Token.fromString(token);
        if (stripeToken != null) {
            // Deposits use the token id as the source for depositWithToken. Pay and resolve both
            // call pay with the bike QR, so a Google Pay result never takes the unpaid-balance
            // path.
            if (paymentType == PaymentActivity.PaymentType.DEPOSIT) {
                String id = stripeToken.getId();
                depositWithToken(id);
                return;
            }
            PaymentViewModel viewModel = getViewModel();
            String id2 = stripeToken.getId();
            String str = this.bikeQr;
            viewModel.pay(id2, str);
            return;
        }
        showPaymentError();
    }

    private final void depositWithToken(String sourceId) {
        PaymentViewModel viewModel = getViewModel();
        String str = this.bikeQr;
        // The deposit amount is recomputed at call time and cast to int, so any fractional part is
        // dropped; for example, 3.5 is sent as 3.
        viewModel.deposit(str, sourceId, (int) getDepositAmount());
    }

    /**
     * PAY and RESOLVE read paymentMethodId directly, and only DEPOSIT uses the sourceId argument.
     * From payWithPaymentMethod these are the same value.
     */
    private final void submitPayment(String sourceId) {
        PaymentActivity.PaymentType paymentType2 = this.paymentType;
        if (paymentType2 != null) {
            // A null payment type falls through the switch without charging anything.
            switch (paymentType2) {
                case PAY: {
                    String id = this.paymentMethodId;
                    if (id != null) {
                        PaymentViewModel viewModel = getViewModel();
                        String str2 = this.bikeQr;
                        viewModel.pay(id, str2);
                        return;
                    }
                    return;
                }
                case RESOLVE: {
                    String id2 = this.paymentMethodId;
                    if (id2 != null) {
                        getViewModel().resolveUnpaidBalance(id2);
                        return;
                    }
                    return;
                }
                case DEPOSIT: {
                    depositWithToken(sourceId);
                    return;
                }
            }
        }
    }

    /**
     * Visibility 0 is View.VISIBLE, so this is true only while the progress view is shown.
     */
    private final boolean isProgressVisible() {
        View progressView = getBinding().paymentMethodProgress;
        return progressView.getVisibility() == 0;
    }

    private final synchronized void setProgressVisible(boolean visible) {
        View progressView = getBinding().paymentMethodProgress;
        // Hidden progress uses View.GONE (8), so the view takes no layout space.
        progressView.setVisibility(visible ? 0 : 8);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The fragment it creates has no arguments, so onCreate leaves the price and payment type
         * null and the QR empty, and the screen uses the layout with the buttons hidden.
         */
        public final PaymentFragment newInstance() {
            return new PaymentFragment();
        }
    }
}
