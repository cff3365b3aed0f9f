/*
 * Drives the prepaid balance screen, where the user sees a balance and a bonus balance, picks one
 * of three top-up amounts, turns auto-reload on or off, chooses a payment method and submits a
 * top-up. The TopUpViewModel owns the data. observeViewModel binds each of its LiveData values to
 * views, and the click listeners attached in onViewCreated pass user choices back to the view
 * model. The expanded amount button is tracked in selectedButton, which user taps, the restoring
 * observer and the error handler all read and replace, and which onDestroyView clears. The
 * PrepaidMode argument read in onCreate decides whether the toolbar shows and what happens once an
 * added top-up amount is reported.
 */
package com.fentetix.payment.presentation.prepaid.autoreload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.domain.exceptions.LoadPaymentMethodsException;
import com.fentetix.bolt.domain.exceptions.ResponseException;
import com.fentetix.bolt.domain.exceptions.UpdateAutoRefillAmountException;
import com.fentetix.bolt.domain.exceptions.UpdateAutoReloadException;
import com.fentetix.bolt.domain.model.account.TopUpItem;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.methods.PaymentMethodsActivity;
import com.fentetix.payment.presentation.prepaid.PrepaidActivity;
import com.fentetix.payment.presentation.widget.TopUpButton;

import analytics.AppScreen;
import app.livedata.SingleLiveEvent;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoDialog;
import app.ui.ext.CurrencyKt;
import app.ui.ext.ViewKt;
import app.resources.ids3.LayoutIds;
import app.core.payment.ResourceIds;
import app.resources.ids3.StringIds;
import app.ui.binding5.TopUpBinding;
import app.util.mapping.TransactionMappingKt;
import app.model.tag.PlanTag;
import app.extensions.LiveDataExtensionsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Generic over the view model type, but every access casts getViewModel() to TopUpViewModel, so
 * only that type's API is used here.
 */
