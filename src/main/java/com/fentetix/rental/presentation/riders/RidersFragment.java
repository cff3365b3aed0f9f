/*
 * Shows the saved riders and lets the user pick one or add a new one. onViewCreated creates the
 * adapter, fills it from FeatureFlags through refreshRiders, and wires the listeners. Tapping an
 * enabled row marks it added, puts the rider in the host activity's result under KEY_RIDER, and
 * finishes the activity. The add button opens an info dialog whose confirm opens AddRiderFragment
 * with the ADD_RIDER_RESULT key, and onStart reloads the list when that result comes back with
 * code -1.
 */
package com.fentetix.rental.presentation.riders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import analytics.AppScreen;
import app.ui.base.BaseFragment;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.ext.ContextExtKt;
import app.ui.ext.ViewKt;
import e.c.d.b.spans.StyledTextBuilder;
import app.intercom.FeatureFlags;
import app.common.rental.R;
import app.ui.binding6.ListHeaderBinding;
import app.addrider.AddRiderFragment;

import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.core.presentation.utils.FragmentResult;
import com.fentetix.core.presentation.utils.FragmentResultStore;
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RidersFragment extends BaseFragment<ListHeaderBinding> {
    public static final Factory launcher = new Factory(null);
    /**
     * Created in onViewCreated; refreshRiders throws an uninitialized-property exception if it
     * runs before that.
     */
    private RiderAdapter riderAdapter;
    /**
     * Returned from getPendingMessage as this screen's analytics value.
     */
    private final AppScreen source = AppScreen.PICK_PIDER;

    public static final class Factory {
        private Factory() {
        }

        public final RidersFragment create() {
            return new RidersFragment();
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RidersFragment() {
        super(R.layout.fragment_riders);
    }

    /**
     * Builds the dialog body: the intro string, with the privacy policy and rental agreement
     * titles styled in the bold italic font and the accent colour.
     */
    private final SpannableString buildAgreementText() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String intro = context.getString(R.string.add_rider_info);
        Intrinsics.checkNotNullExpressionValue(intro, "context.getString(R.stri…t_will_have_to_fill_info)");
        String rentalAgreement = context.getString(R.string.rental_agreement);
        Intrinsics.checkNotNullExpressionValue(rentalAgreement, "context.getString(R.string.rental_agreement)");
        String privacyPolicy = context.getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "context.getString(R.string.privacy_policy)");
        Typeface font = ContextExtKt.getFont(context, R.font.bold_italic);
        // getFont can return null, so the default typeface keeps a null out of the span calls.
        if (font == null) {
            font = Typeface.DEFAULT;
        }
        StyledTextBuilder textBuilder = new StyledTextBuilder(intro);
        Intrinsics.checkNotNullExpressionValue(font, "fontBoldItalic");
        // Each title gets two spans, one for the typeface and one for the colour.
        return textBuilder.addTypefaceSpan(privacyPolicy, font).addColorSpan(privacyPolicy, ContextExtKt.getColor(context, R.color.accent)).addTypefaceSpan(rentalAgreement, font).addColorSpan(rentalAgreement, ContextExtKt.getColor(context, R.color.accent)).build();
    }

    /**
     * Wires the add button and the row clicks; it is called from onViewCreated after the adapter
     * exists.
     */
    private final void setupListeners() {
        MaterialButton materialButton = ((ListHeaderBinding) getBinding()).addRider;
        Intrinsics.checkNotNullExpressionValue(materialButton, "b.addRider");
        // Debounced to ignore rapid repeat taps.
        ViewKt.setOnDebouncedClickListener$default(materialButton, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                InfoImageBorderedDialog.Builder builder = new InfoImageBorderedDialog.Builder();
                builder.setShowCloseIcon(true);
                builder.setTitle(getString(R.string.add_rider_title));
                builder.setIconId(R.drawable.ic_add_rider);
                builder.setText(buildAgreementText());
                builder.setPositiveButtonText(getString(R.string.add_rider_confirm));
                InfoImageBorderedDialog dialog = builder.build();
                dialog.setOnPositive(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The ADD_RIDER_RESULT key must match the one onStart reads from
                        // FragmentResultStore, or the list is never reloaded after adding.
                        RidersFragment.this.openFragment(AddRiderFragment.sFactory.newInstance("ADD_RIDER_RESULT"), true, null, null);
                        return Unit.INSTANCE;
                    }
                });
                showDialogFragment(dialog, InfoImageBorderedDialog.Companion.getDialogTag());
                return Unit.INSTANCE;
            }
        }, 1, null);
        RecyclerViewClickBinder.Companion companion = RecyclerViewClickBinder.Companion;
        RecyclerView recyclerView = ((ListHeaderBinding) getBinding()).riders;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.riders");
        companion.attach(recyclerView).setOnItemClickListener(new Function2<Integer, View, Unit>() {
            @Override
            public Unit invoke(Integer position, View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // The adapter disables rows of riders that were already added, so taps on them are
                // ignored here.
                if (!view.isEnabled()) {
                    return Unit.INSTANCE;
                }
                // position indexes the adapter's riders list.
                ContactInfo rider = riderAdapter.getRider(position.intValue());
                riderAdapter.addRider(rider);
                // Redraws the row as checked and disabled, since the adapter does not notify on
                // its own.
                riderAdapter.notifyItemChanged(position.intValue());
                Intent intent = new Intent();
                intent.putExtra("KEY_RIDER", rider);
                Activity activity = getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK, and the caller reads the rider from KEY_RIDER.
                    activity.setResult(-1, intent);
                }
                Activity hostActivity = getActivity();
                if (hostActivity != null) {
                    // Finishing delivers the result to the launcher of the activity, for example
                    // RidersActivity's launcher under 10701.
                    hostActivity.finish();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Reloads both adapter lists from FeatureFlags and shows either the list or the empty label.
     */
    private final void refreshRiders() {
        FeatureFlags featureFlags;
        RiderAdapter adapter = this.riderAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("riderAdapter");
        }
        featureFlags = FeatureFlags.INSTANCE;
        // Both lists are fetched from FeatureFlags each time, so this replaces the adapter's data
        // rather than merging into it.
        adapter.setAddedRiders(featureFlags.getAddedRiders());
        List<ContactInfo> riders = featureFlags.getRiders();
        RiderAdapter listAdapter = this.riderAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("riderAdapter");
        }
        listAdapter.setRiders(riders);
        // Null and empty both count as empty: null riders give isNotEmpty false, and a list of one
        // rider gives true.
        boolean isNotEmpty = true ^ (riders != null ? riders.isEmpty() : true);
        RecyclerView recyclerView = ((ListHeaderBinding) getBinding()).riders;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.riders");
        // 0 is VISIBLE and 8 is GONE, so exactly one of the list and the empty label is shown.
        recyclerView.setVisibility(isNotEmpty ? 0 : 8);
        TextView textView = ((ListHeaderBinding) getBinding()).emptyLayout.emptyViewLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "b.emptyLayout.emptyViewLabel");
        textView.setVisibility(isNotEmpty ^ true ? 0 : 8);
    }

    @Override
    public ListHeaderBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ListHeaderBinding bind = ListHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentRidersBinding.bind(view)");
        return bind;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_navigation;
    }

    @Override
    public String getTitle() {
        return getString(R.string.riders_title);
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.source;
    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = ((ListHeaderBinding) getBinding()).riders;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.riders");
        // Detaching the adapter drops the RecyclerView's hold on it before the view goes away; a
        // new adapter is created in onViewCreated.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        FragmentResult takeResult;
        super.onStart();
        FragmentResultStore fragmentResultStore = FragmentResultStore.INSTANCE;
        // The list is reloaded only when an ADD_RIDER_RESULT entry exists and carries -1, the
        // RESULT_OK value; otherwise the current list stays.
        if (fragmentResultStore.hasResult("ADD_RIDER_RESULT") && (takeResult = fragmentResultStore.takeResult("ADD_RIDER_RESULT")) != null && -1 == takeResult.getResultCode()) {
            refreshRiders();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Created before refreshRiders and setupListeners, because both of them read it.
        this.riderAdapter = new RiderAdapter(getContext());
        RecyclerView recyclerView = ((ListHeaderBinding) getBinding()).riders;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.riders");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView ridersView = ((ListHeaderBinding) getBinding()).riders;
        Intrinsics.checkNotNullExpressionValue(ridersView, "b.riders");
        RiderAdapter adapter = this.riderAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("riderAdapter");
        }
        ridersView.setAdapter(adapter);
        TextView textView = ((ListHeaderBinding) getBinding()).emptyLayout.emptyViewLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "b.emptyLayout.emptyViewLabel");
        // The text is set once here, and refreshRiders only toggles its visibility.
        textView.setText(getString(R.string.no_riders));
        refreshRiders();
        setupListeners();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
