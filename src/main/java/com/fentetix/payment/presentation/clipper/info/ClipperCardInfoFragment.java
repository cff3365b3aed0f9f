/*
 * Shows a three-step explainer with an action button that closes the hosting activity. In
 * onViewCreated, each of the three rule titles is built from its full text plus a separate marker
 * string drawn in the primary color. The button is then wired to finish the activity. The view
 * model holds no state, and the title is empty.
 */
package com.fentetix.payment.presentation.clipper.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ContextExtKt;
import app.ui.ext.ViewKt;
import e.c.d.b.spans.StyledTextBuilder;
import app.modules.payment.ColorIds;
import app.modules.payment.FragmentLayoutIds;
import app.resources.ids3.LayoutIds;
import app.resources.ids3.StringIds;
import app.modules.payment.databinding.FragmentClipperCardInfoBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClipperCardInfoFragment extends ViewModelFragment<ClipperCardInfoViewModel, FragmentClipperCardInfoBinding> {
    private final AppScreen analyticsScreen;

    /**
     * Reports CLIPPER_CARD_INFO, which is set once in the constructor.
     */
    @Override
    protected AppScreen getPendingMessage() {
        return this.analyticsScreen;
    }

    public int getFragmentId() {
        return FragmentLayoutIds.clipperCardInfo;
    }

    /**
     * Returns an empty string instead of a title resource.
     */
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public FragmentClipperCardInfoBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentClipperCardInfoBinding bind = FragmentClipperCardInfoBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentClipperCardInfoBinding.bind(view)");
        return bind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created and stored even though nothing in this fragment reads from it,
        // because the ViewModelFragment base is typed on it.
        ViewModel viewModel = new ViewModelProvider(this).get(ClipperCardInfoViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026nfoViewModel::class.java)");
        setViewModel((ClipperCardInfoViewModel) viewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both helpers use getBinding, so they must run after super.onViewCreated has bound the
        // view.
        bindRuleTexts();
        setupActionButton();
    }

    public ClipperCardInfoFragment() {
        super(LayoutIds.fragmentClipperCardInfo);
        this.analyticsScreen = AppScreen.CLIPPER_CARD_INFO;
    }

    private final void setupActionButton() {
        MaterialButton materialButton = getBinding().actionBtn;
        Intrinsics.checkNotNullExpressionValue(materialButton, "b.actionBtn");
        // The mask 1 makes the listener use its default debounce interval in place of the 0L
        // placeholder.
        ViewKt.setOnDebouncedClickListener$default(materialButton, 0L, it -> {
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached, and in that case a late click
            // does nothing instead of throwing.
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }, 1, (Object) null);
    }

    private final void bindRuleTexts() {
        TextView textView = getBinding().ruleOneTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "b.ruleOneTitle");
        String string = getString(StringIds.oneUpdatePaymentPlan);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.one_update_payment_plan)");
        // Each rule title follows the same steps: wrap the full text, pass the matching marker
        // string with the primary color from the current context to addColorSpan, and set the
        // built text.
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder(string);
        String string2 = getString(StringIds.oneDot);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.one_dot)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        StyledTextBuilder addColorSpan = styledTextBuilder.addColorSpan(string2, ContextExtKt.getColor(requireContext, ColorIds.primary));
        textView.setText(addColorSpan.build());
        // Second rule title, built the same way from the connect-account text and the second
        // marker.
        TextView textView2 = getBinding().ruleTwoTitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "b.ruleTwoTitle");
        String string3 = getString(StringIds.twoConnectYourAccount);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.two_connect_your_account)");
        StyledTextBuilder styledTextBuilder2 = new StyledTextBuilder(string3);
        String string4 = getString(StringIds.twoDot);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.two_dot)");
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        StyledTextBuilder addColorSpan2 = styledTextBuilder2.addColorSpan(string4, ContextExtKt.getColor(requireContext2, ColorIds.primary));
        textView2.setText(addColorSpan2.build());
        // Third rule title, built from the ready-to-tap text and the third marker.
        TextView textView3 = getBinding().ruleThreeTitle;
        Intrinsics.checkNotNullExpressionValue(textView3, "b.ruleThreeTitle");
        String string5 = getString(StringIds.threeYouReadyToTapAndGo);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.three_you_ready_to_tap_and_go)");
        StyledTextBuilder styledTextBuilder3 = new StyledTextBuilder(string5);
        String string6 = getString(StringIds.threeDot);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.three_dot)");
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        StyledTextBuilder addColorSpan3 = styledTextBuilder3.addColorSpan(string6, ContextExtKt.getColor(requireContext3, ColorIds.primary));
        textView3.setText(addColorSpan3.build());
    }
}
