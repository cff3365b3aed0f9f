/*
 * Shows details for one scooter, identified by a QR code passed in the arguments. On view creation
 * it binds data cached locally by DataStorage. It then observes the ScooterViewModel, which
 * fetches remote info and fills the parking, last action, deployment, rental and ride sections.
 * The bell and ping buttons ask the view model to ring or refresh the scooter. When one of those
 * finishes, the button is disabled and animated, and ClickAnimationListener re-enables it when the
 * animation ends. The last parking photo URL is kept in a field, and the child
 * ImageFullScreenDialog reads it through getParkingPhoto. onCreate must set qrCode and the view
 * model before observeErrors registers observers and starts the fetch.
 */
package com.fentetix.trucker.presentation.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.cache.DataStorage;
import app.extensions.FragmentDialogExtensionsKt;
import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.dialog.BaseViewModelDialogFragment;
import app.ui.ext.DeviceKt;
import app.ui.ext.ViewKt;
import app.model.VehicleModel;
import app.ui.res.DimenIds;
import app.ui.res.LayoutIds;
import app.core.trucker.StringIds;
import app.ui.res.ThemeIds;
import app.ui.binding7.ConstraintDetailBinding;
import app.vehicle.state.ScooterState;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.scooter.LocationDto;
import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;
import com.fentetix.bolt.domain.model.scooter.UserLiteDto;
import com.fentetix.core.presentation.utils.DeviceStatusFormatter;
import com.fentetix.core.presentation.utils.ImageLoader;

