/*
 * Drives a package checkout or subscription-management screen from a PackageViewModel. onCreate
 * reads the PackagesMode from the arguments (VIEW when absent), passes it and the package id to
 * the view model, and postpones the shared-element enter transition. onViewCreated sets the
 * transition name, the mode-dependent labels and the click listeners, then starts that transition.
 * observeViewModel links the view model's LiveData to the bound views and turns one-shot events
 * into dialogs. The mode decides whether confirming the action button calls cancelSubscription or
 * buyPackage, and Factory builds the argument bundle that onCreate and setupTopLabel read back.
 */
package com.fentetix.payment.presentation.packages.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionInflater;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.core.presentation.widget.BoltTextView;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.methods.PaymentMethodsActivity;
import com.fentetix.payment.presentation.packages.PackagesFragment;
import com.fentetix.payment.presentation.packages.PackagesMode;
import com.fentetix.payment.presentation.widget.TitledHorizontalRow;

import analytics.AppScreen;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoDialog;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.ext.CurrencyKt;
import app.ui.ext.ViewKt;
import app.resources.ids3.LayoutIds;
import app.common.payment.ResourceIds;
import app.resources.ids3.StringIds;
import app.resources.ids3.ViewIds;
import app.ui.binding5.CheckoutBinding;
import app.ui.binding5.InputFormBinding;
import app.ui.binding5.InputWithFabBinding;
import app.util.mapping.TextViewExtensionsKt;
import app.util.mapping.TransactionMappingKt;
import app.ui.rowdata.RowData;
import app.extensions.LiveDataExtensionsKt;

import java.io.Serializable;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Package details screen:
 * - Package header, price and description
 * - Payment method rows
 * - Optional e-mail verification and access code input
 * - Action button → confirm dialog → buy or cancel the subscription
 */
