/*
 * Binds the rental map layout. bind looks up each required child view by id from the root, wraps
 * the bottom buttons container in a nested MapControlsBinding, and builds the binding only when
 * every lookup succeeds. A missing view ends the chain and throws a NullPointerException naming
 * the first id not found, in lookup order. Several public fields are second names that hold the
 * same object as another field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.fentetix.bolt.widget.AnimationButton;
import com.fentetix.bolt.widget.DeviceDetailsView;
import com.fentetix.bolt.widget.LoyaltyView;
import com.fentetix.bolt.widget.NoRideView;
import com.fentetix.bolt.widget.PackagesBannerView;
import com.fentetix.bolt.widget.RideDetailsView;
import com.fentetix.core.presentation.widget.CenteredImageToolbar;
import com.fentetix.cytalio.presentation.widget.CytaLioDetailsView;
import com.fentetix.rental.presentation.widget.DeviceMarketDetailsView;

/**
 * A view binding for rental map
 */
public final class MapBinding implements androidx.viewbinding.ViewBinding {

    public final MapControlsBinding bottomButtons;

    /**
     * Same MapControlsBinding object as bottomButtons.
     */
    public final MapControlsBinding bottomButtonsLayout;
    public final RelativeLayout bottomControls;

    public final DeviceDetailsView deviceDetails;

    public final FrameLayout deviceDetailsLayout;

    public final DeviceMarketDetailsView deviceMarketDetails;

    public final ImageButton helperButton;

    /**
     * Same object as helperButton, found by R.id.helperBtn.
     */
    public final ImageButton helperBtn;
    public final LoyaltyView loyaltyView;

    public final NoRideView mapNoRide;

    public final PackagesBannerView mapPackagesBanner;

    public final CenteredImageToolbar mapToolbar;

    public final androidx.recyclerview.widget.RecyclerView multiRentals;

    public final TextView multiRentalsLabel;

    public final CytaLioDetailsView cytaLioDetails;

    public final AnimationButton rideButton;

    /**
     * Same object as rideButton, found by R.id.rideBtn.
     */
    public final AnimationButton rideBtn;
    public final RideDetailsView rideDetails;

    /**
     * The root passed to bind, cast to RelativeLayout; returned by getRoot.
     */
    private final RelativeLayout rootLayout;

