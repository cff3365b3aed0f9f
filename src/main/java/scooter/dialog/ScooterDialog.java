/*
 * Shows one rented vehicle in a dialog with its image, QR code, rider, a running ride clock, an
 * optional lock warning, and lock and unlock buttons that report back through a listener. A caller
 * builds it with newInstance, which stores the CompletedRide in the fragment arguments. onCreate
 * reads the ride back and obtains a ScooterViewModel. onViewCreated then binds the ride, wires the
 * buttons and starts a once-per-second timer. The timer is cancelled in onDestroyView, and the
 * warning text is filled from the view model's LiveData while its visibility comes from a
 * feature-flag list of codes.
 */
package scooter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import app.core.util.KronosTime;
import app.intercom.FeatureFlags;
import app.model.VehicleModel;
import app.ui.base.BaseViewModel;
import app.ui.binding.RideBinding;
import app.ui.dialog.BaseBindingDialogFragment;
import app.ui.dialog.BaseViewModelDialogFragment;
import app.ui.ext.CurrencyKt;
import app.ui.ext.ViewKt;
import app.extensions.ContextDialExtensionsKt;
import app.extensions.LiveDataExtensionsKt;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;
import analytics.AppScreen;

import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.rental.CompletedRide;
import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.bolt.presentation.main.rentals.list.LockAction;
import com.fentetix.core.presentation.utils.IntervalCountdownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * The base class supplies getBinding, getViewModel, setViewModel and trackUiEvent, typed here to
 * ScooterViewModel and the binding of dialog_scooter.
 */
public final class ScooterDialog extends BaseViewModelDialogFragment<ScooterViewModel, RideBinding> {
    /**
     * Set once in the static initializer from the class's simple name and read through
     * Companion.getTag.
     */
    private static final String TAG;
    public static final Companion Companion = new Companion(null);

