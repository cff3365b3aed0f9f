/*
 * Bottom-sheet dialog that shows a zone's operating hours and fine, fed by a ZoneViewModel that it
 * creates in onCreate. The view model loads the zone info and publishes a ZoneInfoModel to its
 * LiveData. The observer registered in observeErrors then reveals and fills the hours views and,
 * when a fine is present, the fine text. After the view is created, the close button is shown and
 * wired to dismiss the dialog. The static helpers let the anonymous callbacks reach the binding
 * and the private hours method.
 */
package cytalio.zones.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textview.MaterialTextView;

import analytics.AppScreen;
import app.ui.dialog.ViewModelBottomSheetFragment;
import app.ui.ext.ViewKt;
import app.extensions.LiveDataExtensionsKt;
import cytalio.R;
import app.ui.binding4.HeaderBinding;
import app.formatting.rental.RentalTextFormatter;
import cytalio.model.ZoneInfoModel;
import cytalio.model.ZoneOperatingHoursInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZoneDialog extends ViewModelBottomSheetFragment<ZoneViewModel, HeaderBinding> {

    /**
     * Holds the factory and the tag under which callers show this dialog.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    /**
     * Reported through getAnalyticsEvent for analytics.
     */
    private final AppScreen screen = AppScreen.ZONE_DIALOG;

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return ZoneDialog.dialogTag();
        }

        public final ZoneDialog newInstance() {
            return new ZoneDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridge so the anonymous observer below can read the binding.
     */
    public static final HeaderBinding bindingOf(ZoneDialog zoneDialog) {
        return (HeaderBinding) zoneDialog.requireBinding();
    }

    public static final String dialogTag() {
        return TAG;
    }

    /**
     * Static bridge so the anonymous observer can call the private showOperatingHours.
     */
    public static final void showOperatingHoursOf(ZoneDialog zoneDialog, ZoneOperatingHoursInfo zoneOperatingHoursInfo) {
        zoneDialog.showOperatingHours(zoneOperatingHoursInfo);
    }

    static {
        // The tag is the class's simple name, "ZoneDialog", resolved once when the class loads.
        String simpleName = ZoneDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "ZoneDialog::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Reveals the hours label and text only when there is text to show; otherwise the hours views
     * stay as the layout left them.
     */
    private final void showOperatingHours(ZoneOperatingHoursInfo info) {
        CharSequence text = info.getText();
        if (text != null) {
            LinearLayout hoursLayout = ((HeaderBinding) requireBinding()).hoursLayout;
            Intrinsics.checkNotNullExpressionValue(hoursLayout, "b.hoursLayout");
            // Values 1 and 0 are LinearLayout's VERTICAL and HORIZONTAL, so hours for several
            // vehicle types stack under the label, while a single-type entry sits beside it.
            hoursLayout.setOrientation(info.getMultipleVehicleTypes() ? 1 : 0);
            MaterialTextView hoursLabel = ((HeaderBinding) requireBinding()).hoursLabelTv;
            Intrinsics.checkNotNullExpressionValue(hoursLabel, "b.hoursLabelTv");
            ViewKt.makeVisible(hoursLabel);
            TextView hoursText = ((HeaderBinding) requireBinding()).hoursTv;
            ViewKt.makeVisible(hoursText);
            hoursText.setText(text);
            boolean multipleVehicleTypes = info.getMultipleVehicleTypes();
            // The ZoneHoursText appearance is applied only in the single-type, side-by-side case.
            if (!multipleVehicleTypes) {
                TextViewCompat.setTextAppearance(hoursText, R.style.ZoneHoursText);
            }
        }
    }

    @Override
    protected AppScreen getAnalyticsEvent() {
        return this.screen;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_zone;
    }

    @Override
    protected void observeErrors() {
        super.observeErrors();
        // Observes the view model's zone info with this fragment as lifecycle owner, so each
        // published ZoneInfoModel runs showZoneInfo while the fragment is observing.
        LiveDataExtensionsKt.safeObserve(((ZoneViewModel) getViewModel()).getZoneInfoLiveData(), this, new Function1<ZoneInfoModel, Unit>() {
            @Override
            public Unit invoke(ZoneInfoModel zoneInfoModel) {
                showZoneInfo(zoneInfoModel);
                return Unit.INSTANCE;
            }

            public final void showZoneInfo(ZoneInfoModel zoneInfoModel) {
                ZoneDialog.showOperatingHoursOf(ZoneDialog.this, zoneInfoModel.getOperatingHours());
                Float fine = zoneInfoModel.getFine();
                // With no fine the fine view is left hidden or as it was; with one, it is made
                // visible and given the formatted text.
                if (fine != null) {
                    float fineValue = fine.floatValue();
                    MaterialTextView materialTextView = ZoneDialog.bindingOf(ZoneDialog.this).fineTv;
                    Intrinsics.checkNotNullExpressionValue(materialTextView, "b.fineTv");
                    ViewKt.makeVisible(materialTextView);
                    TextView fineText = ZoneDialog.bindingOf(ZoneDialog.this).fineTv;
                    Intrinsics.checkNotNullExpressionValue(fineText, "b.fineTv");
                    RentalTextFormatter rentalTextFormatter = RentalTextFormatter.INSTANCE;
                    Context context = ZoneDialog.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Uses the same formatter as ZoneNavigator.formatPrice, so a fine of, for
                    // example, 5.0 renders the same here as a price bound there.
                    fineText.setText(rentalTextFormatter.buildFineText(context, fineValue));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is created once
        // and survives configuration changes; its constructor starts the zone-info load.
        ViewModel viewModel = new ViewModelProvider(this).get(ZoneViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…oneViewModel::class.java)");
        setViewModel((ZoneViewModel) viewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, because both calls reach the close button through
        // requireBinding.
        showCloseButton();
        setupCloseListener();
    }

    public final void setupCloseListener() {
        ImageButton closeBtn = ((HeaderBinding) requireBinding()).closeBtn;
        Intrinsics.checkNotNullExpressionValue(closeBtn, "closeBtn");
        ViewKt.doOnClick$default(closeBtn, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Any click on the close button dismisses the dialog; no result is passed back.
                ZoneDialog.this.dismiss();
            }
        }, 1, null);
    }

    public final void showCloseButton() {
        ImageButton closeBtn = ((HeaderBinding) requireBinding()).closeBtn;
        Intrinsics.checkNotNullExpressionValue(closeBtn, "closeBtn");
        ViewKt.makeVisible(closeBtn);
    }

    @Override
    public HeaderBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binds to the view inflated from R.layout.view_zone, the layout returned by getLayoutRes.
        HeaderBinding binding = HeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewZoneBinding.bind(view)");
        return binding;
    }
}