    /**
     * Takes each view once and fills the alias fields from the same arguments, so both names of a
     * pair always refer to one instance.
     */
    private MapBinding(RelativeLayout rootLayout, MapControlsBinding bottomButtons, RelativeLayout bottomControls, DeviceDetailsView deviceDetails, FrameLayout deviceDetailsLayout, DeviceMarketDetailsView deviceMarketDetails, ImageButton helperButton, LoyaltyView loyaltyView, NoRideView mapNoRide, PackagesBannerView mapPackagesBanner, CenteredImageToolbar mapToolbar, androidx.recyclerview.widget.RecyclerView multiRentals, TextView multiRentalsLabel, CytaLioDetailsView cytaLioDetails, AnimationButton rideButton, RideDetailsView rideDetails) {
        this.rootLayout = rootLayout;
        this.bottomButtons = bottomButtons;
        this.bottomButtonsLayout = bottomButtons;
        this.bottomControls = bottomControls;
        this.deviceDetails = deviceDetails;
        this.deviceDetailsLayout = deviceDetailsLayout;
        this.deviceMarketDetails = deviceMarketDetails;
        this.helperButton = helperButton;
        this.helperBtn = helperButton;
        this.loyaltyView = loyaltyView;
        this.mapNoRide = mapNoRide;
        this.mapPackagesBanner = mapPackagesBanner;
        this.mapToolbar = mapToolbar;
        this.multiRentals = multiRentals;
        this.multiRentalsLabel = multiRentalsLabel;
        this.cytaLioDetails = cytaLioDetails;
        this.rideButton = rideButton;
        this.rideBtn = rideButton;
        this.rideDetails = rideDetails;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static MapBinding bind(View rootView) {
        String missingId;
        // id is updated before every lookup, so when a lookup fails it still holds that view's id
        // for the error at the end. Example: if deviceDetails is found but deviceDetailsLayout is
        // not, id is R.id.deviceDetailsLayout and the checks after it never run.
        int id = R.id.bottomButtonsLayout;
        View bottomButtonsLayout = rootView.findViewById(R.id.bottomButtonsLayout);
        if (bottomButtonsLayout != null) {
            // Only the container is checked here; looking up the views inside it is left to
            // MapControlsBinding.bind.
            MapControlsBinding bottomButtons = MapControlsBinding.bind(bottomButtonsLayout);
            id = R.id.bottomControls;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth below it.
            RelativeLayout bottomControls = rootView.findViewById(R.id.bottomControls);
            if (bottomControls != null) {
                id = R.id.deviceDetails;
                DeviceDetailsView deviceDetails = rootView.findViewById(R.id.deviceDetails);
                if (deviceDetails != null) {
                    id = R.id.deviceDetailsLayout;
                    FrameLayout deviceDetailsLayout = rootView.findViewById(R.id.deviceDetailsLayout);
                    if (deviceDetailsLayout != null) {
                        id = R.id.deviceMarketDetails;
                        DeviceMarketDetailsView deviceMarketDetails = rootView.findViewById(R.id.deviceMarketDetails);
                        if (deviceMarketDetails != null) {
                            id = R.id.helperBtn;
                            // If a view with this id exists but is of another type, the cast fails
                            // with ClassCastException instead of the missing-view error.
                            ImageButton helperButton = (ImageButton) rootView.findViewById(R.id.helperBtn);
                            if (helperButton != null) {
                                id = R.id.loyaltyView;
                                LoyaltyView loyaltyView = (LoyaltyView) rootView.findViewById(R.id.loyaltyView);
                                if (loyaltyView != null) {
                                    id = R.id.mapNoRide;
                                    NoRideView mapNoRide = rootView.findViewById(R.id.mapNoRide);
                                    if (mapNoRide != null) {
                                        id = R.id.mapPackagesBanner;
                                        PackagesBannerView mapPackagesBanner = (PackagesBannerView) rootView.findViewById(R.id.mapPackagesBanner);
                                        if (mapPackagesBanner != null) {
                                            id = R.id.mapToolbar;
                                            CenteredImageToolbar mapToolbar = (CenteredImageToolbar) rootView.findViewById(R.id.mapToolbar);
                                            if (mapToolbar != null) {
                                                id = R.id.multiRentals;
                                                androidx.recyclerview.widget.RecyclerView multiRentals = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.multiRentals);
                                                if (multiRentals != null) {
                                                    id = R.id.multiRentalsLabel;
                                                    // The implicit generic cast here behaves the same
                                                    // way: a view of the wrong type throws
                                                    // ClassCastException on assignment.
                                                    TextView multiRentalsLabel = rootView.findViewById(R.id.multiRentalsLabel);
                                                    if (multiRentalsLabel != null) {
                                                        id = R.id.cytaLioDetails;
                                                        CytaLioDetailsView cytaLioDetails = (CytaLioDetailsView) rootView.findViewById(R.id.cytaLioDetails);
                                                        if (cytaLioDetails != null) {
                                                            id = R.id.rideBtn;
                                                            // The variable is named rideButton but the layout id
                                                            // is rideBtn; both public names are later set from
                                                            // this one view.
                                                            AnimationButton rideButton = (AnimationButton) rootView.findViewById(R.id.rideBtn);
                                                            if (rideButton != null) {
                                                                id = R.id.rideDetails;
                                                                RideDetailsView rideDetails = (RideDetailsView) rootView.findViewById(R.id.rideDetails);
                                                                if (rideDetails != null) {
                                                                    // The root must itself be a RelativeLayout, or this
                                                                    // cast fails after all lookups succeeded.
                                                                    return new MapBinding((RelativeLayout) rootView, bottomButtons, bottomControls, deviceDetails, deviceDetailsLayout, deviceMarketDetails, helperButton, loyaltyView, mapNoRide, mapPackagesBanner, mapToolbar, multiRentals, multiRentalsLabel, cytaLioDetails, rideButton, rideDetails);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry form, so the message reads like "Missing required view with ID:
        // <package>:id/mapToolbar".
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