    // Kotlin callers cannot reach the Companion field past the nested class of the same name.
    public static ScooterDialog newInstance(CompletedRide rentedDevice) {
        return Companion.newInstance(rentedDevice);
    }
    /**
     * Optional listener; the lock and unlock buttons call it with their LockAction and the ride's
     * QR code, and skip it when it is null.
     */
    private Function2<? super LockAction, ? super String, Unit> onAction;
    /**
     * Set only in onCreate, and only when the arguments hold a CompletedRide under
     * KEY_SCOOTER_INFO; otherwise later reads of it fail.
     */
    private CompletedRide scooterInfo;
    /**
     * Assigned in bindScooterInfo, so it is only available after onViewCreated has run; the call
     * button reads it when clicked.
     */
    private ContactInfo riderInfo;
    private final AppScreen dialogType = AppScreen.SCOOTER_DIALOG;
    /**
     * The running ride clock; it is kept so that startTimer can avoid building a second one and
     * onDestroyView can cancel it.
     */
    private IntervalCountdownTimer timer;
    /**
     * Whole seconds since the ride started; it is seeded in startTimer and each tick adds one.
     */
    private long elapsedSeconds;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return ScooterDialog.access$getTAG$cp();
        }

        public final ScooterDialog newInstance(CompletedRide rentedDevice) {
            Intrinsics.checkNotNullParameter(rentedDevice, "rentedDevice");
            ScooterDialog dialog = new ScooterDialog();
            Bundle b = new Bundle();
            // The key must match the one onCreate reads back, or the dialog opens without a ride.
            b.putSerializable("KEY_SCOOTER_INFO", rentedDevice);
            dialog.setArguments(b);
            return dialog;
        }
    }

    private final void startTimer() {
        // A timer that is present and not cancelled is still ticking, so returning here keeps a
        // single clock running if startTimer is called again.
        if (this.timer != null) {
            IntervalCountdownTimer intervalCountdownTimer = this.timer;
            if (intervalCountdownTimer != null && !intervalCountdownTimer.isCancelled()) {
                return;
            }
        }
        KronosTime kronosTime = KronosTime.instance;

        CompletedRide completedRide = this.scooterInfo;
        if (completedRide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scooterInfo");
        }
        // The last parameter is left at its default. If the start time does not match this pattern
        // and the result is null, no timer starts and the time view keeps its layout text.
        Date date = KronosTime.parseDate$default(kronosTime, completedRide.getStartTime(), "yyyy-MM-dd'T'HH:mm:ssZ", null, 4, null);

        if (date != null) {
            // Integer division drops the milliseconds, so a ride that started 90,500 ms ago seeds
            // the counter with 90.
            this.elapsedSeconds = (kronosTime.now() - date.getTime()) / 1000;
            // Counts the elapsed rental time up once per second and shows it as mm:ss.
            IntervalCountdownTimer intervalCountdownTimer = new IntervalCountdownTimer(Long.MAX_VALUE, 1000L) {
                @Override
                public void onFinish() {
                }

                @Override
                public void onTick(long j) {
                    ScooterDialog scooterDialog = ScooterDialog.this;
                    // The counter is incremented before formatting, so 125 becomes 126 and shows
                    // "02:06". Minutes are not wrapped into hours, so 3725 shows "62:05".
                    ScooterDialog.access$setElapsedSeconds$p(scooterDialog, ScooterDialog.access$getElapsedSeconds$p(scooterDialog) + 1);
                    long seconds = ScooterDialog.access$getElapsedSeconds$p(ScooterDialog.this) % 60;
                    long minutes = ScooterDialog.access$getElapsedSeconds$p(ScooterDialog.this) / 60;
                    ScooterDialog scooterDialog2 = ScooterDialog.this;
                    TextView textView = ScooterDialog.access$getBinding(scooterDialog2).time;
                    Intrinsics.checkNotNullExpressionValue(textView, "b.time");
                    String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    textView.setText(format);
                }
            };
            // The started timer is stored so that the guard at the top of this method and
            // onDestroyView both see it.
            this.timer = intervalCountdownTimer.start();
        }
    }

    static {
        String simpleName = ScooterDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "ScooterDialog::class.java.simpleName");
        TAG = simpleName;
    }

    public final void setOnAction(Function2<? super LockAction, ? super String, Unit> listener) {
        onAction = listener;
    }

    @Override
    protected AppScreen getAnalyticsEvent() {
        return this.dialogType;
    }

    @Override
    protected void observeErrors() {
        super.observeErrors();
        // Each fine string from the view model fills the device_has_been_locked template. This
        // only sets the text, while bindScooterInfo decides whether the warning is shown.
        LiveDataExtensionsKt.safeObserve(((ScooterViewModel) getViewModel()).getWarning(), this, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String fineAmount) {
                TextView textView = ScooterDialog.access$getBinding(ScooterDialog.this).warning;
                Intrinsics.checkNotNullExpressionValue(textView, "b.warning");
                textView.setText(ScooterDialog.this.getString(R.string.device_has_been_locked, fineAmount));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable v;
        Bundle arguments = getArguments();
        if (arguments != null) {
            v = arguments.getSerializable("KEY_SCOOTER_INFO");
        } else {
            v = null;
        }
        // The instanceof check leaves scooterInfo unset when the argument is missing or is not a
        // CompletedRide, instead of throwing a cast error here.
        CompletedRide rentedDevice = (CompletedRide) (v instanceof CompletedRide ? (CompletedRide) v : null);
        if (rentedDevice != null) {
            this.scooterInfo = rentedDevice;
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned for as long as the fragment's ViewModelStore lives.
        ViewModel viewModel = new ViewModelProvider(this).get(ScooterViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026terViewModel::class.java)");
        setViewModel((ScooterViewModel) viewModel);
    }

    @Override
    public void onDestroyView() {
        // Stopping the clock before the base teardown means no further tick writes into the
        // binding of a destroyed view.
        IntervalCountdownTimer it = this.timer;
        if (it != null) {
            it.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // bindScooterInfo runs first because it needs scooterInfo from onCreate and it sets
        // riderInfo, which the call button uses.
        bindScooterInfo();
        setupButtons();
        startTimer();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Taps outside the dialog no longer close it, so it is dismissed through its own
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public final Function2<LockAction, String, Unit> getOnAction() {
        // This is an unchecked cast from the wildcard type. Callers only invoke the result with a
        // LockAction and a String, which fit any listener that setOnAction accepts.
        return (Function2<LockAction, String, Unit>) this.onAction;
    }

    public final void setupButtons() {
        RideBinding b = getBinding();
        ImageButton imageButton = b.call;
        Intrinsics.checkNotNullExpressionValue(imageButton, "call");
        ViewKt.setOnDebouncedClickListener$default(imageButton, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = ScooterDialog.this.getContext();
                // While the fragment is detached there is no context, and the click does nothing.
                if (context != null) {
                    // The rider is read at click time from the field set by bindScooterInfo. The
                    // button is hidden for the KEY_RIDER_ME rider.
                    ContextDialExtensionsKt.dialNumber(context, ScooterDialog.access$getRiderInfo$p(ScooterDialog.this).getPhone());
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageButton imageButton2 = b.close;
        Intrinsics.checkNotNullExpressionValue(imageButton2, "close");
        ViewKt.setOnDebouncedClickListener$default(imageButton2, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ScooterDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
        MaterialButton materialButton = b.lock;
        Intrinsics.checkNotNullExpressionValue(materialButton, "lock");
        ViewKt.setOnDebouncedClickListener$default(materialButton, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Logs the pause event first, then passes LOCK and the QR code to the listener,
                // and dismisses even when no listener is set.
                BaseBindingDialogFragment.trackUiEvent$default(ScooterDialog.this, AnalyticsEvent2.SCOOTER_PAUSED, null, 2, null);
                Function2<LockAction, String, Unit> action = ScooterDialog.this.getOnAction();
                if (action != null) {
                    action.invoke(LockAction.LOCK, ScooterDialog.access$getScooterInfo$p(ScooterDialog.this).getQrCode());
                }
                ScooterDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
        MaterialButton materialButton2 = b.unLock;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "unLock");
        ViewKt.setOnDebouncedClickListener$default(materialButton2, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Mirrors the lock button, using SCOOTER_RESUMED and UNLOCK.
                BaseBindingDialogFragment.trackUiEvent$default(ScooterDialog.this, AnalyticsEvent2.SCOOTER_RESUMED, null, 2, null);
                Function2<LockAction, String, Unit> action = ScooterDialog.this.getOnAction();
                if (action != null) {
                    action.invoke(LockAction.UNLOCK, ScooterDialog.access$getScooterInfo$p(ScooterDialog.this).getQrCode());
                }
                ScooterDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public final void bindScooterInfo() {
        RideBinding b = getBinding();
        // The vehicle type derived from the ride's name picks the image and decides below whether
        // the billing text and buttons are shown.
        VehicleModel vehicleType = VehicleModel.FACTORY.fromName(this.scooterInfo.getVehicleType());
        b.scooterImage.setImageResource(vehicleType.getImageRes());
        View view = b.warning;
        Intrinsics.checkNotNullExpressionValue(view, "warning");
        String lockedCodes = FeatureFlags.INSTANCE.getLockedDeviceCodes();
        // Shows the warning (0 is View.VISIBLE, 8 is View.GONE) when the flag string contains the
        // QR code as a case-sensitive substring. For example, the flag "AB12,CD34" with the QR
        // code "CD34" shows it, while a null flag hides it.
        view.setVisibility(lockedCodes != null && StringsKt.contains(lockedCodes, this.scooterInfo.getQrCode(), false) ? 0 : 8);
        TextView textView = b.scooterQr;
        Intrinsics.checkNotNullExpressionValue(textView, "scooterQr");
        textView.setText(this.scooterInfo.getQrCode());
        TextView textView2 = b.billingWarning;
        Intrinsics.checkNotNullExpressionValue(textView2, "billingWarning");
        // The ride's getDistance value is formatted with formatAmount and inserted into the pause
        // text.
        textView2.setText(getString(R.string.pause_will_temporarily_lock_your_device, CurrencyKt.formatAmount$default(this.scooterInfo.getDistance(), null, 1, null)));
        ContactInfo rider = this.scooterInfo.getRider();
        // A ride without a rider throws right after this, before any rider views are set.
        this.riderInfo = rider;
        if (rider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("riderInfo");
        }
        String name = rider.getName();
        TextView textView3 = b.riderName;
        Intrinsics.checkNotNullExpressionValue(textView3, "riderName");
        // The KEY_RIDER_ME marker is replaced with the localized "me" string, and the same check
        // hides the call button below.
        textView3.setText(Intrinsics.areEqual(name, "KEY_RIDER_ME") ? getString(R.string.me) : name);
        ImageButton imageButton = b.call;
        Intrinsics.checkNotNullExpressionValue(imageButton, "call");
        imageButton.setVisibility(Intrinsics.areEqual(name, "KEY_RIDER_ME") ^ true ? 0 : 8);
        // Every vehicle type except GOTCHA_BIKE shows the billing text and the lock and unlock
        // buttons.
        boolean showBuildingButtons = vehicleType != VehicleModel.GOTCHA_BIKE;
        TextView textView4 = b.billingWarning;
        Intrinsics.checkNotNullExpressionValue(textView4, "billingWarning");
        textView4.setVisibility(showBuildingButtons ? 0 : 8);
        View buttonsLayout = b.buttonsLayout;
        Intrinsics.checkNotNullExpressionValue(buttonsLayout, "buttonsLayout");
        buttonsLayout.setVisibility(showBuildingButtons ? 0 : 8);
    }

    @Override
    public RideBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RideBinding bind = RideBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "DialogScooterBinding.bind(view)");
        return bind;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_scooter;
    }

    public static final RideBinding access$getBinding(ScooterDialog $this) {
        return $this.getBinding();
    }

    public static final long access$getElapsedSeconds$p(ScooterDialog $this) {
        return $this.elapsedSeconds;
    }

    /**
     * The anonymous click handlers read the ride through this accessor, which throws if onCreate
     * left scooterInfo unset.
     */
    public static final CompletedRide access$getScooterInfo$p(ScooterDialog $this) {
        CompletedRide rentedDevice = $this.scooterInfo;
        if (rentedDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scooterInfo");
        }
        return rentedDevice;
    }

    /**
     * This throws if bindScooterInfo has not run yet or has not assigned a rider.
     */
    public static final ContactInfo access$getRiderInfo$p(ScooterDialog $this) {
        ContactInfo rider = $this.riderInfo;
        if (rider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("riderInfo");
        }
        return rider;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    public static final void access$setElapsedSeconds$p(ScooterDialog $this, long seconds) {
        $this.elapsedSeconds = seconds;
    }
}