public class AutoReloadFragment<T extends TopUpViewModel> extends ViewModelFragment<T, TopUpBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * Amount button currently shown expanded. It is null until a choice is made or restored, when
     * a stored index is out of range, and after onDestroyView, so every reader null-checks it.
     */
    private TopUpButton selectedButton;
    /**
     * Null when the KEY_PREPAID_MODE argument is absent or not a PrepaidMode; a null mode is
     * handled like any mode other than TOP_UP.
     */
    private PrepaidActivity.PrepaidMode prepaidMode;
    private final AppScreen screen = AppScreen.PREPAID;

    public AutoReloadFragment() {
        super(LayoutIds.AUTO_RELOAD);
    }


    /**
     * Collapsing and expanding are the only visual marks of selection, and every selection change
     * goes through these two helpers.
     */
    private void deselectButton(TopUpButton button) {
        button.collapse();
    }


    private void selectButton(TopUpButton button) {
        button.expand();
    }


    /**
     * Treats amount as hundredths of the display unit. For 1500, 1500 % 100 is 0, so
     * formatIntAmount gets 15; for 1550 the remainder is 50, so formatAmount gets 15.5.
     */
    private String formatAmount(int amount) {
        // Whole amounts are shown without decimals
        return amount % 100 == 0
                ? CurrencyKt.formatIntAmount$default(amount / 100, null, 1, null)
                : CurrencyKt.formatAmount$default(amount / 100.0, null, 1, null);
    }



    /**
     * Repaints the auto-reload row from the view model's current flag after a failed update; a
     * null flag counts as off, so the screen falls back to the disabled look.
     */
    private void syncAutoReloadState() {
        Boolean enabled = ((TopUpViewModel) getViewModel()).getAutoRefillEnabled().getValue();
        if (enabled == null) enabled = Boolean.FALSE;
        Intrinsics.checkNotNullExpressionValue(enabled, "viewModel.autoRefillEnabled.value ?: false");
        updateAutoReloadState(enabled);
    }


    /**
     * Realigns the highlight with the view model's stored index after a failed amount update. The
     * current button is collapsed first, then the button for the stored index is expanded. A null
     * index becomes -1, which getButtonForIndex maps to null, so no button stays selected.
     */
    private void syncSelectedAmount() {
        TopUpButton previous = selectedButton;
        if (previous != null) {
            deselectButton(previous);
        }

        Integer index = ((TopUpViewModel) getViewModel()).getSelectedAmountIndex().getValue();
        if (index == null) index = -1;
        Intrinsics.checkNotNullExpressionValue(index, "viewModel.autoRefillAmou\u2026?: INDEX_TOP_UP_UNDEFINED");

        TopUpButton button = getButtonForIndex(index);
        selectedButton = button;
        if (button != null) {
            selectButton(button);
        }
    }


    /**
     * Inverse of getButtonForIndex for the three bound buttons: the first maps to 0, the second to
     * 1, and any other button, the third included, to 2.
     */
    private int indexOfButton(TopUpButton button) {
        return Intrinsics.areEqual(button, ((TopUpBinding) getBinding()).firstTopUpButton) ? 0
                : Intrinsics.areEqual(button, ((TopUpBinding) getBinding()).secondTopUpButton) ? 1
                : 2;
    }


    /**
     * Attaches every tap target once per view, all through the debounced listener with its default
     * interval. The three amount buttons share one path into selectTopUp; the other targets either
     * start another screen or hand off to the view model.
     */
    private void bindClickListeners() {
        TopUpBinding b = (TopUpBinding) getBinding();
        TopUpButton topUpAmount1 = b.firstTopUpButton;
        Intrinsics.checkNotNullExpressionValue(topUpAmount1, "topUpAmount1");
        ViewKt.setOnDebouncedClickListener$default(topUpAmount1, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                AutoReloadFragment.this.selectTopUp((TopUpButton) v);
                return Unit.INSTANCE;
            }
        }, 1, null);

        TopUpButton topUpAmount2 = b.secondTopUpButton;
        Intrinsics.checkNotNullExpressionValue(topUpAmount2, "topUpAmount2");
        ViewKt.setOnDebouncedClickListener$default(topUpAmount2, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                AutoReloadFragment.this.selectTopUp((TopUpButton) v);
                return Unit.INSTANCE;
            }
        }, 1, null);

        TopUpButton topUpAmount3 = b.thirdTopUpButton;
        Intrinsics.checkNotNullExpressionValue(topUpAmount3, "topUpAmount3");
        ViewKt.setOnDebouncedClickListener$default(topUpAmount3, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                AutoReloadFragment.this.selectTopUp((TopUpButton) v);
                return Unit.INSTANCE;
            }
        }, 1, null);

        View balanceAutoReloadBg = b.fiatDivider;
        Intrinsics.checkNotNullExpressionValue(balanceAutoReloadBg, "balanceAutoReloadBg");
        ViewKt.setOnDebouncedClickListener$default(balanceAutoReloadBg, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // The new state negates the view model's current flag, and null is read as off, so
                // a tap on an unset flag asks to turn auto-reload on.
                Boolean currentState = ((TopUpViewModel) AutoReloadFragment.this.getViewModel()).getAutoRefillEnabled().getValue();
                boolean newState = !(currentState == null ? Boolean.FALSE : currentState);
                
                // Switching off takes effect at once: the default-source info dialog appears, and
                // the icon and text change before the view model is told. If that update fails,
                // showError puts the row back through syncAutoReloadState.
                if (!newState) {
                    AutoReloadFragment.this.showDefaultSourceDialog();
                    AutoReloadFragment.this.updateAutoReloadState(newState);
                    ((TopUpViewModel) AutoReloadFragment.this.getViewModel()).setAutoRefill(newState);
                } else {
                    // Turning auto-reload on waits for the user's confirmation
                    AutoReloadFragment.this.showLowBalanceDialog();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);

        // A payment method returned to this fragment with request code 11301 or 11401 is applied
        // in onActivityResult.
        View paymentDefaultBg = b.insuranceDivider;
        Intrinsics.checkNotNullExpressionValue(paymentDefaultBg, "paymentDefaultBg");
        ViewKt.setOnDebouncedClickListener$default(paymentDefaultBg, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PaymentMethodsActivity.Companion.start(AutoReloadFragment.this);
                return Unit.INSTANCE;
            }
        }, 1, null);

        View paymentMethodsBg = b.totalDivider;
        Intrinsics.checkNotNullExpressionValue(paymentMethodsBg, "paymentMethodsBg");
        ViewKt.setOnDebouncedClickListener$default(paymentMethodsBg, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");

                AddPaymentMethodActivity.Companion.startFromFragment(AutoReloadFragment.this);
                return Unit.INSTANCE;
            }
        }, 1, null);


        View boltBucksBg = b.coinDivider;
        Intrinsics.checkNotNullExpressionValue(boltBucksBg, "boltBucksBg");
        ViewKt.setOnDebouncedClickListener$default(boltBucksBg, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ((TopUpViewModel) AutoReloadFragment.this.getViewModel()).openFeatureBucks();
                return Unit.INSTANCE;
            }
        }, 1, null);

        MaterialButton continueWith = b.triggerButton;
        Intrinsics.checkNotNullExpressionValue(continueWith, "continueWith");
        // Submission passes no arguments, so whatever amount and method it uses come from state
        // the view model already holds.
        ViewKt.setOnDebouncedClickListener$default(continueWith, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ((TopUpViewModel) AutoReloadFragment.this.getViewModel()).submitTopUp();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }


    /**
     * Shows the chosen payment method. The same display name fills both the method label and the
     * continue button text, the brand icon is set, and the method group and continue button are
     * made visible.
     */
    private void showPaymentMethod(PaymentMethodDto method) {
        TopUpBinding b = (TopUpBinding) getBinding();

        String displayName = TransactionMappingKt.displayName(method);

        TextView paymentDefaultText = b.insuranceLabel;
        Intrinsics.checkNotNullExpressionValue(paymentDefaultText, "paymentDefaultText");
        paymentDefaultText.setText(displayName);

        b.insuranceIcon.setImageResource(TransactionMappingKt.brandIconId(method));

        Group paymentDefaultGroup = b.insuranceSection;
        Intrinsics.checkNotNullExpressionValue(paymentDefaultGroup, "paymentDefaultGroup");
        ViewKt.makeVisible(paymentDefaultGroup);

        Button payNowBtn = b.triggerButton;
        Intrinsics.checkNotNullExpressionValue(payNowBtn, "continueWith");
        payNowBtn.setText(getString(StringIds.CONTINUE_WITH_PAYMENT, displayName));

        MaterialButton continueWith2 = b.triggerButton;
        Intrinsics.checkNotNullExpressionValue(continueWith2, "continueWith");
        ViewKt.makeVisible(continueWith2);
    }


    /**
     * Handles a tap on an amount button. A tap on the button that is already selected returns
     * early, so the view model is not asked to store the same amount again.
     */
    private void selectTopUp(TopUpButton button) {
        if (Intrinsics.areEqual(selectedButton, button)) {

            return;
        }

        TopUpButton previous = selectedButton;
        if (previous != null) {
            deselectButton(previous);
        }
        selectButton(button);
        // The local highlight moves before the view model call; if storing the amount fails,
        // showError calls syncSelectedAmount to move it back.
        selectedButton = button;

        ((TopUpViewModel) getViewModel()).selectTopUpAmount(indexOfButton(button));
    }


    /**
     * Fills the three amount buttons in order from items. items.get is called for indexes 0, 1 and
     * 2, so a list shorter than three throws IndexOutOfBoundsException, and entries after the
     * third are never shown.
     */
    private void bindAmountButtons(List<TopUpItem> items) {
        TopUpBinding b = (TopUpBinding) getBinding();
        List<TopUpButton> buttons = CollectionsKt.listOf(b.firstTopUpButton, b.secondTopUpButton, b.thirdTopUpButton);

        int index = 0;
        for (Object element : buttons) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            TopUpButton button = (TopUpButton) element;
            TopUpItem item = items.get(index);
            PlanTag tag = PlanTag.companion.findByLabel(item.getLabelCode());

            // A label code with no matching PlanTag clears the header text and hides the header.
            Integer tagStringId = tag != null ? tag.getLabelRes() : null;
            button.setHeaderText(tagStringId != null ? getString(tagStringId.intValue()) : null);
            button.setHeaderVisible(tagStringId != null);

            button.setAmountText(formatAmount(item.getAmount()));

            String footerText = null;
            // Footer rules: a null bonus hides the footer, 0 uses the dedicated zero-bonus string,
            // and any other value, say 10, is passed as 10 into the percent string.
            Integer bonusPercent = item.getBonusPercent();
            if (bonusPercent != null) {
                footerText = bonusPercent.intValue() == 0
                        ? getString(StringIds.BONUS_ZERO)
                        : getString(StringIds.BONUS_PERCENT, item.getBonusPercent());
            }
            button.setFooterText(footerText);
            button.setFooterVisible(item.getBonusPercent() != null);

            index++;
        }
    }


    /**
     * Shown when auto-reload is switched off; it only informs and has no callback attached.
     */
    private void showDefaultSourceDialog() {
        InfoDialog.Companion companion = InfoDialog.Companion;
        String title = getString(StringIds.DEFAULT_SOURCE_TITLE);
        String message = getString(StringIds.DEFAULT_SOURCE_MESSAGE);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.if_to\u2026ll_charge_default_source)");
        showDialogFragment(companion.newInstance(title, message), companion.getDialogTag());
    }


    /**
     * Asks before auto-reload is turned on. The message embeds the view model's top-up amount,
     * formatted as money and read as 0 when unset. Only the confirm action changes state, so
     * declining leaves auto-reload off and the screen unchanged.
     */
    private void showLowBalanceDialog() {
        Integer minBalanceCents = ((TopUpViewModel) getViewModel()).getTopUpAmount().getValue();
        if (minBalanceCents == null) minBalanceCents = 0;
        Intrinsics.checkNotNullExpressionValue(minBalanceCents, "(viewModel.minimumBalance.value ?: 0)");

        String balanceText = CurrencyKt.formatCentsAsMoney$default(minBalanceCents, null, 1, null);


        ConfirmationDialog.Factory companion = ConfirmationDialog.FACTORY;
        String title = getString(StringIds.LOW_BALANCE_TITLE);
        String message = getString(StringIds.LOW_BALANCE_MESSAGE, balanceText);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.if_yo\u2026ess_than, minimumBalance)");

        ConfirmationDialog dialog = companion.newInstance(
                title,
                message,
                StringIds.LOW_BALANCE_CONFIRM,
                StringIds.LOW_BALANCE_CANCEL
        );
        dialog.setConfirmAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Updates the screen first and then the view model, the same order used when
                // switching off.
                AutoReloadFragment.this.updateAutoReloadState(true);
                ((TopUpViewModel) AutoReloadFragment.this.getViewModel()).setAutoRefill(true);
                return Unit.INSTANCE;
            }
        });
        showDialogFragment(dialog, companion.getTag());
    }


    /**
     * Reports a completed top-up outside TOP_UP mode, with amountAdded formatted as money.
     * Confirming the dialog calls onDismiss on the view model; no other dialog callback is set
     * here.
     */
    private void showAmountAddedDialog(int amountAdded) {
        InfoDialog.Companion companion = InfoDialog.Companion;
        String title = getString(StringIds.AMOUNT_ADDED_TITLE);
        String message = getString(StringIds.AMOUNT_ADDED_MESSAGE, CurrencyKt.formatCentsAsMoney$default(amountAdded, null, 1, null));
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_s\u2026unt.formatCentsAsMoney())");
        InfoDialog dialog = companion.newInstance(title, message);
        dialog.setOnConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ((TopUpViewModel) AutoReloadFragment.this.getViewModel()).onDismiss();
                return Unit.INSTANCE;
            }
        });
        showDialogFragment(dialog, companion.getDialogTag());
    }


    /**
     * Maps 0, 1 and 2 to the three amount buttons; every other index, including -1 for undefined,
     * maps to null.
     */
    private TopUpButton getButtonForIndex(int index) {
        if (index == 0) {
            return ((TopUpBinding) getBinding()).firstTopUpButton;
        } else if (index == 1) {
            return ((TopUpBinding) getBinding()).secondTopUpButton;
        } else if (index != 2) {
            return null;
        } else {
            return ((TopUpBinding) getBinding()).thirdTopUpButton;
        }
    }


    /**
     * The base class presents the error first, then the screen is repaired by failure type. A
     * rejected amount or auto-reload update puts the view back to the view model's values. A
     * failure to load payment methods finishes the host activity, if one is attached.
     */
    @Override
    protected void showError(ResponseException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.showError(e);
        if (e instanceof UpdateAutoRefillAmountException) {
            syncSelectedAmount();
        } else if (e instanceof UpdateAutoReloadException) {
            syncAutoReloadState();
        } else if (e instanceof LoadPaymentMethodsException) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void observeViewModel() {
        // Each observer below is registered against getViewLifecycleOwner(), which ties it to the
        // current view rather than to the fragment.
        TopUpBinding b = (TopUpBinding) getBinding();
        super.observeViewModel();
        

        LiveData<String> methodNameData = ((TopUpViewModel) getViewModel()).getMethodName();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(methodNameData, viewLifecycleOwner, (String envName) -> {
            TextView currencyTextView = b.fiatCurrency;
            Intrinsics.checkNotNullExpressionValue(currencyTextView, "currencyTextView");
            currencyTextView.setText(envName);
            return Unit.INSTANCE;
        });
        LiveData<Integer> balanceData = ((TopUpViewModel) getViewModel()).getBalance();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(balanceData, viewLifecycleOwner2, (Integer balanceCents) -> {
            TextView balanceTextView = b.fiatAmount;
            Intrinsics.checkNotNullExpressionValue(balanceTextView, "balanceTextView");
            Intrinsics.checkNotNullExpressionValue(balanceCents, "balance");
            // The balance goes to formatIntCentsAsAmount as cents with an empty second argument;
            // the currency name reaches fiatCurrency separately through the method-name observer
            // above.
            balanceTextView.setText(CurrencyKt.formatIntCentsAsAmount(balanceCents.intValue(), ""));
            
            View getStartedLabel = b.coinCaption;
            Intrinsics.checkNotNullExpressionValue(getStartedLabel, "getStartedLabel");
            // A zero balance shows coinCaption and hides infoOverview (0 is View.VISIBLE, 8 is
            // View.GONE); any other balance, a negative one included, does the reverse.
            getStartedLabel.setVisibility(balanceCents.intValue() == 0 ? 0 : 8);
            View currentBalanceLabel = b.infoOverview;
            Intrinsics.checkNotNullExpressionValue(currentBalanceLabel, "currentBalanceLabel");
            currentBalanceLabel.setVisibility(balanceCents.intValue() == 0 ? 8 : 0);
            return Unit.INSTANCE;
        });
        LiveData<List<TopUpItem>> topUpAmountsData = ((TopUpViewModel) getViewModel()).getTopUpAmounts();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        // Each new amount list rewrites all three buttons' texts but leaves the current selection
        // as it is.
        LiveDataExtensionsKt.safeObserve(topUpAmountsData, viewLifecycleOwner3, (List<TopUpItem> topUpAmounts) -> {
            Intrinsics.checkNotNullExpressionValue(topUpAmounts, "items");
            bindAmountButtons(topUpAmounts);
            return Unit.INSTANCE;
        });
        LiveData<Boolean> autoReloadEnabledData = ((TopUpViewModel) getViewModel()).getAutoRefillEnabled();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        // Keeps the icon and info text in step with the view model's flag, including after a local
        // change is confirmed or rolled back.
        LiveDataExtensionsKt.safeObserve(autoReloadEnabledData, viewLifecycleOwner4, (Boolean isEnabled) -> {
            Intrinsics.checkNotNullExpressionValue(isEnabled, "enabled");
            updateAutoReloadState(isEnabled);
            return Unit.INSTANCE;
        });
        LiveData<Integer> lastSelectedData = ((TopUpViewModel) getViewModel()).getSelectedAmountIndex();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(lastSelectedData, viewLifecycleOwner5, (Integer lastSelected) -> {
            // Only restores the selection when none has been made yet
            if (AutoReloadFragment.this.selectedButton == null) {
                Intrinsics.checkNotNullExpressionValue(lastSelected, "index");
                // An out-of-range index leaves selectedButton null, so a later value can still
                // restore a selection. Once a button is set, later index values are ignored here
                // and user taps drive the selection.
                AutoReloadFragment.this.selectedButton = AutoReloadFragment.this.getButtonForIndex(lastSelected.intValue());
                TopUpButton topUpButton = AutoReloadFragment.this.selectedButton;
                if (topUpButton != null) {
                    selectButton(topUpButton);
                }
            }
            return Unit.INSTANCE;
        });
        LiveData<PaymentMethodDto> selectedPaymentData = ((TopUpViewModel) getViewModel()).getSelectedPaymentMethod();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "viewLifecycleOwner");
        // Every emitted method refreshes the label, the icon and the continue button text.
        LiveDataExtensionsKt.safeObserve(selectedPaymentData, viewLifecycleOwner6, (PaymentMethodDto paymentMethod) -> {
            Intrinsics.checkNotNullExpressionValue(paymentMethod, "method");
            showPaymentMethod(paymentMethod);
            return Unit.INSTANCE;
        });
        LiveData<Integer> boltBucksData = ((TopUpViewModel) getViewModel()).getBonusBalance();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner7, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(boltBucksData, viewLifecycleOwner7, (Integer boltBucks) -> {
            TextView boltBucksTextView = b.infoText;
            Intrinsics.checkNotNullExpressionValue(boltBucksTextView, "boltBucksTextView");
            Object[] objArr = new Object[1];
            Intrinsics.checkNotNullExpressionValue(boltBucks, "bucks");
            // The bonus balance is formatted as money and passed as the only argument of the
            // bonus-balance string.
            objArr[0] = CurrencyKt.formatCentsAsMoney$default(boltBucks, null, 1, null);
            boltBucksTextView.setText(getString(StringIds.BOLT_BUCKS_FORMAT, objArr));
            return Unit.INSTANCE;
        });
        SingleLiveEvent<Integer> amountAddedData = ((TopUpViewModel) getViewModel()).getPendingTopUpAmount();
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner8, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(amountAddedData, viewLifecycleOwner8, (Integer amountAdded) -> {
            // In TOP_UP mode the completion goes straight to onDoneClicked with no dialog; in any
            // other mode, null included, the amount-added dialog is shown first.
            if (AutoReloadFragment.this.prepaidMode == PrepaidActivity.PrepaidMode.TOP_UP) {
                ((TopUpViewModel) AutoReloadFragment.this.getViewModel()).onDoneClicked();
            } else {
                Intrinsics.checkNotNullExpressionValue(amountAdded, "amountAdded");
                AutoReloadFragment.this.showAmountAddedDialog(amountAdded);
            }
            return Unit.INSTANCE;
        });
    }


    /**
     * Shows the nested toolbar only in TOP_UP mode and sets it to GONE otherwise. It reads
     * prepaidMode, so it must run after onCreate has parsed the arguments, as it does from
     * onViewCreated.
     */
    public void updateToolbarVisibility() {
        View toolbar = ((TopUpBinding) getBinding()).summaryBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "b.toolbarLayout.toolbar");
        if (prepaidMode == PrepaidActivity.PrepaidMode.TOP_UP) {
            toolbar.setVisibility(0);
        } else {
            toolbar.setVisibility(8);
        }
    }


    @Override
    public TopUpBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TopUpBinding bind = TopUpBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentPrepaidBinding.bind(view)");
        return bind;
    }

    @Override
    public int getIconRes() {
        return ResourceIds.SCREEN_ICON;
    }

    /**
     * An empty title is returned, so the base class gets no title text for this screen.
     */
    @Override
    public String getTitle() {
        return "";
    }


    /**
     * Public, so it can repaint the auto-reload row from outside the observers. It picks the on or
     * off icon and info string and embeds the view model's top-up amount, formatted as money and
     * read as 0 when unset. It never changes the view model's flag.
     */
    public void updateAutoReloadState(boolean isEnabled) {
        ((TopUpBinding) getBinding()).fiatIcon.setImageResource(isEnabled ? ResourceIds.ICON_ON : ResourceIds.ICON_OFF);

        Integer minBalanceCents = ((TopUpViewModel) getViewModel()).getTopUpAmount().getValue();
        if (minBalanceCents == null) minBalanceCents = 0;
        Intrinsics.checkNotNullExpressionValue(minBalanceCents, "(viewModel.minimumBalance.value ?: 0)");
        String balanceText = CurrencyKt.formatCentsAsMoney$default(minBalanceCents, null, 1, null);

        int infoRes = isEnabled ? StringIds.AUTO_RELOAD_ON_INFO : StringIds.AUTO_RELOAD_OFF_INFO;
        TextView balanceAutoReloadInfo = ((TopUpBinding) getBinding()).fiatLabel;
        Intrinsics.checkNotNullExpressionValue(balanceAutoReloadInfo, "b.balanceAutoReloadInfo");
        balanceAutoReloadInfo.setText(getString(infoRes, balanceText));
    }


    /**
     * Reports the PREPAID screen constant to the base class through this override.
     */
    @Override
    protected AppScreen getPendingMessage() {
        return this.screen;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode -1, Activity.RESULT_OK, is handled; any other result is ignored after
        // the base call.
        if (resultCode != -1) {

            return;
        }
        // Request code 10601 refreshes the bonus balance and sets the host activity's own result
        // to RESULT_OK, so that activity reports success when it finishes.
        if (requestCode == 10601) {

            ((TopUpViewModel) getViewModel()).refreshRideBucks();

            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
        } else if ((requestCode == 11301 || requestCode == 11401) && data != null) {

            // Request codes 11301 and 11401 carry the method in the KEY_PAYMENT_METHOD extra. Null
            // data or a missing extra is ignored. A present extra is cast to PaymentMethodDto,
            // which throws ClassCastException if it holds another type.
            Serializable paymentMethod = data.getSerializableExtra("KEY_PAYMENT_METHOD");
            if (paymentMethod != null) {
                ((TopUpViewModel) getViewModel()).selectPaymentMethod((PaymentMethodDto) paymentMethod);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the options menu.
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        Serializable serializable = null;
        // A missing argument bundle, a missing key or a value of another type leaves prepaidMode
        // null instead of failing.
        Serializable modeExtra = arguments != null ? arguments.getSerializable("KEY_PREPAID_MODE") : null;
        if (modeExtra instanceof PrepaidActivity.PrepaidMode) {
            serializable = modeExtra;
        }
        this.prepaidMode = (PrepaidActivity.PrepaidMode) serializable;
    }


    @Override
    public void onDestroyView() {
        // Dropping the reference keeps a recreated view from holding a button of the old
        // hierarchy, and it lets the selected-index observer restore the highlight on the new
        // view.
        this.selectedButton = null;
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Base setup runs first, then the toolbar uses the prepaidMode set in onCreate, and then
        // the listeners are attached to this view's bound buttons and tap targets.
        super.onViewCreated(view, savedInstanceState);
        updateToolbarVisibility();
        bindClickListeners();
    }


    /**
     * Empty holder behind the static companion field; the public constructor that takes a
     * DefaultConstructorMarker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