public final class PackageDetailsFragment
        extends ViewModelFragment<PackageViewModel, CheckoutBinding> {

    /**
     * Shared factory instance, built through the marker constructor because the no-argument one is
     * private; callers use it to get a fragment with its arguments already set.
     */
    public static final Factory Companion = new Factory(null);

    /** Watcher on the e-mail verification input. */
    private TextWatcher emailWatcher;
    /**
     * Kept so onDestroyView can detach it from the access code input, as emailWatcher is detached
     * from the e-mail input.
     */
    private TextWatcher accessCodeWatcher;

    /** Current screen mode; VIEW unless the arguments say otherwise. */
    private PackagesMode packagesMode = PackagesMode.VIEW;

    /**
     * Fixed value that getPendingMessage hands to the base class; it never changes per instance.
     */
    private final AppScreen screen = AppScreen.PACKAGE_DETAILS;

    /**
     * The layout id goes to the base class, which inflates it; the views are then bound through
     * inflateBinding.
     */
    public PackageDetailsFragment() {
        super(LayoutIds.fragment_package_details);
    }

    /**
     * Registers one observer per package field, each tied to the view lifecycle owner, so updates
     * stop once the view is destroyed and a new view registers fresh observers.
     */
    private final void observeDetails() {
        PackageViewModel viewModel = getViewModel();

        viewModel.getPackageSubtitle().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                CheckoutBinding binding = getBinding();
                TextView header = binding.discountRow.packageHeader;
                Intrinsics.checkNotNullExpressionValue(header, "b.packageItem.packageHeader");
                // showHideText receives the raw value, which may be null, and decides from it
                // whether the header is shown.
                TextViewExtensionsKt.showHideText(header, value);
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.getPackageTitle0(), getViewLifecycleOwner(), new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String title) {
                // Throws if a null title reaches this callback, so the view model must not post
                // null here.
                Intrinsics.checkNotNullParameter(title, "title");
                CheckoutBinding binding = getBinding();
                TextView packageTitle = binding.discountRow.packageTitle;
                Intrinsics.checkNotNullExpressionValue(packageTitle, "b.packageItem.packageTitle");
                packageTitle.setText(title);
                return Unit.INSTANCE;
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.getPackageDescription0(), getViewLifecycleOwner(), new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String subTitle) {
                Intrinsics.checkNotNullParameter(subTitle, "subTitle");
                CheckoutBinding binding = getBinding();
                TextView packageSubTitle = binding.discountRow.packageSubTitle;
                Intrinsics.checkNotNullExpressionValue(packageSubTitle, "b.packageItem.packageSubTitle");
                packageSubTitle.setText(subTitle);
                return Unit.INSTANCE;
            }
        });

        viewModel.getPriceText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                CheckoutBinding binding = getBinding();
                TextView originalPrice = binding.discountRow.packageOriginalPrice;
                Intrinsics.checkNotNullExpressionValue(originalPrice, "b.packageItem.packageOriginalPrice");
                // The original price line is driven separately from the formatted price below, so
                // each one can be shown or hidden by its own value.
                TextViewExtensionsKt.showHideText(originalPrice, value);
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.getFormattedPrice(), getViewLifecycleOwner(), new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String value) {
                CheckoutBinding binding = getBinding();
                TextView packagePrice = binding.discountRow.packagePrice;
                Intrinsics.checkNotNullExpressionValue(packagePrice, "b.packageItem.packagePrice");
                packagePrice.setText(value);
                return Unit.INSTANCE;
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.isSubscriptionEligible(), getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean visible) {
                Object obj;
                CheckoutBinding binding = getBinding();
                View packageTax = binding.discountRow.packageTax;
                Intrinsics.checkNotNullExpressionValue(packageTax, "b.packageItem.packageTax");
                // Unboxes the Boolean: true gives View.VISIBLE (0) and false gives View.GONE (8).
                if (visible) {
                    obj = 0;
                } else {
                    obj = 8;
                }
                packageTax.setVisibility(((Integer) obj).intValue());
                return Unit.INSTANCE;
            }
        });

        viewModel.getValidityText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                CheckoutBinding binding = getBinding();
                TextView packageDiscount = binding.discountRow.packageDiscount;
                Intrinsics.checkNotNullExpressionValue(packageDiscount, "b.packageItem.packageDiscount");
                TextViewExtensionsKt.showHideText(packageDiscount, value);
            }
        });

        viewModel.getUsagePercentText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                CheckoutBinding binding = getBinding();
                TextView detailsView = binding.promoView;
                Intrinsics.checkNotNullExpressionValue(detailsView, "b.packageDetails");
                detailsView.setText(value);
                CheckoutBinding binding2 = getBinding();
                View detailsGroup = binding2.promoGroup;
                Intrinsics.checkNotNullExpressionValue(detailsGroup, "b.packageDetailsGroup");
                // Null, empty or whitespace-only text counts as blank. For example, "  " hides the
                // whole group, while "40%" shows it with that text.
                boolean isBlank = (value == null || StringsKt.isBlank(value)) ? true : false;
                // This group's visibility is also set by mode in setupTopLabel, so whichever of
                // the two runs last decides what the user sees.
                detailsGroup.setVisibility(isBlank ? 8 : 0);
            }
        });

        viewModel.getPackageTermsUrl().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                // The terms link is only ever made visible here. A later blank URL leaves it in
                // whatever state it is already in.
                if (!((value == null || StringsKt.isBlank(value)) ? true : false)) {
                    CheckoutBinding binding = getBinding();
                    TextView couponView = binding.couponView;
                    Intrinsics.checkNotNullExpressionValue(couponView, "b.packageTerms");
                    ViewKt.makeVisible(couponView);
                }
            }
        });
    }

    /**
     * Observes the package verification label and the e-mail domains hint.
     */
    private final void observeVerification() {
        PackageViewModel viewModel = getViewModel();

        // Verification label text
        viewModel.getHintText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                CheckoutBinding binding = getBinding();
                TextView packageVerification = binding.discountRow.packageVerification;
                Intrinsics.checkNotNullExpressionValue(packageVerification, "b.packageItem.packageVerification");
                TextViewExtensionsKt.showHideText(packageVerification, value);
            }
        });

        // End icon of the verification label
        LiveDataExtensionsKt.safeObserve(viewModel.getProgressVisibility(), getViewLifecycleOwner(), new Function1<Integer, Unit>() {
            @Override
            public final Unit invoke(Integer iconRes) {
                CheckoutBinding binding = getBinding();
                // The value becomes the end drawable; with
                // setCompoundDrawablesWithIntrinsicBounds, a resource id of 0 means no drawable in
                // that position.
                binding.discountRow.packageVerification.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
                return Unit.INSTANCE;
            }
        });

        // E-mail domains hint
        viewModel.getSummaryText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                CheckoutBinding binding = getBinding();
                MaterialTextView domainsText = binding.taxRow.labelText;
                Intrinsics.checkNotNullExpressionValue(domainsText, "b.emailVerificationLayout.domainsTv");
                TextViewExtensionsKt.showHideText(domainsText, value);
            }
        });
    }

    /**
     * Applies the transition name from the arguments and the mode-dependent header state. It runs
     * in onViewCreated before startPostponedEnterTransition, so the shared element has its name
     * before the transition is released.
     */
    private final void setupTopLabel() {
        String transitionName;
        CheckoutBinding binding = getBinding();
        View view = getView();
        // Without a root view or a package_item view the transition name is skipped, but the
        // labels below are still set.
        if (view != null) {
            View packagesHeader = view.findViewById(ViewIds.package_item);
            if (packagesHeader != null) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    // Null when the factory received no transition name, which leaves the view
                    // without a shared-element name.
                    transitionName = arguments.getString("KEY_TRANSITION_NAME");
                } else {
                    transitionName = null;
                }
                packagesHeader.setTransitionName(transitionName);
            }
        }
        
        TextView topLabel = binding.balanceView;
        Intrinsics.checkNotNullExpressionValue(topLabel, "packageTopLabel");
        // VIEW mode labels the package as the user's own; any other mode labels it as the selected
        // one.
        topLabel.setText(getString(isViewMode2() ? StringIds.your_package : StringIds.selected_package));
        
        View changePlanButton = binding.applyButton;
        Intrinsics.checkNotNullExpressionValue(changePlanButton, "packageChangePlan");
        // Changing plan is offered only in VIEW mode, and the details group gets the opposite
        // visibility.
        changePlanButton.setVisibility(isViewMode2() ? 0 : 8);
        
        View detailsGroup = binding.promoGroup;
        Intrinsics.checkNotNullExpressionValue(detailsGroup, "packageDetailsGroup");
        detailsGroup.setVisibility(!isViewMode2() ? 0 : 8);
    }

    /**
     * Wires every tap and text-change handler on the bound views. Each click goes through the
     * debounced listener helper, so rapid repeated taps are collapsed before they reach the view
     * model or start an activity.
     */
    private final void setupClickListeners() {
        TextView termsView = getBinding().couponView;
        Intrinsics.checkNotNullExpressionValue(termsView, "b.packageTerms");
        ViewKt.setOnDebouncedClickListener$default(termsView, 0L, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PackageDetailsFragment.this.getViewModel().openTerms();
                return Unit.INSTANCE;
            }
        }, 1, null);

        MaterialButton changePlanButton = getBinding().applyButton;
        Intrinsics.checkNotNullExpressionValue(changePlanButton, "b.packageChangePlan");
        ViewKt.setOnDebouncedClickListener$default(changePlanButton, 0L, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Opens the package list screen, so the user can pick a different plan from there.
                PackageDetailsFragment.this.openFragment(new PackagesFragment(), true, null, null);
                return Unit.INSTANCE;
            }
        }, 1, null);

        TitledHorizontalRow paymentDefaultRow = getBinding().deliveryRow;
        Intrinsics.checkNotNullExpressionValue(paymentDefaultRow, "b.paymentDefaultRow");
        ViewKt.setOnDebouncedClickListener$default(paymentDefaultRow, 0L, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Lets the user pick another saved method; onActivityResult turns a returned
                // KEY_PAYMENT_METHOD into a selectPaymentMethod call.
                PaymentMethodsActivity.Companion.start(PackageDetailsFragment.this);
                return Unit.INSTANCE;
            }
        }, 1, null);

        TitledHorizontalRow paymentMethodsRow = getBinding().tipRow;
        Intrinsics.checkNotNullExpressionValue(paymentMethodsRow, "b.paymentMethodsRow");
        ViewKt.setOnDebouncedClickListener$default(paymentMethodsRow, 0L, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Starts the add-card flow. The same start is also triggered by the
                // getMessageResIdEvent observer.
                AddPaymentMethodActivity.Companion.startFromFragment(PackageDetailsFragment.this);
                return Unit.INSTANCE;
            }
        }, 1, null);

        MaterialButton actionButton = getBinding().payButton;
        Intrinsics.checkNotNullExpressionValue(actionButton, "b.actionButton");
        ViewKt.setOnDebouncedClickListener$default(actionButton, 0L, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // No purchase or cancellation happens on this tap; the view model is only called
                // after the user confirms the dialog.
                buildSubscriptionSheet();
                return Unit.INSTANCE;
            }
        }, 1, null);

        InputWithFabBinding emailLayout = getBinding().taxRow;
        final TextView emailInput = emailLayout.inputField;
        Intrinsics.checkNotNullExpressionValue(emailInput, "emailEt");
        TextWatcher emailTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Validates on every edit. The continue button's enabled state is set separately
                // by the getEmailValid observer in observeViewModel, not here.
                getViewModel().validateEmail(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        };
        emailInput.addTextChangedListener(emailTextWatcher);
        // Stored so onDestroyView can remove it. Without this, the listener would stay attached to
        // the destroyed view's input and keep calling into the fragment.
        emailWatcher = emailTextWatcher;
        FloatingActionButton emailContinueButton = emailLayout.fab;
        Intrinsics.checkNotNullExpressionValue(emailContinueButton, "emailContinueBtn");
        ViewKt.setOnDebouncedClickListener$default(emailContinueButton, 0L, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Sends the e-mail text as typed, without trimming, unlike the access code below.
                getViewModel().sendEmailVerificationCode(String.valueOf(emailInput.getText()));
                return Unit.INSTANCE;
            }
        }, 1, null);

        final InputFormBinding accessCodeLayout = getBinding().summaryRow;
        final TextView accessCodeInput = accessCodeLayout.inputField;
        Intrinsics.checkNotNullExpressionValue(accessCodeInput, "accessCodeEt");
        TextWatcher accessCodeTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ImageButton continueButton = accessCodeLayout.fab;
                Intrinsics.checkNotNullExpressionValue(continueButton, "accessCodeContinueBtn");
                // Continue is enabled only for a non-blank code
                CharSequence trimmed = editable != null ? StringsKt.trim(editable) : null;
                // For example, "  " trims to length 0 and disables continue, while " AB1 " trims
                // to "AB1" and enables it. A null editable also disables it.
                continueButton.setEnabled(!(trimmed == null || trimmed.length() == 0));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        };
        accessCodeInput.addTextChangedListener(accessCodeTextWatcher);
        accessCodeWatcher = accessCodeTextWatcher;
        FloatingActionButton accessCodeContinueButton = accessCodeLayout.fab;
        Intrinsics.checkNotNullExpressionValue(accessCodeContinueButton, "accessCodeContinueBtn");
        ViewKt.setOnDebouncedClickListener$default(accessCodeContinueButton, 0L, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Leading and trailing whitespace is stripped before unlocking, matching the check
                // that enables the button.
                getViewModel().unlockPackage(StringsKt.trim(String.valueOf(accessCodeInput.getText())).toString());
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * True only for PackagesMode.VIEW. packagesMode is resolved once in onCreate, so every caller
     * sees the same answer for the fragment's lifetime.
     */
    private final boolean isViewMode2() {
        return packagesMode == PackagesMode.VIEW;
    }

    /**
     * Shows the default payment row and fills its brand icon and display name from the method. The
     * view model's current selection reaches it through the getSelectedPaymentMethod observer.
     */
    private final TitledHorizontalRow fillPaymentRow(PaymentMethodDto method) {
        CheckoutBinding binding = getBinding();
        TitledHorizontalRow paymentDefaultRow = binding.deliveryRow;
        ViewKt.makeVisible(paymentDefaultRow);
        paymentDefaultRow.setStartIcon(TransactionMappingKt.brandIconId(method));
        paymentDefaultRow.setText(TransactionMappingKt.displayName(method));
        Intrinsics.checkNotNullExpressionValue(paymentDefaultRow, "with(b) {\n        paymen\u2026tchName()\n        }\n    }");
        return paymentDefaultRow;
    }

    /**
     * Shown when an access code unlock succeeds. The package title comes from the unlock event and
     * appears as the dialog's second text line.
     */
    private final void buildConfirmDialog(String packTitle) {
        InfoImageBorderedDialog.Builder builder = new InfoImageBorderedDialog.Builder();
        builder.setShowCloseIcon(true);
        builder.setTitle(getString(StringIds.access_code_applied_title));
        builder.setIconId(ResourceIds.access_code_icon);
        builder.setText(getString(StringIds.access_code_applied_text));
        builder.setText2(packTitle);
        builder.setPositiveButtonText(getString(StringIds.got_it));
        showDialogFragment(builder.build(), InfoImageBorderedDialog.Companion.getDialogTag());
    }

    /**
     * Builds the confirmation dialog for the action button. In VIEW mode it asks about cancelling;
     * otherwise it states the package title and the total price, and the chosen action runs only
     * when the user confirms.
     */
    private final void buildSubscriptionSheet() {
        String title = getString(isViewMode2() ? StringIds.cancel_subscription : StringIds.confirm_your_subscription);
        Intrinsics.checkNotNullExpressionValue(title, "getString(\n            i\u2026ur_subscription\n        )");

        String message;
        if (isViewMode2()) {
            message = getString(StringIds.cancel_subscription_message);
        } else {
            Integer tax;
            PackageViewModel viewModel = getViewModel();
            PackageDto selected = (PackageDto) viewModel.getSelectedPackage().getValue();
            // With no selected package, both price and tax fall back to 0, so the message shows a
            // formatted zero amount.
            int basePrice = selected != null ? selected.getPrice() : 0;
            // Total is price plus tax, with a null tax counted as 0. For example, price 1000 and
            // tax 200 give 1200, while price 1000 with a null tax gives 1000.
            int totalAmount = ((selected == null || (tax = selected.getTax()) == null) ? 0 : tax) + basePrice;
            int messageRes = StringIds.buy_package_message_tmpl;
            Object[] args = new Object[2];
            CheckoutBinding binding = getBinding();
            TextView titleView = binding.discountRow.packageTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "b.packageItem.packageTitle");
            // The title is read from the text currently shown in the package item, not from the
            // selected PackageDto.
            args[0] = titleView.getText();
            // Mask 1 tells the helper to use its default for the first optional parameter, passed
            // here as null.
            args[1] = CurrencyKt.formatIntAmount$default(totalAmount, null, 1, null);
            message = getString(messageRes, args);
        }

        Intrinsics.checkNotNullExpressionValue(message, "if (isViewMode()) {\n    \u2026)\n            )\n        }");
        
        // Mask 12 (4 + 8) makes the third and fourth parameters, passed as 0 and 0, take their
        // defaults; title and message are used as given.
        ConfirmationDialog dialog = ConfirmationDialog.Factory.newInstance$default(ConfirmationDialog.FACTORY,
                title, message, 0, 0, 12, null);

        dialog.setConfirmAction(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // The mode is checked again when the user confirms, but it cannot change after
                // onCreate, so the branch matches the dialog's text.
                if (isViewMode2()) {
                    getViewModel().cancelSubscription();
                } else {
                    getViewModel().buyPackage();
                }
                return Unit.INSTANCE;
            }
        });

        showDialogFragment(dialog, InfoDialog.Companion.getDialogTag());
    }

    /**
     * Shown after a purchase event. Confirming it reports success to the host activity and closes
     * it, ending the whole flow rather than only this fragment.
     */
    private final void buildActivatedDialog(String name) {
        InfoDialog.Companion companion = InfoDialog.Companion;
        String title = getString(StringIds.success_title);
        String message = getString(StringIds.you_successfully_activated_tmpl, name);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_s\u2026lly_activated_tmpl, name)");
        InfoDialog dialog = companion.newInstance(title, message);

        dialog.setOnConfirm(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                Activity activity = PackageDetailsFragment.this.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK. Each getActivity call is null-checked on its own,
                    // so a detached fragment skips both steps without failing.
                    activity.setResult(-1);
                }
                Activity activity2 = PackageDetailsFragment.this.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            }
        });

        showDialogFragment(dialog, companion.getDialogTag());
    }

    /**
     * Unlike the activation dialog, this one has no confirm action, so the user stays on the
     * screen after cancelling.
     */
    private final void buildCanceledDialog() {
        InfoDialog.Companion companion = InfoDialog.Companion;
        String title = getString(StringIds.success_title);
        String message = getString(StringIds.you_successfully_canceled_subscription);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_s\u2026ly_canceled_subscription)");
        InfoDialog dialog = companion.newInstance(title, message);
        showDialogFragment(dialog, companion.getDialogTag());
    }

    /**
     * Shows the shipping row and copies title, text, icon and value from the row data. It is only
     * called with a non-null row.
     */
    private final void bindSummaryRow(RowData row) {
        CheckoutBinding binding = getBinding();
        TitledHorizontalRow shippingRow = binding.shippingRow;
        ViewKt.makeVisible(shippingRow);
        shippingRow.setTitle(row.getTitle());
        shippingRow.setText(row.getText());
        shippingRow.setStartIcon(row.getIconId());
        shippingRow.setValue(row.getValue());
    }

    /**
     * Calls the base observers first, then the detail and verification groups, then the remaining
     * LiveData below. Every observer is bound to the view lifecycle owner.
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        observeDetails();
        observeVerification();

        PackageViewModel viewModel = getViewModel();

        LiveDataExtensionsKt.safeObserve(viewModel.getPaymentInfo(), getViewLifecycleOwner(), new Function1<RowData, Unit>() {
            @Override
            public final Unit invoke(RowData row) {
                // A null row leaves the previously bound summary row unchanged instead of hiding
                // it.
                if (row != null) {
                    bindSummaryRow(row);
                }
                return Unit.INSTANCE;
            }
        });

        viewModel.getErrorMessage0().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String value) {
                CheckoutBinding binding = getBinding();
                MaterialButton actionButton = binding.payButton;
                Intrinsics.checkNotNullExpressionValue(actionButton, "b.actionButton");
                // The error text goes onto the action button itself through showHideText,
                // replacing the button's label.
                TextViewExtensionsKt.showHideText(actionButton, value);
            }
        });

        viewModel.getSelectedPaymentMethod().observe(getViewLifecycleOwner(), new Observer<PaymentMethodDto>() {
            @Override
            public final void onChanged(PaymentMethodDto method) {
                // A null method keeps the default row as it was, but the add-method row below is
                // still made visible.
                if (method != null) {
                    fillPaymentRow(method);
                }
                CheckoutBinding binding = getBinding();
                TitledHorizontalRow paymentMethodsRow = binding.tipRow;
                Intrinsics.checkNotNullExpressionValue(paymentMethodsRow, "b.paymentMethodsRow");
                ViewKt.makeVisible(paymentMethodsRow);
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.getMessageResIdEvent(), getViewLifecycleOwner(), new Function1<Integer, Unit>() {
            @Override
            public final Unit invoke(Integer value) {
                // The Integer payload is ignored; any emission sends the user to add a payment
                // method.
                AddPaymentMethodActivity.Companion.startFromFragment(PackageDetailsFragment.this);
                return Unit.INSTANCE;
            }
        });

        // Tied to the view's lifecycle like the other observers here, so it is removed when the
        // view is destroyed.
        LiveDataExtensionsKt.safeObserve(viewModel.getPurchasedPackageEvent(), getViewLifecycleOwner(), new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String name) {
                buildActivatedDialog(name);
                return Unit.INSTANCE;
            }
        });

        // Also tied to the view's lifecycle. The Boolean payload is ignored, and any emission
        // shows the cancel confirmation.
        LiveDataExtensionsKt.safeObserve(viewModel.getCancelledEvent(), getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean value) {
                buildCanceledDialog();
                return Unit.INSTANCE;
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.isActive0(), getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean visible) {
                CheckoutBinding binding = getBinding();
                InputWithFabBinding emailLayout = binding.taxRow;
                Intrinsics.checkNotNullExpressionValue(emailLayout, "b.emailVerificationLayout");
                View root = emailLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "b.emailVerificationLayout.root");
                // Shows the e-mail verification block when the value is true and removes it from
                // layout (GONE) when it is false.
                root.setVisibility(visible ? 0 : 8);
                return Unit.INSTANCE;
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.getEmailValid(), getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean enabled) {
                CheckoutBinding binding = getBinding();
                ImageButton continueButton = binding.taxRow.fab;
                Intrinsics.checkNotNullExpressionValue(continueButton, "b.emailVerificationLayout.emailContinueBtn");
                // Throws on a null payload before setEnabled is called.
                Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
                continueButton.setEnabled(enabled.booleanValue());
                return Unit.INSTANCE;
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.isVisible0(), getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean visible) {
                CheckoutBinding binding = getBinding();
                InputFormBinding accessCodeLayout = binding.summaryRow;
                Intrinsics.checkNotNullExpressionValue(accessCodeLayout, "b.accessCodeLayout");
                View root = accessCodeLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "b.accessCodeLayout.root");
                // Shows the access code block on true and hides it (GONE) on false, independently
                // of the e-mail block.
                root.setVisibility(visible ? 0 : 8);
                return Unit.INSTANCE;
            }
        });

        LiveDataExtensionsKt.safeObserve(viewModel.getUnlockEvent(), getViewLifecycleOwner(), new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String packTitle) {
                // Throws if the unlock event carries a null title, so buildConfirmDialog never
                // receives null.
                Intrinsics.checkNotNullExpressionValue(packTitle, "packTitle");
                buildConfirmDialog(packTitle);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public CheckoutBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binds to the view the base class already inflated; no new view is created here.
        CheckoutBinding bind = CheckoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentPackageDetailsBinding.bind(view)");
        return bind;
    }

    /**
     * Returns a different resource id than the one given to the base constructor.
     */
    public int getLayoutId() {
        return ResourceIds.package_details;
    }

    @Override
    public String getTitle() {
        // VIEW mode titles the screen for managing a subscription; other modes use the confirm
        // title.
        String title = getString(isViewMode2() ? StringIds.subscription_management : StringIds.confirm);
        Intrinsics.checkNotNullExpressionValue(title, "getString(if (isViewMode\u2026nt else R.string.confirm)");
        return title;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return screen;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        PaymentMethodDto paymentMethodDto;
        // The super call runs first, and then only RESULT_OK (-1) results are handled; cancelled
        // results do nothing here.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            // 11301 and 11401 return a payment method, 12401 asks for a reload
            if (requestCode == 11301 || requestCode == 11401) {
                if (intent != null) {
                    // A missing intent or a missing extra gives null, and nothing is selected
                    // then. A present extra is cast directly to PaymentMethodDto.
                    Serializable serializableExtra = intent.getSerializableExtra("KEY_PAYMENT_METHOD");
                    if (serializableExtra != null) {
                        paymentMethodDto = (PaymentMethodDto) serializableExtra;
                    } else {
                        paymentMethodDto = null;
                    }
                } else {
                    paymentMethodDto = null;
                }
                PaymentMethodDto method = paymentMethodDto;
                if (method != null) {
                    getViewModel().selectPaymentMethod(method);
                    return;
                }
                return;
            } else if (requestCode == 12401) {
                // Reloads the screen's data through the view model; any other request code is
                // ignored.
                getViewModel().refresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Serializable serializable;
        super.onCreate(savedInstanceState);
        // Holds back the enter transition until onViewCreated has set the shared element's
        // transition name and calls startPostponedEnterTransition.
        postponeEnterTransition();
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // and the observers reattach to it.
        ViewModel viewModel = new ViewModelProvider(this).get(PackageViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026ilsViewModel::class.java)");
        setViewModel((PackageViewModel) viewModel);
        
        Bundle arguments = getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("KEY_PACKAGES_MODE");
        } else {
            serializable = null;
        }
        // A missing key or a value of another type gives null, which keeps the field's initial
        // VIEW. For example, arguments with no KEY_PACKAGES_MODE open the screen in VIEW mode.
        PackagesMode mode = (PackagesMode) (!(serializable instanceof PackagesMode) ? null : serializable);
        if (mode == null) {
            mode = packagesMode;
        }
        packagesMode = mode;
        
        // The mode is handed over before the load call, so it is already set when the package is
        // requested.
        getViewModel().setMode(packagesMode);
        
        Bundle arguments2 = getArguments();
        // The id is null only when there are no arguments. Bundle.getInt returns 0 for a missing
        // key or a stored null, so a factory call with a null packageId arrives here as 0, not
        // null.
        getViewModel().loadPackageOrCurrent(arguments2 != null ? Integer.valueOf(arguments2.getInt("KEY_PACKAGE_ID")) : null);
        
        // Uses the platform move transition for the shared element, which animates position and
        // size from the previous screen.
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
    }

    @Override
    public void onDestroyView() {
        // Both watchers are removed before super.onDestroyView, while the binding still refers to
        // the views being torn down.
        TextWatcher textWatcher = emailWatcher;
        if (textWatcher != null) {
            CheckoutBinding binding = getBinding();
            binding.taxRow.inputField.removeTextChangedListener(textWatcher);
        }
        TextWatcher textWatcher2 = accessCodeWatcher;
        if (textWatcher2 != null) {
            CheckoutBinding binding2 = getBinding();
            binding2.summaryRow.inputField.removeTextChangedListener(textWatcher2);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The top label setup runs before the listeners and before the transition starts, so the
        // named view and mode-dependent state are in place when it plays.
        setupTopLabel();
        setupClickListeners();
        startPostponedEnterTransition();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Only used to build the shared Companion instance; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker constructor_marker) {
            this();
        }

        /**
         * Bit 4 of the mask marks the third parameter as omitted. For example, with i = 4 the
         * transition name becomes null even if one was passed; with i = 0 it is used as given.
         */
        public static PackageDetailsFragment newInstance$default(Factory factor, PackagesMode packagesMode, Integer packageId, String transitionName, int i, Object object) {
            if ((i & 4) != 0) {
                transitionName = null;
            }

            return factor.newInstance(packagesMode, packageId, transitionName);
        }

        /**
         * mode must be non-null. packageId and transitionName may be null and are stored in the
         * bundle as null.
         */
        public final PackageDetailsFragment newInstance(PackagesMode mode, Integer packageId, String transitionName) {
            Intrinsics.checkNotNullParameter(mode, "mode");

            PackageDetailsFragment fragment = new PackageDetailsFragment();
            // The keys must match the ones onCreate and setupTopLabel read. A null packageId is
            // stored as null, which getInt later reads as 0.
            Bundle args = BundleKt.bundleOf(
                TuplesKt.to("KEY_PACKAGES_MODE", mode),
                TuplesKt.to("KEY_PACKAGE_ID", packageId),
                TuplesKt.to("KEY_TRANSITION_NAME", transitionName)
            );
            fragment.setArguments(args);
            return fragment;
        }
    }
}