import kotlin.Pair;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TruckerScooterInfoDialog extends BaseViewModelDialogFragment<ScooterViewModel, ConstraintDetailBinding> {
    /**
     * The screen reported to analytics through getAnalyticsEvent.
     */
    private final AppScreen dialogType = AppScreen.SCOOTER_INFO_DIALOG;
    /**
     * Joda medium-style date formatter. It prints the date half of each timestamp; the time half
     * uses the device time format.
     */
    private final org.joda.time.format.DateTimeFormatter dateTimeFormatter = org.joda.time.format.DateTimeFormat.mediumDate();
    /**
     * The device time format needs a Context, which a fragment only has once attached. So it is
     * built lazily on first use rather than in the constructor.
     */
    private final Lazy timeFormat$delegate;
    /**
     * Key for the local device lookup, the remote fetch, and the ring and refresh calls. onCreate
     * turns a missing value into "", so it is never null afterwards.
     */
    private String qrCode;
    /**
     * Starts as "" and is replaced only when fetched info carries a photo URL. ParkingPhotoClick
     * treats a blank value as meaning there is no photo.
     */
    private String lastParkingPhoto;

    public TruckerScooterInfoDialog() {
        this.timeFormat$delegate = LazyKt.lazy(new TimeFormatFactory());
        this.qrCode = "";
        this.lastParkingPhoto = "";
    }

    @Override
    protected AppScreen getAnalyticsEvent() {
        return this.dialogType;
    }

    @Override
    protected void observeErrors() {
        super.observeErrors();
        // INVISIBLE keeps the progress bar's layout space, so the content does not shift when it
        // toggles.
        this.getViewModel().getProgressLiveData().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean show) {
                ProgressBar progress = getBinding().progress;
                progress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // If binding throws, the error is only logged. Fields set before the failure stay set, and
        // the final step that hides progress and shows the details layout is skipped.
        this.getViewModel().getScooterInfo().observe(this.getViewLifecycleOwner(), new Observer<ScooterInfoDto>() {
            @Override
            public final void onChanged(ScooterInfoDto scooterInfo) {
                try {
                    bindScooterInfo(scooterInfo);
                } catch (Exception e) {
                    timber.log.Timber.e(e, "showScooterInfo()");
                }

            }
        });
        // The bell is made unclickable before the animation starts, and ClickAnimationListener
        // restores it at the end. ringClickable can also set it directly, so whichever change
        // comes last decides the state.
        this.getViewModel().getRingDone().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean done) {
                ImageButton bell = getBinding().bell;
                bell.setClickable(false);
                ImageButton bellButton = getBinding().bell;
                triggerClickAnimation(bellButton);
            }
        });
        this.getViewModel().getRingClickable().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                ImageButton bell = getBinding().bell;
                bell.setClickable(it);
            }
        });
        // Same disable, animate and re-enable sequence as the bell, applied to the ping button.
        this.getViewModel().getRefreshDone().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean done) {
                Button ping = getBinding().ping;
                ping.setClickable(false);
                AppCompatButton pingButton = getBinding().ping;
                triggerClickAnimation(pingButton);
            }
        });
        this.getViewModel().getRefreshClickable().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                Button ping = getBinding().ping;
                ping.setClickable(it);
            }
        });
        // The fetch starts only after every observer is registered, so its progress and result are
        // not missed.
        this.getViewModel().fetchScooterInfo(this.qrCode);
    }

    /**
     * The first call builds the formatter from the context at that moment; later calls reuse it.
     */
    private final DateFormat getTimeFormat() {
        return (DateFormat) this.timeFormat$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Missing arguments or a missing key both become "". The local lookup, fetch, ring and
        // refresh then receive an empty code rather than null.
        this.qrCode = args != null ? args.getString("KEY_QR_CODE") : null;
        if (qrCode == null) {
            qrCode = "";
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment lives.
        ViewModel viewModel = (new ViewModelProvider(this)).get(ScooterViewModel.class);
        this.setViewModel((ScooterViewModel) viewModel);
    }

    @Override
    public ConstraintDetailBinding createBinding(View view) {
        ConstraintDetailBinding binding = ConstraintDetailBinding.bind(view);
        return binding;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.truckerScooterInfo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindDeviceInfo();
        this.setupListeners();
        // Taps outside the dialog no longer dismiss it; the close button does.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Fills what is known locally from the QR code. When no cached device matches, only the QR
     * text is set, and the other fields keep their layout defaults.
     */
    private final void bindDeviceInfo() {
        ConstraintDetailBinding b = this.getBinding();
        DataStorage dataStorage = DataStorage.INSTANCE;
        Device device = dataStorage.findDeviceByQr(this.qrCode);
        String vehicleType;
        Date lastUpdate;
        if (device != null) {
            VehicleModel vehicleModel = DeviceKt.toVehicleType(device);
            TextView vehicleTypeText = b.vehicleTypeTextView;
            vehicleType = this.getString(vehicleModel.getBrand());

            vehicleTypeText.setText(vehicleType);
            ImageView vehicleImage = b.emptyStateImage;
            vehicleImage.setImageResource(vehicleModel.getImageRes());
            // Positions are keyed by device id. A device with no cached position passes null to
            // showBattery, and the formatter decides what to show.
            DeviceLocation deviceLocation = (DeviceLocation) dataStorage.getPositions().get(device.getDeviceId());
            showBattery(deviceLocation);
            lastUpdate = device.getLastUpdate();
            if (lastUpdate != null) {
                TextView lastUpdateText = b.lastUpdate;
                Context context = this.requireContext();
                // Shows the time elapsed since the device's last update, relative to now.
                lastUpdateText.setText(DeviceStatusFormatter.formatTimeSince(context, lastUpdate));
            }
        }

        TextView deviceQr = b.deviceQr;
        deviceQr.setText(this.qrCode);
    }

    /**
     * Each section is filled only when its data is present. A missing address shows the localized
     * "na" string, while a missing timestamp leaves the date and time views untouched.
     */
    private final void bindScooterInfo(ScooterInfoDto scooterInfo) {
        ConstraintDetailBinding b = this.getBinding();
        String na = this.getString(StringIds.na);
        String parkingPhoto = scooterInfo.getLastParkingPhoto();
        // The URL is stored for the full-screen dialog. The tap-to-extend group appears only when
        // there is a photo to extend.
        if (parkingPhoto != null) {
            this.lastParkingPhoto = parkingPhoto;
            ImageView parkingPhotoImage = b.lastParkingPhotoImage;
            ImageLoader.INSTANCE.loadWithPlaceholder(parkingPhoto, parkingPhotoImage, null);
            Group tapToExtendGroup = b.tapToExtendGroup;
            ViewKt.makeVisible(tapToExtendGroup);
        }

        LocationDto location = scooterInfo.getLastParkingLocation();
        if (location != null) {
            TextView parkingAddress = b.lastParkingLocationAddress;
            String address = location.getAddress();
            parkingAddress.setText(address == null ? na : address);

            Date parkingDate = location.getDateTime();
            if (parkingDate != null) {
                long parkingTime = parkingDate.getTime();
                TextView parkingDateText = b.lastParkingLocationDate;
                // The same millisecond value is printed twice: as a medium date here, and as a
                // device-format time in the next view.
                parkingDateText.setText(dateTimeFormatter.print(parkingTime));

                TextView parkingTimeText = b.lastParkingLocationTime;
                parkingTimeText.setText(this.getTimeFormat().format(Long.valueOf(parkingTime)));
            }
        }

        ScooterState.Companion stateCompanion = ScooterState.Companion;
        ScooterInfoDto.ScooterAction action = scooterInfo.getLastAction();
        String missingEmail = null;
        // A missing action passes null to fromKey. When fromKey returns null, the action name view
        // is left as it was.
        ScooterState lastAction = stateCompanion.fromKey(action != null ? action.getLabel() : null);
        if (lastAction != null) {
            TextView lastActionName = b.lastActionName;
            lastActionName.setText(this.getString(lastAction.getTitleRes()));
            // The state's color resource is drawn as a left compound drawable next to its title.
            b.lastActionName.setCompoundDrawablesWithIntrinsicBounds(lastAction.getColorRes(), 0, 0, 0);
        }

        location = scooterInfo.getLastActionLocation();
        if (location != null) {
            Date actionDate = location.getDateTime();
            if (actionDate != null) {
                long actionTime = actionDate.getTime();
                TextView actionDateText = b.lastActionDate;
                actionDateText.setText(dateTimeFormatter.print(actionTime));

                TextView actionTimeText = b.lastActionTime;
                actionTimeText.setText(this.getTimeFormat().format(Long.valueOf(actionTime)));
            }
        }

        location = scooterInfo.getLastDeployedLocation();
        if (location != null) {
            TextView deployedAddress = b.lastDeployedLocationAddress;
            String address = location.getAddress();
            deployedAddress.setText(address == null ? na : address);

            Date deployedDate = location.getDateTime();
            if (deployedDate != null) {
                long deployedTime = deployedDate.getTime();
                TextView deployedDateText = b.lastDeployedLocationDate;
                deployedDateText.setText(dateTimeFormatter.print(deployedTime));

                TextView deployedTimeText = b.lastDeployedLocationTime;
                deployedTimeText.setText(this.getTimeFormat().format(Long.valueOf(deployedTime)));
            }

            TextView deployedEmail = b.lastDeployedLocationEmail;
            UserLiteDto deployedUser = scooterInfo.getLastDeployedUser();
            // missingEmail is always null, so a missing deployed user sets the email to null,
            // which a TextView shows as empty. The email is only written when a deployed location
            // exists.
            deployedEmail.setText(deployedUser != null ? deployedUser.getEmail() : missingEmail);
        }

        TextView rentalDuration = b.lastRentalDuration;
        // The minutes are inserted as the format argument of the rentalDuration string. When no
        // minutes are given, "na" is shown.
        rentalDuration.setText(scooterInfo.getLastRentalMinutes() == null ? na : this.getString(StringIds.rentalDuration, new Object[]{scooterInfo.getLastRentalMinutes()}));

        Date rentalDate = scooterInfo.getLastRentalEndDateTime();
        if (rentalDate != null) {
            long rentalTime = rentalDate.getTime();
            TextView rentalDateText = b.lastRentalDate;
            rentalDateText.setText(dateTimeFormatter.print(rentalTime));

            TextView rentalTimeText = b.lastRentalTime;
            rentalTimeText.setText(this.getTimeFormat().format(Long.valueOf(rentalTime)));
        }

        Number number = scooterInfo.getScooterTotalRides();
        if (number != null) {
            // intValue truncates. The count both selects the plural form and fills the text, so in
            // English 1 gives the "one" form and 3 the "other" form with 3 inserted.
            int totalRides = number.intValue();
            TextView ridesNumberText = b.ridesNumberText;
            ridesNumberText.setText(this.getResources().getQuantityString(DimenIds.resId, totalRides, new Object[]{totalRides}));
        }

        // Underline the address texts
        TextView addressText = b.lastParkingLocationAddress;
        // OR-ing into the current flags keeps any paint flags already set on the view.
        addressText.setPaintFlags(addressText.getPaintFlags() | 8);
        addressText = b.lastDeployedLocationAddress;
        addressText.setPaintFlags(addressText.getPaintFlags() | 8);
        ProgressBar progress = b.progress;
        // Progress is hidden and the details layout shown only after the whole bind succeeds.
        ViewKt.makeGone(progress);
        ConstraintLayout deviceDetailsLayout = b.deviceDetailsLayout;
        View contentLayout = deviceDetailsLayout;
        ViewKt.makeVisible(contentLayout);
    }

    private final void triggerClickAnimation(View view) {
        // A new animation is loaded on every trigger, so each view gets its own instance and
        // listener.
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), ThemeIds.cornerAttr);
        animation.setAnimationListener(new ClickAnimationListener(view));
        view.startAnimation(animation);
    }

    private final void showBattery(DeviceLocation deviceLocation) {
        Context context = this.requireContext();
        // The formatter returns a pair: an icon resource first and the status text second. Both
        // are written to the battery view.
        Pair status = DeviceStatusFormatter.createStatusPair$default(context, deviceLocation, null, true, 4, null);
        int iconRes = (Integer) status.getFirst();
        String statusText = (String) status.getSecond();

        this.getBinding().battery.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        TextView battery = this.getBinding().battery;
        battery.setText(statusText);
    }

    /**
     * Read by ImageFullScreenDialog through getParentFragment; it returns "" until a photo URL
     * arrives.
     */
    public final String getParkingPhoto() {
        return lastParkingPhoto;
    }

    /**
     * Called from onViewCreated, after the binding exists.
     */
    public final void setupListeners() {
        ConstraintDetailBinding b = this.getBinding();
        // The listener updates the shadows only when a scroll happens, not when the dialog first
        // appears.
        b.scrollView.setOnScrollChangeListener(new ScrollChangeListener(b));
        ImageView parkingPhoto = b.lastParkingPhotoImage;
        ViewKt.setOnDebouncedClickListener$default(parkingPhoto, 0L, new ParkingPhotoClick(), 1, null);
        ImageButton bell = b.bell;
        ViewKt.setOnDebouncedClickListener$default(bell, 0L, new BellClick(), 1, null);
        AppCompatButton ping = b.ping;
        ViewKt.setOnDebouncedClickListener$default(ping, 0L, new PingClick(), 1, null);
        AppCompatButton close = b.close;
        ViewKt.setOnDebouncedClickListener$default(close, 0L, new CloseClick(), 1, null);
    }

    final class TimeFormatFactory extends Lambda<DateFormat> implements Function0<DateFormat> {
        @Override
        public final DateFormat invoke() {
            // getContext is called at first use, so the format follows the device's 12- or 24-hour
            // setting at that moment.
            return android.text.format.DateFormat.getTimeFormat(getContext());
        }

        TimeFormatFactory() {
            super(0);
        }
    }

    final class BellClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            // The bell's clickable state afterwards is driven by the ringDone and ringClickable
            // observers.
            getViewModel().ringDevice(qrCode);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }

        BellClick() {
            super(1);
        }
    }

    final class PingClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            // The ping button's clickable state afterwards is driven by the refreshDone and
            // refreshClickable observers.
            getViewModel().refreshScooter(qrCode);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }

        PingClick() {
            super(1);
        }
    }

    final class CloseClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            dismiss();
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }

        CloseClick() {
            super(1);
        }
    }

    final class ParkingPhotoClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            String photo = getParkingPhoto();
            // A blank URL means no photo has arrived yet, so the tap does nothing.
            if (!kotlin.text.StringsKt.isBlank(photo)) {
                ImageFullScreenDialog.Companion companion = ImageFullScreenDialog.Companion;
                ImageFullScreenDialog dialog = companion.create();
                // The child fragment manager makes this dialog the parent of the full-screen
                // dialog, which is how it finds the photo URL.
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentDialogExtensionsKt.showDialog(fragmentManager, dialog, companion.getTag());
            }
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }

        ParkingPhotoClick() {
            super(1);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final String getTag() {
            return TAG;
        }

        public final TruckerScooterInfoDialog newInstance(String qrCode) {
            TruckerScooterInfoDialog dialog = new TruckerScooterInfoDialog();

            // Create and attach arguments bundle
            Bundle bundle = new Bundle();
            // onCreate reads the value back with getString, which works because the stored value
            // is a String.
            bundle.putSerializable("KEY_QR_CODE", qrCode);
            Unit unit = Unit.INSTANCE;
            dialog.setArguments(bundle);
            return dialog;
        }

    }

    public static final String TAG;
    public static final Companion Companion = new Companion();

    /** The factory under the name Kotlin callers use on the class. */
    public static TruckerScooterInfoDialog newInstance(String qrCode) {
        // Delegates to the companion so that Java and Kotlin callers build the dialog the same
        // way.
        return Companion.newInstance(qrCode);
    }

    static {
        // TAG is the class's simple name, returned by the companion as the tag to show this dialog
        // under.
        String simpleName = TruckerScooterInfoDialog.class.getSimpleName();
        TAG = simpleName;
    }
}
