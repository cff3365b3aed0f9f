/*
 * Shows the saved card number and lets the user edit it, read how the payment works, or delete the
 * card. The fragment gets its ClipperCardAccountViewModel in onCreate and wires click listeners
 * once the view exists. User actions are forwarded to the view model. The view model answers
 * through two streams: the card-number LiveData refreshes the row, and the edit event opens an
 * input dialog prefilled with the current number. The delete and edit dialogs call back into the
 * view model, so every change to the card goes through it.
 */
package com.fentetix.payment.presentation.clipper.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textview.MaterialTextView;
import com.fentetix.payment.presentation.widget.TitledHorizontalRow;

import app.extensions.LiveDataExtensionsKt;
import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.EnterValueDialog;
import app.ui.ext.ViewKt;
import app.modules.payment.FragmentLayoutIds;
import app.resources.ids3.LayoutIds;
import app.resources.ids3.StringIds;
import app.modules.payment.databinding.FragmentClipperCardAccountBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClipperCardAccountFragment extends ViewModelFragment<ClipperCardAccountViewModel, FragmentClipperCardAccountBinding> {
    /**
     * Fixed to CLIPPER_CARD_ACCOUNT in the constructor and handed to the base class through
     * getPendingMessage.
     */
    private final AppScreen analyticsScreen;

    @Override
    protected AppScreen getPendingMessage() {
        return this.analyticsScreen;
    }

    public int getFragmentId() {
        return FragmentLayoutIds.clipperCardAccount;
    }

    @Override
    public String getTitle() {
        String string = getString(StringIds.clipperCardAccount);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clipper_card_account)");
        return string;
    }

    @Override
    public FragmentClipperCardAccountBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentClipperCardAccountBinding bind = FragmentClipperCardAccountBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentClipperCardAccountBinding.bind(view)");
        return bind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider scoped to this fragment returns the same instance after a
        // configuration change, so a recreated view reattaches to the loaded card state instead of
        // starting over.
        ViewModel viewModel = new ViewModelProvider(this).get(ClipperCardAccountViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026untViewModel::class.java)");
        setViewModel((ClipperCardAccountViewModel) viewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so that getBinding inside bindClickListeners already
        // refers to the inflated view.
        bindClickListeners();
    }

    public ClipperCardAccountFragment() {
        super(LayoutIds.fragmentClipperCardAccount);
        this.analyticsScreen = AppScreen.CLIPPER_CARD_ACCOUNT;
    }

    private final void bindClickListeners() {
        FragmentClipperCardAccountBinding binding = getBinding();
        TitledHorizontalRow titledHorizontalRow = binding.cardNumberRow;
        Intrinsics.checkNotNullExpressionValue(titledHorizontalRow, "cardNumberRow");
        // The 0L is only a placeholder: the mask 1 tells the call to use the extension's default
        // debounce interval. A debounced listener keeps a rapid double tap from asking for the
        // edit dialog twice.
        ViewKt.setOnDebouncedClickListener$default(titledHorizontalRow, 0L, it -> {
            ((ClipperCardAccountViewModel) getViewModel()).requestEditCardNumber();
            return Unit.INSTANCE;
        }, 1, (Object) null);
        MaterialTextView materialTextView = binding.howItWorksTv;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "howItWorksTv");
        // Tapping the how-it-works text calls launchPaymentAction rather than opening anything in
        // this fragment.
        ViewKt.setOnDebouncedClickListener$default(materialTextView, 0L, it -> {
            ((ClipperCardAccountViewModel) getViewModel()).launchPaymentAction();
            return Unit.INSTANCE;
        }, 1, (Object) null);
        MaterialTextView materialTextView2 = binding.deleteCardTv;
        Intrinsics.checkNotNullExpressionValue(materialTextView2, "deleteCardTv");
        ViewKt.setOnDebouncedClickListener$default(materialTextView2, 0L, it -> {
            // Deletion is not started here; it only runs after the user confirms in the dialog.
            showDeleteDialog();
            return Unit.INSTANCE;
        }, 1, (Object) null);
    }

    private final void showDeleteDialog() {
        ConfirmationDialog.Factory companion = ConfirmationDialog.FACTORY;
        String string = getString(StringIds.deleteCardTitle);
        String string2 = getString(StringIds.deleteCardMessage);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.once_\u2026ete_no_longer_tap_and_go)");
        // The title and message are string values, while the confirm and cancel labels are passed
        // as string resource ids.
        ConfirmationDialog newInstance = companion.newInstance(string, string2, StringIds.deleteCardConfirm, StringIds.cancel);
        // Only the confirm action is set, so cancelling just closes the dialog and leaves the card
        // in place.
        newInstance.setConfirmAction(() -> {
            ((ClipperCardAccountViewModel) getViewModel()).deleteCard();
            return Unit.INSTANCE;
        });
        showDialogFragment(newInstance, companion.getTag());
    }

    private final void showEditCardNumberDialog(String str) {
        EnterValueDialog.Companion companion = EnterValueDialog.Companion;
        String string = getString(StringIds.clipperCard);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clipper_card)");
        String string2 = getString(StringIds.editCardDescription);
        String string3 = getString(StringIds.accountNumber);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.account_number)");
        // The last argument is the initial value shown in the input, which is the number the view
        // model sent with the edit event and may be null if no card number has loaded yet.
        EnterValueDialog newInstance = companion.newInstance(string, string2, string3, str);
        // Only the view model's update is requested here; the row text changes later, when the
        // update succeeds and the card-number LiveData emits. The dialog is dismissed right away,
        // without waiting for that result.
        newInstance.setOnValueEntered((dialog, value) -> {
            ((ClipperCardAccountViewModel) getViewModel()).updateCardNumber((String) value);
            ((DialogFragment) dialog).dismiss();
            return Unit.INSTANCE;
        });
        showDialogFragment(newInstance, companion.getDialogTag());
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Fires on each value set on the LiveData, whether from the initial load or after a
        // successful update, and copies it into the row.
        LiveDataExtensionsKt.safeObserve(((ClipperCardAccountViewModel) getViewModel()).getCardNumberLiveData(), this, cardNumber -> {
            getBinding().cardNumberRow.setText((String) cardNumber);
            return Unit.INSTANCE;
        });
        // Each value sent through the event stream opens a new edit dialog prefilled with that
        // number.
        LiveDataExtensionsKt.safeObserve(((ClipperCardAccountViewModel) getViewModel()).getCardNumberEvent(), this, cardNumber -> {
            showEditCardNumberDialog((String) cardNumber);
            return Unit.INSTANCE;
        });
    }
}
