/*
 * Shows the vehicle a user is about to rent, with its price, deposit, sponsor and status, and
 * drives the unlock through a chain of prerequisite steps before the loading screen opens.
 * onCreate reads the UnlockData extra, hands it to the view model and wires the buttons, while
 * observeViewModel binds view-model LiveData to the rendering methods and to handleUnlockState.
 * Pressing unlock runs checkLocation, which may show a throttle warning before refreshUnlock asks
 * the view model for a fresh unlock state; that state comes back through the state observer. Each
 * step reports back through onActivityResult, which refreshes the state again, opens the loading
 * screen or finishes with the QR code as the result. The survey emitted by the view model is
 * cached in a field and passed on when the loading screen opens.
 */
package com.fentetix.rental.presentation.unlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.maps.android.PolyUtil;
import com.fentetix.bolt.domain.enums.UnlockState;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.geofenceattributes.UnlockGeofenceDataDto;
import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.bolt.domain.model.rental.SlowRidesStats;
import com.fentetix.bolt.domain.model.rental.Sponsor;
import com.fentetix.bolt.domain.model.rental.UnlockData;
import com.fentetix.bolt.domain.model.survey.Survey;
import com.fentetix.core.presentation.utils.DeviceStatusFormatter;
import com.fentetix.core.presentation.utils.ImageLoader;
import com.fentetix.rental.presentation.loyalty.reward.LoyaltyRewardActivity;
import com.fentetix.rental.presentation.unlock.loading.UnlockLoadingActivity;
import com.fentetix.rental.presentation.unlock.slowride.SlowRideDialog;

import app.extensions.IntentExtensionsKt;
import app.extensions.LiveDataExtensionsKt;
import app.util.GeofenceUtils;
import app.core.util.PolygonUtils;
import app.platform.rental.DrawableIds;
import app.platform.rental.StringIds;
import app.platform.rental.databinding.UnlockActivityBinding;
import app.core.unlock.price.UnlockPriceCalculator;
import analytics.AppScreen;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoImageDialog;
import app.ui.ext.ContextExtKt;
import app.ui.ext.CurrencyKt;
import app.ui.ext.DeviceKt;
import app.ui.ext.ViewKt;
import location.tracker.LocationTracker;
import app.model.IconType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows a scooter's details and pricing and checks the unlock conditions before unlocking it.
 */
public final class UnlockActivity extends ViewModelActivity<UnlockViewModel, UnlockActivityBinding> {
    /**
     * Screen identifier returned to the base class through getAnalyticsScreen.
     */
    private final AppScreen screen = AppScreen.UNLOCK_SCOOTER;
    /**
     * Assigned in onCreate. checkLocation throws the uninitialized-property exception if it runs
     * before that assignment.
     */
    private LocationTracker locationManager;
    /**
     * Latest survey emitted by the view model. It stays null until the first emission, and
     * openUnlockLoading passes whatever value it holds at that moment, null included.
     */
    private Survey deviceInfo;

    /**
     * Shared launcher that callers use to start this screen for a result from a fragment.
     */
    public static final Launcher launcher = new Launcher();

    @Override
    protected AppScreen getAnalyticsScreen() {
        return screen;
    }

    @Override
    public UnlockActivityBinding createBinding() {
        UnlockActivityBinding binding = UnlockActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "UnlockActivityBinding.inflate(layoutInflater)");
        return binding;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        UnlockViewModel viewModel = getViewModel();

        // Each emission carries both the geofence pricing data and the unlock data, because
        // showUnlockDetails needs the device from the unlock data to compute prices.
        LiveDataExtensionsKt.safeObserve(
                viewModel.getGeofenceAndUnlockLiveData(),
                this, new Function1<Pair<? extends UnlockGeofenceDataDto, ? extends UnlockData>, Unit>() {
                    public Unit invoke(Pair<? extends UnlockGeofenceDataDto, ? extends UnlockData> pair) {
                        UnlockGeofenceDataDto geofenceData = pair.getFirst();
                        UnlockData unlockData = pair.getSecond();
                        showUnlockDetails(geofenceData, unlockData);
                        return Unit.INSTANCE;
                    }
                }
        );

