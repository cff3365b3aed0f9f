/*
 * Shows one card payment in detail, with a shared-element entry animation. The factory stores the
 * payment and four transition names in the arguments. onCreate creates the view model, hands it
 * the payment and postpones the enter transition; onViewCreated then names the shared views from
 * the arguments and resumes the transition. The view model derives seven LiveData streams from the
 * one payment, and observeViewModel attaches one setter per stream, each holding this fragment's
 * binding. Tag and product values come back through the static access methods to private helpers,
 * while the other setters write to the views directly.
 */
package com.fentetix.payment.presentation.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import androidx.core.os.BundleKt;
import androidx.transition.TransitionInflater;

import app.extensions.LiveDataExtensionsKt;
import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ViewKt;
import app.modules.payment.R;
import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;
import app.ui.drawable.ShapeDrawableFactory;
import app.model.tag.TransactionTag;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.receipt.Product;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class PaymentDetailsFragment extends ViewModelFragment<PaymentDetailsViewModel, FragmentPaymentHistoryDetailsBinding> {


    /**
     * Static factory instance; its public constructor ignores the marker argument and delegates to
     * the private one.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Set once in the constructor and returned unchanged by getPendingMessage.
     */
    private final AppScreen screen;

    public static final class Factory {
        private Factory() {
        }

        /**
         * Only transaction is checked; any of the four strings may be null. Traced through the
         * keys to setTransitionNames, transitionTag goes to the method view, paymentMethodId to
         * tagTextView, priceLabel to dateTextView and status to totalTextView, so callers must
         * pass the names their own views use in that order.
         */
        public final PaymentDetailsFragment newInstance(CardPaymentMethod transaction, String transitionTag, String paymentMethodId, String priceLabel, String status) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            PaymentDetailsFragment fragment = new PaymentDetailsFragment();
            // onCreate reads the payment back under KEY_PAYMENT_TRANSACTION with getSerializable
            // and drops any value that is not a CardPaymentMethod.
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("KEY_PAYMENT_TRANSACTION", transaction), TuplesKt.to("KEY_TYPE_TRANSITION_BRAND", transitionTag), TuplesKt.to("KEY_TYPE_TRANSITION_NAME", paymentMethodId), TuplesKt.to("KEY_DATE_TRANSITION_NAME", priceLabel), TuplesKt.to("KEY_PRICE_TRANSITION_NAME", status));
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public PaymentDetailsFragment() {
        super(R.layout.fragment_payment_history_details);
        this.screen = AppScreen.PAYMENT_DETAILS;
    }

    // Lets the observer lambdas reach the private binding helpers.
    public static final void access$showProducts(PaymentDetailsFragment fragment, List<Product> products) {
        fragment.setupProductsList(products);
    }

    public static final void access$showTag(PaymentDetailsFragment fragment, TransactionTag tag) {
        fragment.bindTag(tag);
    }

    /**
     * Returns null without touching any view when there are no arguments, and Unit otherwise;
     * onViewCreated ignores the result. It reaches the views through the binding, so it must run
     * after the view exists.
     */
    private final Unit setTransitionNames() {
        FragmentPaymentHistoryDetailsBinding binding = getBinding();
        Bundle arg = getArguments();
        if (arg == null) {
            return null;
        }
        TextView textView = binding.method;
        Intrinsics.checkNotNullExpressionValue(textView, "method");
        // A missing key makes getString return null, which leaves that view without a transition
        // name, so it takes no part in the shared animation.
        String string = arg.getString("KEY_TYPE_TRANSITION_BRAND");
        textView.setTransitionName(string);
        TextView textView2 = binding.tagTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tagTextView");
        String string2 = arg.getString("KEY_TYPE_TRANSITION_NAME");
        textView2.setTransitionName(string2);
        TextView textView3 = binding.dateTextView;
        Intrinsics.checkNotNullExpressionValue(textView3, "dateTextView");
        String string3 = arg.getString("KEY_DATE_TRANSITION_NAME");
        textView3.setTransitionName(string3);
        TextView textView4 = binding.totalTextView;
        Intrinsics.checkNotNullExpressionValue(textView4, "totalTextView");
        String string4 = arg.getString("KEY_PRICE_TRANSITION_NAME");
        textView4.setTransitionName(string4);
        return Unit.INSTANCE;
    }

    /**
     * Called for each products emission; every call makes the list visible and installs a new
     * layout manager, a new adapter filled with the list, and one more divider decoration.
     */
    private final void setupProductsList(List<Product> products) {
        FragmentPaymentHistoryDetailsBinding binding = getBinding();
        RecyclerView recyclerView = binding.productsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "productsList");
        ViewKt.makeVisible(recyclerView);
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView2 = binding.productsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "productsList");
        recyclerView2.setLayoutManager(layoutManager);
        RecyclerView recyclerView3 = binding.productsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "productsList");
        ProductListAdapter adapter = new ProductListAdapter();
        adapter.setItems(products);
        recyclerView3.setAdapter(adapter);
        RecyclerView recyclerView4 = binding.productsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "productsList");
        Context context2 = recyclerView4.getContext();
        // The layout manager was built with only a context, so its orientation is vertical and the
        // dividers are drawn between rows.
        int direction = layoutManager.getOrientation();
        DividerItemDecoration decoration = new DividerItemDecoration(context2, direction);
        RecyclerView recyclerView5 = binding.productsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView5, "productsList");
        Drawable drawable = ContextCompat.getDrawable(recyclerView5.getContext(), R.drawable.divider_drawable);
        // When the drawable can't be resolved, the decoration keeps the divider it took from the
        // theme.
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        binding.productsList.addItemDecoration(decoration);
    }

    /**
     * Resolves every colour from resources at bind time: getCategory gives the fill colour, the
     * optional getExtra gives the third argument to createRoundedDrawable, getGroup gives the text
     * colour and getLabelRes gives the label. It uses requireContext, so it throws if the fragment
     * is not attached.
     */
    private final void bindTag(TransactionTag mapping) {
        FragmentPaymentHistoryDetailsBinding binding = getBinding();
        // A null extra stays null rather than being resolved, so createRoundedDrawable receives
        // null for that argument.
        Integer bgColor = mapping.getExtra() == null ? null : Integer.valueOf(ContextCompat.getColor(requireContext(), mapping.getExtra().intValue()));
        TextView textView = binding.tagTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "tagTextView");
        ShapeDrawableFactory shapeDrawableFactory = ShapeDrawableFactory.INSTANCE;
        int color = ContextCompat.getColor(requireContext(), mapping.getCategory());
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The corner dimension is cast to int, so a fractional pixel value is truncated; for
        // example, 10.5 becomes 10.
        textView.setBackground(shapeDrawableFactory.createRoundedDrawable(color, (int) requireContext.getResources().getDimension(R.dimen.corner), bgColor));
        binding.tagTextView.setTextColor(ContextCompat.getColor(requireContext(), mapping.getGroup()));
        TextView textView2 = binding.tagTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tagTextView");
        textView2.setText(getString(mapping.getLabelRes()));
    }

    @Override
    protected void observeViewModel() {
        // The binding is read once before subscribing and captured by every setter, so all of them
        // write to the views of this binding.
        FragmentPaymentHistoryDetailsBinding binding = getBinding();
        super.observeViewModel();
        PaymentDetailsViewModel vm = getViewModel();
        LiveData<Integer> iconRes = vm.getIconRes();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The icon setter and the method setter both target the method view, one setting its left
        // compound drawable and the other its text, so neither overwrites the other.
        LiveDataExtensionsKt.safeObserve(iconRes, viewLifecycleOwner, new CompoundDrawableSetter(binding, this));
        LiveData<String> paymentMethod = vm.getPaymentMethod();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(paymentMethod, viewLifecycleOwner2, new MethodTextSetter(binding, this));
        LiveData<String> formattedDate = vm.getFormattedDate();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(formattedDate, viewLifecycleOwner3, new DateTextSetter(binding, this));
        LiveData<TransactionTag> tagStyle = vm.getTagStyle();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        // Every stream is observed with viewLifecycleOwner rather than the fragment itself, which
        // ties the subscriptions to the view whose binding the setters hold.
        LiveDataExtensionsKt.safeObserve(tagStyle, viewLifecycleOwner4, new TagStyleSetter(binding, this));
        LiveData<Integer> totalAmount = vm.getTotalAmount();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(totalAmount, viewLifecycleOwner5, new TotalAmountSetter(binding, this));
        LiveData<Integer> refundAmount = vm.getRefundAmount();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "viewLifecycleOwner");
        LiveDataExtensionsKt.safeObserve(refundAmount, viewLifecycleOwner6, new RefundAmountSetter(binding, this));
        LiveData<List<Product>> products = vm.getProducts();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner7, "viewLifecycleOwner");
        // All seven streams derive from the one transaction, so after setTransaction each setter
        // is called with values from the same payment.
        LiveDataExtensionsKt.safeObserve(products, viewLifecycleOwner7, new ProductListSetter(binding, this));
    }

    @Override
    public FragmentPaymentHistoryDetailsBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentPaymentHistoryDetailsBinding bind = FragmentPaymentHistoryDetailsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentPaymentHistoryDetailsBinding.bind(view)");
        return bind;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_payment_details;
    }

    @Override
    public String getTitle() {
        String string = getString(R.string.payment_details);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.payment_details)");
        return string;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.screen;
    }

    /**
     * postponeEnterTransition holds the shared-element animation until onViewCreated has named the
     * shared views and starts it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postponeEnterTransition();
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes, and setTransaction still runs again from the arguments on each
        // onCreate.
        ViewModel viewModel = new ViewModelProvider(this).get(PaymentDetailsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ilsViewModel::class.java)");
        setViewModel((PaymentDetailsViewModel) viewModel);
        Bundle arg = getArguments();
        Serializable serializable = arg == null ? null : arg.getSerializable("KEY_PAYMENT_TRANSACTION");
        // No arguments, no key, or a value of another type all leave the transaction unset, so
        // none of the mapped streams emits and the views keep their layout values.
        CardPaymentMethod cardPaymentMethod = (CardPaymentMethod) (serializable instanceof CardPaymentMethod ? serializable : null);
        if (cardPaymentMethod != null) {
            getViewModel().setTransaction(cardPaymentMethod);
        }
        Context context = getContext();
        TransitionInflater defaultFrom = TransitionInflater.from(context);
        // The platform move transition animates each named shared view from its position on the
        // previous screen.
        setSharedElementEnterTransition(defaultFrom.inflateTransition(android.R.transition.move));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTransitionNames();
        // Called even when setTransitionNames returned null, so the screen is not left waiting on
        // a postponed transition.
        startPostponedEnterTransition();
    }
}
