/*
 * Shows parking zone details and drives the caller's next step, with its behaviour chosen by the
 * mode read from the arguments in onCreate. That mode picks the title, the analytics screen, the
 * button labels and what the next button does. In DEFAULT mode next tells the injected
 * ZoneUpdateListener; in any other mode it finishes the host activity with RESULT_OK and the
 * launch arguments as the result. Zone details arrive through the ViewModel's LiveData and fill in
 * the operating hours and the fine. RESULT_OK results for request code 10100 are passed straight
 * up as this screen's own result.
 */
package com.fentetix.cytalio.presentation.zones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.extensions.LiveDataExtensionsKt;
import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ViewKt;
import app.mobility.cytalio.ParkingZoneColorIds;
import app.mobility.cytalio.ParkingZoneStringIds;
import app.mobility.cytalio.ParkingZoneStyleIds;
import app.mobility.cytalio.ParkingZonesLayoutIds;
import cytalio.callback.ZoneUpdateListener;
import app.mobility.cytalio.databinding.FragmentParkingZonesBinding;
import app.ui.binding4.HeaderBinding;
import app.formatting.rental.RentalTextFormatter;
import cytalio.model.ZoneInfoModel;
import cytalio.model.ZoneOperatingHoursInfo;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingZonesFragment extends ViewModelFragment<ParkingZonesViewModel, FragmentParkingZonesBinding> {
    /**
     * Filled in by ParkingZonesFragmentMembersInjector when AndroidSupportInjection.inject runs in
     * onCreate; reading it through getParkingZonesDelegate before then throws.
     */
    public ZoneUpdateListener parkingZonesDelegate;

    /**
     * Null until onCreate runs, after which it is never null because a missing argument falls back
     * to DEFAULT.
     */
    private ParkingZonesMode mode;

    public ParkingZonesFragment() {
        super(ParkingZonesLayoutIds.parkingZonesFragmentLayout);
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity; otherwise it sets
     * RESULT_OK with the given data before finishing, so the caller receives it.
     */
    private void finishWithResult(Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    /**
     * Throws if called before onCreate has set the mode, so title, labels and click handling must
     * only run after creation.
     */
    private boolean isDefaultMode() {
        ParkingZonesMode mode = this.mode;
        if (mode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mode");
        }
        return mode == ParkingZonesMode.DEFAULT;
    }

    private void setupButtons() {
        MaterialButton backBtn = this.getBinding().backBtn;
        Intrinsics.checkNotNullExpressionValue(backBtn, "b.backBtn");
        // The back button finishes the activity without setting a result, so a caller waiting on
        // request code 12201 gets Android's default cancelled result.
        ViewKt.setOnDebouncedClickListener$default(backBtn, 0L, new Function1() {

            public Unit invoke(Object obj) {
                Activity activity = ParkingZonesFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }

        }, 1, null);
        MaterialButton nextBtn = this.getBinding().nextBtn;
        Intrinsics.checkNotNullExpressionValue(nextBtn, "b.nextBtn");
        ViewKt.setOnDebouncedClickListener$default(nextBtn, 0L, new Function1() {

            public Unit invoke(Object obj) {
                // Only DEFAULT counts as default mode, so ACKNOWLEDGE, or any other value, takes
                // the result-returning branch.
                if (ParkingZonesFragment.this.isDefaultMode()) {
                    ParkingZonesFragment.this.getParkingZonesDelegate().onZoneUpdated(ParkingZonesFragment.this);
                } else {
                    // Hand the launch extras back to the caller as the result
                    Intent intent = new Intent();
                    Bundle arguments = ParkingZonesFragment.this.getArguments();
                    if (arguments != null) {
                        intent.putExtras(arguments);
                    }
                    ParkingZonesFragment.this.finishWithResult(intent);
                }
                return Unit.INSTANCE;
            }

        }, 1, null);
    }

    private void updateButtonLabels() {
        Button backBtn = this.getBinding().backBtn;
        Intrinsics.checkNotNullExpressionValue(backBtn, "b.backBtn");
        // Each button is labelled by the same mode check, for example ACKNOWLEDGE gives
        // backAckString and nextAckString.
        int labelRes = this.isDefaultMode() ? ParkingZoneStringIds.backDefaultString : ParkingZoneStringIds.backAckString;
        backBtn.setText(this.getString(labelRes));
        Button nextBtn = this.getBinding().nextBtn;
        Intrinsics.checkNotNullExpressionValue(nextBtn, "b.nextBtn");
        labelRes = this.isDefaultMode() ? ParkingZoneStringIds.nextDefaultString : ParkingZoneStringIds.nextAckString;
        nextBtn.setText(this.getString(labelRes));
    }

    /**
     * Touches the views only when the hours text is non-null; otherwise the hours label and text
     * keep their layout state. Several vehicle types stack the hours vertically, while a single
     * type lays them out horizontally and gets the hoursText style.
     */
    private void renderHours(ZoneOperatingHoursInfo hoursInfo) {
        HeaderBinding zoneView = this.getBinding().zoneView;
        if (hoursInfo.getText() != null) {
            LinearLayout hoursLayout = zoneView.hoursLayout;
            Intrinsics.checkNotNullExpressionValue(hoursLayout, "hoursLayout");
            hoursLayout.setOrientation(hoursInfo.getMultipleVehicleTypes() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            MaterialTextView hoursLabelTv = zoneView.hoursLabelTv;
            Intrinsics.checkNotNullExpressionValue(hoursLabelTv, "hoursLabelTv");
            ViewKt.makeVisible(hoursLabelTv);
            TextView hoursTv = zoneView.hoursTv;
            ViewKt.makeVisible(hoursTv);
            hoursTv.setText(hoursInfo.getText());
            if (!hoursInfo.getMultipleVehicleTypes()) {
                TextViewCompat.setTextAppearance(hoursTv, ParkingZoneStyleIds.hoursText);
            }
        }
    }

    /**
     * Colour resource for the status bar while this screen is shown.
     */
    public int getStatusBarColor() {
        return ParkingZoneColorIds.statusBar;
    }

    @Override
    public String getTitle() {
        int titleRes;
        // The title follows the mode, with parkingZones for DEFAULT and rideAcknowledgement
        // otherwise.
        if (isDefaultMode()) {
            titleRes = ParkingZoneStringIds.parkingZones;
        } else {
            titleRes = ParkingZoneStringIds.rideAcknowledgement;
        }
        String string = getString(titleRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(if (defaultMod…ing.ride_acknowledgement)");
        return string;
    }

    @Override
    protected AppScreen getPendingMessage() {
        // Tells the base class which analytics screen this is, using the same mode split as the
        // title.
        if (isDefaultMode()) {
            return AppScreen.PARKING_ZONES;
        } else {
            return AppScreen.RIDE_ACKNOWLEDGEMENT;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored. A matching result ends this screen
        // with the same data, so it passes through to whoever started ParkingZonesActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 10100) {
            finishWithResult(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The mode is resolved before super.onCreate, so anything the base class calls during
        // creation that reads it already sees a value.
        Bundle fragmentBundle = getArguments();
        Object modeArgument;
        if (fragmentBundle != null) {
            modeArgument = fragmentBundle.get("KEY_PARKING_ZONES_MODE");
        } else {
            modeArgument = null;
        }
        // A missing bundle, a missing key or a value that is not a ParkingZonesMode all become
        // null here and then DEFAULT.
        ParkingZonesMode parkingZonesMode = modeArgument instanceof ParkingZonesMode ? (ParkingZonesMode) modeArgument : null;
        this.mode = parkingZonesMode == null ? ParkingZonesMode.DEFAULT : parkingZonesMode;
        super.onCreate(savedInstanceState);
        // Injection runs before the ViewModel is fetched and fills parkingZonesDelegate, which the
        // next button needs in DEFAULT mode.
        AndroidSupportInjection.inject(this);
        // Scoped to this fragment, so the same ViewModel, and its already-started load, survives
        // configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(ParkingZonesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…nesViewModel::class.java)");
        setViewModel((ParkingZonesViewModel) viewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both steps read the mode, which onCreate has already set by the time the view exists.
        this.updateButtonLabels();
        this.setupButtons();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Observes with the fragment as lifecycle owner, so each ZoneInfoModel the ViewModel
        // publishes is rendered while the fragment is active.
        LiveDataExtensionsKt.safeObserve(((ParkingZonesViewModel) this.getViewModel()).getZoneInfoLiveData(), this, new Function1() {

            public Unit invoke(Object obj) {
                ZoneInfoModel zoneInfo = (ZoneInfoModel) obj;
                this.onZoneChanged(zoneInfo);
                return Unit.INSTANCE;
            }

            public final void onZoneChanged(ZoneInfoModel zoneInfo) {
                // The hours are rendered on every emission. The fine view is only shown and filled
                // when the model carries a fine, formatted from its float value by
                // RentalTextFormatter.buildFineText; with no fine it keeps its layout state.
                ParkingZonesFragment.this.renderHours(zoneInfo.getOperatingHours());
                final Number fine;
                if ((fine = zoneInfo.getFine()) != null) {
                    float value = fine.floatValue();
                    MaterialTextView fineTv = ParkingZonesFragment.this.getBinding().zoneView.fineTv;
                    Intrinsics.checkNotNullExpressionValue(fineTv, "b.zoneView.fineTv");
                    ViewKt.makeVisible(fineTv);
                    TextView fineTv2 = ParkingZonesFragment.this.getBinding().zoneView.fineTv;
                    Intrinsics.checkNotNullExpressionValue(fineTv2, "b.zoneView.fineTv");
                    RentalTextFormatter textFormatter = RentalTextFormatter.INSTANCE;
                    Context context = ParkingZonesFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    CharSequence fineText = textFormatter.buildFineText(context, value);
                    fineTv2.setText(fineText);
                }
            }
        });
    }

    /**
     * Throws an uninitialized-property exception if injection has not happened yet.
     */
    public final ZoneUpdateListener getParkingZonesDelegate() {
        ZoneUpdateListener delegate = this.parkingZonesDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parkingZonesDelegate");
        }
        return delegate;
    }

    @Override
    public FragmentParkingZonesBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binds to the view already inflated from the layout passed to the super constructor
        // instead of inflating a new one.
        FragmentParkingZonesBinding bind = FragmentParkingZonesBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentParkingZonesBinding.bind(view)");
        return bind;
    }

    /**
     * Shared instance used by ParkingZonesActivity to create the fragment before it sets its
     * arguments.
     */
    public static final ParkingZonesFragment.Factory factory = new ParkingZonesFragment.Factory(null);

    public static final class Factory {

        public final ParkingZonesFragment create() {
            return new ParkingZonesFragment();
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