        // Every unlock-state emission goes to handleUnlockState, so the results of refreshUnlock
        // come back through this observer.
        LiveDataExtensionsKt.safeObserve(
                viewModel.getUnlockStateEvent(),
                this, new Function1<Pair<? extends com.fentetix.bolt.domain.enums.UnlockState, ? extends UnlockData>, Unit>() {
                    public Unit invoke(Pair<? extends UnlockState, ? extends UnlockData> pair) {
                        UnlockState state = pair.getFirst();
                        UnlockData unlockData = pair.getSecond();
                        handleUnlockState(state, unlockData);
                        return Unit.INSTANCE;
                    }
                }
        );

        // Only caches the survey and renders nothing. The cached value is used later when the
        // loading screen is launched.
        viewModel.getSurveyLiveData().observe(this, new Observer<Survey>() {
            @Override
            public final void onChanged(Survey survey) {
                deviceInfo = survey;
            }
        });

        // On each emission, reveals the slow-ride views and opens a dialog built from the same
        // stats.
        LiveDataExtensionsKt.safeObserve(
                viewModel.getSlowRidesEvent(),
                this, new Function1<SlowRidesStats, Unit>() {
                    public Unit invoke(SlowRidesStats data) {
                        Group slowRideGroup = getBinding().slowRideGroup;
                        Intrinsics.checkNotNullExpressionValue(slowRideGroup, "b.slowRideGroup");
                        ViewKt.makeVisible(slowRideGroup);
                        UnlockActivity activity = UnlockActivity.this;
                        SlowRideDialog.Factory factory = SlowRideDialog.Factory;
                        Intrinsics.checkNotNullExpressionValue(data, "data");
                        activity.showDialogFragment(factory.newInstance(data), factory.getTag());
                        return Unit.INSTANCE;
                    }
                }
        );

        LiveDataExtensionsKt.safeObserve(
                viewModel.getSponsorEvent(),
                this, new Function1<Sponsor, Unit>() {
                    public Unit invoke(Sponsor data) {
                        UnlockActivity activity = UnlockActivity.this;
                        Intrinsics.checkNotNullExpressionValue(data, "data");
                        activity.showSponsor(data);
                        return Unit.INSTANCE;
                    }
                }
        );

