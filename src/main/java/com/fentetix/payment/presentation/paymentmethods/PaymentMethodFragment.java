/*
 * Drives the payment method page. onCreate obtains a PaymentMethodViewModel scoped to this
 * fragment. onViewCreated turns off parent-hierarchy layout animation and binds three tappable
 * rows: one opens the payment-methods list screen, one opens the add-method screen, and one asks
 * the view model to open bucks. The view model's selectedPaymentMethod is observed to fill and
 * reveal the default method row. Results from started activities come back through
 * onActivityResult, which either feeds a returned method into the view model, and so into that
 * row, or passes an OK result up to the host activity.
 */
package com.fentetix.payment.presentation.paymentmethods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.methods.PaymentMethodsActivity;

import app.extensions.LiveDataExtensionsKt;
import app.lib.payment.FragmentIds;
import app.resources.ids3.LayoutIds;
import app.lib.payment.databinding.FragmentPaymentMethodBinding;
import app.util.mapping.TransactionMappingKt;
import analytics.AppScreen;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodFragment extends ViewModelFragment<PaymentMethodViewModel, FragmentPaymentMethodBinding> {
    /**
     * Handed to the base class through getPendingMessage.
     */
    private final AppScreen screenType = AppScreen.PAYMENT;
    private TabLayoutMediator tabMediator;

    public PaymentMethodFragment() {
        super(LayoutIds.fragment_payment_method);
    }

    // Click handling for the default method, the method list and the bucks rows.
    private final void setupClickListeners() {
        View paymentMethodDefaultBg = getBinding().paymentMethodDefaultBg;
        Intrinsics.checkNotNullExpressionValue(paymentMethodDefaultBg, "b.paymentMethodDefaultBg");
        // Each local Lambda subclass adapts a one-argument Kotlin function to a typed handler.
        // super(1) declares that arity, and invoke casts its argument to View and returns Unit as
        // the Kotlin function type requires.
        final class OpenPaymentMethodsClick extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PaymentMethodsActivity.Companion.start(PaymentMethodFragment.this);
            }

            @Override
            public Object invoke(Object value) {
                onClick((View) value);
                return Unit.INSTANCE;
            }

            OpenPaymentMethodsClick() {
                super(1);
            }
        }
        ViewKt.doOnClick$default(paymentMethodDefaultBg, 0L, new OpenPaymentMethodsClick(), 1, null);
        View paymentMethodMethodsBg = getBinding().paymentMethodMethodsBg;
        Intrinsics.checkNotNullExpressionValue(paymentMethodMethodsBg, "b.paymentMethodMethodsBg");
        final class AddPaymentMethodClick extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddPaymentMethodActivity.Companion.startFromFragment(PaymentMethodFragment.this);
            }

            @Override
            public Object invoke(Object value) {
                onClick((View) value);
                return Unit.INSTANCE;
            }

            AddPaymentMethodClick() {
                super(1);
            }
        }
        ViewKt.doOnClick$default(paymentMethodMethodsBg, 0L, new AddPaymentMethodClick(), 1, null);
        View paymentMethodBucksBg = getBinding().paymentMethodBucksBg;
        Intrinsics.checkNotNullExpressionValue(paymentMethodBucksBg, "b.paymentMethodBucksBg");
        final class OpenBucksClick extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Delegates to the view model, which hands its event bus to the injected bucks
                // action.
                getViewModel().openBucks();
            }

            @Override
            public Object invoke(Object value) {
                onClick((View) value);
                return Unit.INSTANCE;
            }

            OpenBucksClick() {
                super(1);
            }
        }
        ViewKt.doOnClick$default(paymentMethodBucksBg, 0L, new OpenBucksClick(), 1, null);
    }

    /**
     * Turns off animateParentHierarchy on the root and on the inner constraint layout, so layout
     * changes animate only inside each layout and not up through their parents.
     * getLayoutTransition() is null unless a layout has a LayoutTransition, for example from
     * animateLayoutChanges, so both layouts must keep one or these calls throw.
     */
    private final void disableLayoutAnimations() {
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "b.root");
        root.getLayoutTransition().setAnimateParentHierarchy(false);
        ViewGroup paymentMethodConstraintLayout = getBinding().paymentMethodConstraintLayout;
        Intrinsics.checkNotNullExpressionValue(paymentMethodConstraintLayout, "b.paymentMethodConstraintLayout");
        paymentMethodConstraintLayout.getLayoutTransition().setAnimateParentHierarchy(false);
    }

    /**
     * Fills the default row with the mapped display name and brand icon, then reveals its group.
     * Nothing here hides the group again, so once shown it stays visible for the life of the view.
     */
    private final void showDefaultMethod(PaymentMethodDto paymentMethodDto) {
        FragmentPaymentMethodBinding binding = getBinding();
        binding.paymentMethodDefaultText.setText(TransactionMappingKt.displayName(paymentMethodDto));
        binding.infoIconB.setImageResource(TransactionMappingKt.brandIconId(paymentMethodDto));
        Group group = binding.paymentMethodDefaultGroup;
        Intrinsics.checkNotNullExpressionValue(group, "paymentMethodDefaultGroup");
        ViewKt.makeVisible(group);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The view lifecycle owner is passed in, so the observation follows the view, while the
        // LiveData itself lives in the view model.
        MutableLiveData<PaymentMethodDto> selectedPaymentMethod = getViewModel().getSelectedPaymentMethod();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        final class ShowSelectedMethod extends Lambda implements Function1 {
            public final void onChanged(PaymentMethodDto method) {
                Intrinsics.checkNotNullExpressionValue(method, "method");
                showDefaultMethod(method);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PaymentMethodDto) value);
                return Unit.INSTANCE;
            }

            ShowSelectedMethod() {
                super(1);
            }
        }
        LiveDataExtensionsKt.safeObserve(selectedPaymentMethod, viewLifecycleOwner, new ShowSelectedMethod());
    }

    @Override
    public FragmentPaymentMethodBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentPaymentMethodBinding bind = FragmentPaymentMethodBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentPaymentMethodBinding.bind(view)");
        return bind;
    }

    /**
     * Returns the same id as PaymentHistoryTabsFragment.getUniqueId.
     */
    public int getUniqueId() {
        return FragmentIds.payment;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.screenType;
    }

    // 10601 passes an OK result up to the activity; 11301 and 11401 bring back a chosen method.
    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        PaymentMethodDto paymentMethodDto;
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; cancelled and other results are ignored for every request
        // code.
        if (resultCode == -1) {
            if (requestCode != 10601) {
                if (requestCode != 11301 && requestCode != 11401) {
                    return;
                }
                // A null intent or a missing KEY_PAYMENT_METHOD extra leaves the selection
                // unchanged. The cast requires the extra to have been stored as a
                // PaymentMethodDto.
                if (intent != null && (paymentMethodDto = (PaymentMethodDto) intent.getSerializableExtra("KEY_PAYMENT_METHOD")) != null) {
                    getViewModel().selectPaymentMethod(paymentMethodDto);
                    return;
                }
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                // Sets only the OK code, with no data intent; if the fragment has no activity, the
                // step is skipped.
                activity.setResult(-1);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the same instance is handed back after configuration changes
        // and the load started in its constructor is not repeated.
        ViewModel viewModel = new ViewModelProvider(this).get(PaymentMethodViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…hodViewModel::class.java)");
        setViewModel((PaymentMethodViewModel) viewModel);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        TabLayoutMediator tabLayoutMediator = this.tabMediator;
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        this.tabMediator = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        disableLayoutAnimations();
        setupClickListeners();
    }
}
