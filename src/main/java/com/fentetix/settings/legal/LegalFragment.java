/*
 * Shows three agreement links and turns each tap into a view-model call that fetches that
 * document's url. onCreate attaches a fragment-scoped LegalViewModel. onViewCreated reads the
 * binding and registers one click handler per link. The handlers reach the view model through a
 * static accessor, which relies on onCreate having run before any tap. The remaining overrides
 * give the base fragment its binding, icon, title and screen constant.
 */
package com.fentetix.settings.legal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ViewKt;
import com.fentetix.settings.DrawableIds;
import com.fentetix.settings.LayoutRes;
import com.fentetix.settings.StringResources;
import com.fentetix.settings.databinding.FragmentLegalBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LegalFragment extends ViewModelFragment<LegalViewModel, FragmentLegalBinding> {
    /**
     * This is the screen constant returned from getPendingMessage; it is the same for every
     * instance.
     */
    private final AppScreen legalType = AppScreen.LEGAL;

    public LegalFragment() {
        super(LayoutRes.fragmentLegal);
    }

    /**
     * The inner click classes use this to reach the inherited getViewModel().
     */
    public static final LegalViewModel getViewModel(LegalFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public FragmentLegalBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Throws NullPointerException naming the id if any of the three agreement views is missing
        // from the inflated layout.
        FragmentLegalBinding bind = FragmentLegalBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentLegalBinding.bind(view)");
        return bind;
    }

    @Override
    public int getIconRes() {
        return DrawableIds.icLegal;
    }

    @Override
    public String getTitle() {
        String string = getString(StringResources.legal);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.legal)");
        return string;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.legalType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is reused across
        // configuration changes rather than recreated. setViewModel stores it for later
        // getViewModel calls.
        ViewModel viewModel = new ViewModelProvider(this).get(LegalViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026galViewModel::class.java)");
        setViewModel((LegalViewModel) viewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding is read after super.onViewCreated. All three links are wired the same way
        // and differ only in the view-model method their handler calls.
        TextView textView = ((FragmentLegalBinding) getBinding()).privacyAndTerms;
        Intrinsics.checkNotNullExpressionValue(textView, "b.privacyAndTerms");
        ViewKt.doOnClick$default(textView, 0, new PrivacyAndTermsClick(), 1, null);
        textView = ((FragmentLegalBinding) getBinding()).rentalAgreement;
        Intrinsics.checkNotNullExpressionValue(textView, "b.rentalAgreement");
        ViewKt.doOnClick$default(textView, 0, new RentalAgreementClick(), 1, null);
        textView = ((FragmentLegalBinding) getBinding()).chargerAgreement;
        Intrinsics.checkNotNullExpressionValue(textView, "b.chargerAgreement");
        ViewKt.doOnClick$default(textView, 0, new ChargerAgreementClick(), 1, null);
    }

    /**
     * Kotlin function object of arity 1. invoke casts its argument to View, forwards it to onClick
     * and returns Unit.
     */
    final class PrivacyAndTermsClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LegalFragment.getViewModel(LegalFragment.this).openPrivacyPolicy();
        }

        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        PrivacyAndTermsClick() {
            super(1);
        }
    }

    /**
     * Same shape as PrivacyAndTermsClick; it requests the rental agreement url instead.
     */
    final class RentalAgreementClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LegalFragment.getViewModel(LegalFragment.this).openRentalAgreement();
        }

        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        RentalAgreementClick() {
            super(1);
        }
    }

    /**
     * Same shape again; it requests the charger agreement url.
     */
    final class ChargerAgreementClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LegalFragment.getViewModel(LegalFragment.this).openChargerAgreement();
        }

        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        ChargerAgreementClick() {
            super(1);
        }
    }
}