        // The Boolean value is never read, so any emission opens the loyalty reward screen.
        LiveDataExtensionsKt.safeObserve(
                viewModel.getLoyaltyFreeRidesEvent(),
                this, new Function1<Boolean, Unit>() {
                    public Unit invoke(Boolean enabled) {
                        LoyaltyRewardActivity.launcher.launch(UnlockActivity.this);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * Shows the deposit, pricing and quantity for the unlock geofence data
     */
    private void showUnlockDetails(
            UnlockGeofenceDataDto geofenceData, UnlockData unlockData
    ) {
        showSecurityDeposit(geofenceData);
        // When the geofence gives no custom initial-pay text, the generic starting-fee string is
        // used for the price calculation instead.
        String initialPayText = geofenceData.getCustomInitialPayAmountText();
        if (initialPayText == null) {
            initialPayText = getString(StringIds.starting_fee);
            Intrinsics.checkNotNullExpressionValue(initialPayText, "getString(R.string.starting_fee)");
        }

        showPricing(geofenceData, initialPayText, unlockData.getDevice());
        // The quantity view is visible only when the no-payment plan is off and the user has no
        // non-exceeded package. For example, plan off and package exhausted gives VISIBLE, while
        // either flag being true gives INVISIBLE, which keeps the view's layout space unlike GONE.
        boolean hideQuantity = true;
        if (!geofenceData.isNoPaymentPlanEnabled()) {
            if (!geofenceData.isUserHasNonExceededPackage()) {
                hideQuantity = false;
            }
        }
        View quantityView = getBinding().quantityView;
        Intrinsics.checkNotNullExpressionValue(quantityView, "b.quantityView");
        quantityView.setVisibility(hideQuantity ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Reveals the sponsor views and uses the default sponsor string when the sponsor has no text.
     * It then loads the dark logo URL into the image view with a placeholder.
     */
    private void showSponsor(Sponsor sponsor) {
        UnlockActivityBinding binding = getBinding();
        Group sponsorGroup = binding.sponsorGroup;
        Intrinsics.checkNotNullExpressionValue(sponsorGroup, "sponsorGroup");
        ViewKt.makeVisible(sponsorGroup);
        TextView sponsorTv = binding.sponsorTv;
        Intrinsics.checkNotNullExpressionValue(sponsorTv, "sponsorTv");
        String text = sponsor.getText();
        sponsorTv.setText(text != null ? text : this.getString(StringIds.sponsor_default_text));
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        String logoUrl = sponsor.getDarkLogoUrl();
        ImageView sponsorIv = binding.sponsorIv;
        Intrinsics.checkNotNullExpressionValue(sponsorIv, "sponsorIv");
        ImageLoader.loadWithPlaceholderDefault(imageLoader, logoUrl, sponsorIv, null, 4, null);
    }

    /**
     * The formatted deposit text is always set first, and visibility is decided afterwards, so a
     * hidden label still holds current text.
     */
    private void showSecurityDeposit(UnlockGeofenceDataDto geofenceData) {
        TextView securityDeposit = getBinding().securityDeposit;
        Intrinsics.checkNotNullExpressionValue(securityDeposit, "b.securityDeposit");
        securityDeposit.setText(this.getString(StringIds.security_deposit_format, new Object[]{CurrencyKt.formatAmount$default(geofenceData.getDeposit(), null, 1, null)}));
        securityDeposit = getBinding().securityDeposit;
        Intrinsics.checkNotNullExpressionValue(securityDeposit, "b.securityDeposit");
        // The deposit shows when prepaid is enabled or the no-payment plan is enabled; otherwise
        // it shows only if the user has a non-exceeded package. For example, prepaid off,
        // no-payment off and package exceeded gives GONE.
        boolean showDeposit = true;
        if (!geofenceData.isPrepaidEnabled()) {
            if (geofenceData.isNoPaymentPlanEnabled()) {
                showDeposit = true;
            } else {
                showDeposit = geofenceData.isUserHasNonExceededPackage();
            }
        } else {
            showDeposit = true;
        }

        securityDeposit.setVisibility(showDeposit ? View.VISIBLE : View.GONE);
    }

    /**
     * The title view becomes a discount label only when the device must be returned to a CytaLio
     * spot and the geofence defines a fine. Otherwise the view is left untouched and keeps
     * whatever state it already had.
     */
    private void showDiscountPrice(boolean hasParking, Float hubDiscount) {
        if (hasParking && hubDiscount != null) {
            TextView discountLabel = getBinding().titleText;
            ViewKt.makeVisible(discountLabel);
            discountLabel.setText(getViewModel().getFeatureCytaLioAction().formatPrice(this, hubDiscount.floatValue()));
        }

    }

    /**
     * Updates initial price policy
     */
    private void showPricing(
            UnlockGeofenceDataDto geofenceData, String initialPayText, Device device
    ) {
        // The price texts come from the calculator, based on the device and the initial-pay text.
        // In this method geofenceData only feeds the discount label.
        UnlockPriceCalculator.UnlockPricesData labels = UnlockPriceCalculator.INSTANCE.getUnlockPrices(this, device, initialPayText);
        TextView priceLabelView = getBinding().priceLabel;
        priceLabelView.setText(labels.getInfo1());
        Integer iconRes = labels.getInfo1Icon();
        // A missing icon maps to 0, which removes any end drawable from the label.
        int drawableRes = iconRes != null ? iconRes.intValue() : 0;
        priceLabelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        TextView priceValueView = getBinding().priceValue;
        priceValueView.setText(labels.getInfo2());
        // The secondary price line is removed from the layout (GONE) when the calculator returns
        // no second text.
        boolean hasSecondaryText = labels.getInfo2() != null;
        priceValueView.setVisibility(hasSecondaryText ? View.VISIBLE : View.GONE);
        showDiscountPrice(DeviceKt.isReturnInCytaLioRequired(device), geofenceData.getCytaLioFine());
    }

    /**
     * Before unlocking, warns when the current location lies in a geofence that disables the throttle
     */
    private final void checkLocation() {
        LocationTracker locationTracker = this.locationManager;
        if (locationTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
        }

        // Reacts to each emission of the tracker's last-location LiveData. A null location skips
        // the geofence check and refreshes the unlock state directly; a location outside every
        // throttle-disabling geofence also refreshes directly.
        locationTracker.lastLocationLiveData().observe(this, new Observer<LatLng>() {
            @Override
            public final void onChanged(LatLng location) {
                if (location == null) {
                    refreshUnlock();
                } else if (isLocationInActiveGeofence(getCache().getNearbyGeofences(), location)) {
                    // Confirming this warning proceeds with refreshUnlock. No action is set for
                    // the negative button, so declining leaves the unlock state unrequested.
                    ConfirmationDialog.Factory factory = ConfirmationDialog.FACTORY;
                    String title = getString(StringIds.throttleDisabledOnRent_title);
                    String message = getString(StringIds.throttleDisabledOnRent_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.throttleDisabledOnRent_message)");
                    ConfirmationDialog dialog = factory.newInstance(title, message, StringIds.throttleDisabledOnRent_positive, StringIds.throttleDisabledOnRent_negative);
                    dialog.setConfirmAction(new Function0<Unit>() {
                        public Unit invoke() {
                            refreshUnlock();
                            return Unit.INSTANCE;
                        }
                    });
                    showDialogFragment(dialog, factory.getTag());
                } else {
                    refreshUnlock();
                }

            }
        });
    }

    /**
     * @param geofences nearby geofences, may be null
     * @param location user's current location
     * @return True, if the location lies in a geofence disabling the throttle function
     *
     * **/
    private boolean isLocationInActiveGeofence(
            List<GeofenceDto> geofences, LatLng location
    ) {
        boolean inActiveGeofence = false;
        GeofenceDto throttleGeofence;
        if (geofences != null) {
            // First pass: collects every geofence whose parsed polygon area contains the location.
            // The false argument turns off geodesic edges in PolyUtil, so each edge is a straight
            // line in the map projection.
            List containing = (List)(new ArrayList());
            Iterator geofenceIterator = geofences.iterator();

            while(geofenceIterator.hasNext()) {
                Object elem = geofenceIterator.next();
                GeofenceDto geofence = (GeofenceDto)elem;
                if (PolyUtil.containsLocation(location, PolygonUtils.parsePolygon(geofence.getArea()), false)) {
                    containing.add(elem);
                }
            }

            // Second pass: finds the first containing geofence whose disable-throttle flag is set.
            // The do/while skips the unflagged ones and leaves found null when the iterator runs
            // out.
            Iterator containingIterator = ((List)containing).iterator();

            Object found;
            while(true) {
                do {
                    if (!containingIterator.hasNext()) {
                        found = null;
                        break;
                    }

                    found = containingIterator.next();
                } while(!GeofenceUtils.getDisableThrottle((GeofenceDto)found));

                break;
            }

            throttleGeofence = (GeofenceDto)found;
        } else {
            throttleGeofence = null;
        }

        // A null or empty list, or no flagged geofence that contains the location, leaves the
        // result false.
        if (throttleGeofence != null) {
            inActiveGeofence = true;
        }

        return inActiveGeofence;
    }

    /**
     * Let calling fragment know the unlocked device details
     * **/
    private void finishWithResult(
            String qrCode, boolean redeemFreeRide
    ) {
        // The view model is notified first, then the result is set, then the activity finishes.
        // The result has to be set before finish for the caller to receive it.
        this.getViewModel().notifyUnlockComplete();
        this.setResultData(qrCode, redeemFreeRide);
        this.finish();
    }

    /**
     * Starts the step the unlock state still requires, or the unlock itself once it is allowed
     * **/
    private void handleUnlockState(
            UnlockState state, UnlockData unlockData
    ) {
        // Each state starts exactly one step. Most request codes handled in onActivityResult call
        // refreshUnlock, so after a step the state is checked again until ALLOWED arrives.
        switch (state) {
            case PAYMENT_METHOD_UPDATE_REQUIRED:
                this.getViewModel().startPaymentRefund();
                break;
            case PHONE_VERIFICATION_REQUIRED:
                this.getViewModel().startVerification();
                break;
            case RESOLVE_UNPAID_BALANCE:
                this.showUnpaidBalanceDialog();
                break;
            case AGE_VERIFICATION_REQUIRED:
                this.getViewModel().startIdVerification();
                break;
            case PREPAID_TOP_UP_REQUIRED:
                this.getViewModel().startPaymentEntry();
                break;
            case SAFETY_QUIZ_REQUIRED:
                this.getViewModel().loadSafetyQuizUrl();
                break;
            case DEPOSIT_REQUIRED:
                this.requestDeposit(unlockData.getQrCode());
                break;
            // Only ALLOWED moves toward the actual unlock. States not listed in this switch do
            // nothing.
            case ALLOWED:
                this.handleAllowed(unlockData);
        }
    }

    /**
     * Requests a security deposit
     * **/
    private void requestDeposit(String qrCode) {
        // Passes only the QR code to the view model's deposit payment.
        getViewModel().startDepositPayment(qrCode);
    }

    /**
     * Dialog if there is an unpaid balance
     *
     * Clicking "ok" resumes the payment
     *
     *  **/
    private void showUnpaidBalanceDialog() {
        InfoImageDialog.Factory factory = InfoImageDialog.FACTORY;
        int iconId = DrawableIds.ic_unpaid_balance;
        int titleId = StringIds.unpaid_balance_title;
        String message = this.getString(StringIds.unpaid_balance_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.accou…ing_until_unpaid_balance)");
        InfoImageDialog dialog = factory.newInstance(iconId, titleId, message, StringIds.unpaid_balance_pay, StringIds.unpaid_balance_later);
        // The pay button resumes the payment through the view model. The later button has no
        // action set here, so it only closes the dialog.
        dialog.setOkAction(new Function0<Unit>() {
            public Unit invoke() {
                getViewModel().resumePayment();
                return Unit.INSTANCE;
            }
        });
        this.showDialogFragment(dialog, factory.getTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Cancelled or other results are ignored, and the user stays on
        // this screen.
        if (resultCode == -1) {
            switch(requestCode) {
                case 10251:
                    // Request code 10251 returns the QR code and the redeem flag, and this screen
                    // ends with them as its own result. A missing redeem flag defaults to false.
                    this.finishWithResult(IntentExtensionsKt.getStringExtra(intent, "KEY_BIKE_QR"), IntentExtensionsKt.getBooleanExtra(intent, "KEY_REDEEM_FREE_RIDE", false, 2, (Object)null));
                    return;
                case 10501:
                case 11001:
                case 11201:
                case 11501:
                case 12901:
                    // These request codes query the unlock state again, so the next requirement,
                    // or ALLOWED, is handled.
                    this.refreshUnlock();
                    return;
                case 11801:
                    // Redeems the free ride only when the returned flag is true. A missing extra
                    // counts as false.
                    if (IntentExtensionsKt.getBooleanExtra(intent, "KEY_REDEEM_FREE_RIDE", false, 2, (Object)null)) {
                        this.getViewModel().redeemFreeRide();
                    }

                    return;
                case 11901:
                    this.refreshUnlock();
                    return;
                case 12201:
                    // A null intent or a missing extra leaves unlockData null, and then nothing
                    // happens.
                    UnlockData unlockData = (UnlockData)(intent != null ? IntentExtensionsKt.getSerializableExtra(intent, "KEY_UNLOCK_DATA") : null);
                    if (unlockData != null) {
                        this.openUnlockLoading(unlockData);
                        return;
                    }
            }
        }

    }

    private void handleAllowed(UnlockData unlockData) {
        // Devices that must be returned to a CytaLio spot go through the view model's CytaLio
        // action first. All other devices open the loading screen immediately.
        if (DeviceKt.isReturnInCytaLioRequired(unlockData.getDevice())) {
            this.getViewModel().startCytaLioAction(unlockData);
        } else {
            this.openUnlockLoading(unlockData);
        }
    }

    private void refreshUnlock() {
        getViewModel().loadUnlockState();
    }

    private void openUnlockLoading(UnlockData unlockData) {
        // Forwards the cached survey, which may still be null, together with the QR code, the
        // additional rider and the free-ride flag.
        UnlockLoadingActivity.Launcher.launch(this, deviceInfo, unlockData.getQrCode(), unlockData.getAdditionalRider(), unlockData.isFreeRide());
    }

    private void setResultData(String qrCode, boolean redeemFreeRide) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("KEY_BIKE_QR", qrCode);
        resultIntent.putExtra("KEY_REDEEM_FREE_RIDE", redeemFreeRide);
        // -1 is Activity.RESULT_OK, and the extras use the same keys that onActivityResult reads
        // for request code 10251.
        this.setResult(-1, resultIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes.
        ViewModel viewModel = (new ViewModelProvider(this)).get(UnlockViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[…ockViewModel::class.java]");
        setViewModel((UnlockViewModel)viewModel);
        // Must be assigned here, before the unlock button can call checkLocation.
        this.locationManager = new LocationTracker(this);
        Intent launchIntent = this.getIntent();
        Serializable serializableExtra = launchIntent.getSerializableExtra("KEY_UNLOCK_DATA");
        // A missing extra, or one that is not UnlockData, is treated as null.
        if (!(serializableExtra instanceof UnlockData)) {
            serializableExtra = null;
        }

        UnlockData unlockData = (UnlockData)serializableExtra;
        // Without unlock data, only a toast is shown. No button listeners are attached and the
        // activity stays open.
        if (unlockData != null) {
            this.getViewModel().setUnlockData(unlockData);
            UnlockActivityBinding binding = this.getBinding();
            TextView bikeQrTv = binding.bikeQrTv;
            Intrinsics.checkNotNullExpressionValue(bikeQrTv, "b.bikeQrTv");


            bikeQrTv.setText((CharSequence)unlockData.getQrCode());
            DeviceLocation position = unlockData.getPosition();
            if (position != null) {
                // The formatter returns an icon resource and a text for the device position. The
                // icon goes at the start of the battery text view.
                Pair<Integer, String> statusPair = DeviceStatusFormatter.createStatusPair(this, position, IconType.GREY, false);
                int statusIconRes = ((Number) statusPair.component1()).intValue();
                String statusText = statusPair.component2();
                this.getBinding().batteryTv.setCompoundDrawablesWithIntrinsicBounds(statusIconRes, 0, 0, 0);
                TextView batteryTv = this.getBinding().batteryTv;
                Intrinsics.checkNotNullExpressionValue(batteryTv, "b.batteryTv");
                batteryTv.setText((CharSequence) statusText);
            }

            MaterialButton unlockBtn = binding.unlockBtn;
            Intrinsics.checkNotNullExpressionValue(unlockBtn, "b.unlockBtn");
            // The unlock tap goes through checkLocation instead of refreshing the state directly,
            // so the throttle warning can come first. The listener is debounced.
            ViewKt.setOnDebouncedClickListener$default(unlockBtn, 0L, new Function1<View, Unit>() {
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    checkLocation();
                    return Unit.INSTANCE;
                }
            }, 1, null);
            ImageButton closeBtn = binding.closeBtn;
            Intrinsics.checkNotNullExpressionValue(closeBtn, "b.closeBtn");
            // Closing just finishes the activity without setting a result.
            ViewKt.setOnDebouncedClickListener$default(closeBtn, 0L, new Function1<View, Unit>() {
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    finish();
                    return Unit.INSTANCE;
                }
            }, 1, null);

            // The hero image is chosen from the vehicle type derived from the device.
            int vehicleImageRes = DeviceKt.toVehicleType(unlockData.getDevice()).getImageRes();
            getBinding().heroImage.setImageResource(vehicleImageRes);
        } else {
            ContextExtKt.toastResource(this, StringIds.unlock_data_missing);
        }


    }

    /**
     * Builds the UnlockData extra from the given vehicle details and starts the unlock screen for
     * a result from a fragment.
     */
    public static final class Launcher {


        private Launcher() {
            super();
        }

        /**
         * @param specLocation scooter's geolocation
         * @param spec scooter details
         */
        public final void launch(
        BaseFragment<?> fragment,
        DeviceLocation specLocation,
        Device spec,
        String qrCode,
        ContactInfo phoneNumber
    ) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Context context = fragment.getContext();
            Intent intent = new Intent(context, UnlockActivity.class);
            // Falls back to Device.Companion.getEmpty() when spec is null or has no model.
            Device device = (spec != null ? spec.getModel() : null) != null ? spec : (Device) Device.Companion.getEmpty();
            String code = null;
            // The code is the device model when one is present, otherwise the QR code, otherwise
            // the empty string. For example, spec null and qrCode "A1" gives "A1".
            if (spec != null && spec.getModel() != null) {
                code = spec.getModel();
                if (code == null) {
                    throw new IllegalArgumentException(
                            ("Required value was null.").toString());
                }
            } else if (qrCode != null) {
                code = qrCode;
            } else {
                code = "";
            }

            intent.putExtra(
                    "KEY_UNLOCK_DATA",
                    new UnlockData(specLocation, (Device)device, code, phoneNumber, false, 16, (DefaultConstructorMarker)null)
            );
            // Request code 10201 is used. A successful unlock returns to the fragment with the QR
            // code and redeem-flag extras set in setResultData.
            fragment.startActivityForResult(intent, 10201);
        }


    }

}
