/*
 * Binds the truck-mode layout under a RelativeLayout root. bind looks up each required child by id
 * in a fixed order, wraps the bottom buttons container in a nested MapControlsBinding, and builds
 * the binding only if every view is found. The first missing view stops the chain, and its
 * resource name goes into a NullPointerException. Two fields are second names for another field's
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;

import com.fentetix.bolt.R;
import com.fentetix.bolt.widget.DeviceDetailsView;
import com.fentetix.core.presentation.widget.CenteredImageToolbar;

/**
 * A view binding for TruckMode
 */
public final class TruckBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout bottomControls;

    public final DeviceDetailsView deviceDetails;

    public final FrameLayout deviceDetailsLayout;

    public final AppCompatButton disableTruckMode;

    /**
     * Button view found by R.id.manager.
     */
    public final AppCompatButton manager;

    public final MapControlsBinding mapBottomButtons;

    /**
     * Same MapControlsBinding object as mapBottomButtons.
     */
    public final MapControlsBinding mapBottomButtonsLayout;
    public final CenteredImageToolbar mapToolbar;

    public final SearchView pinsSearchView;

    public final AppCompatButton truckLeftAction;

    public final ImageButton truckModeButton;

    /**
     * Same object as truckModeButton, found by R.id.truckModeBtn.
     */
    public final ImageButton truckModeBtn;
    public final AppCompatButton truckRightAction;

    public final TextView truckerModeLabel;

    /**
     * The root passed to bind, returned by getRoot.
     */
    private final RelativeLayout rootLayout;

    /**
     * Aliases are filled from the same arguments as their partners, so each pair holds one
     * instance.
     */
    private TruckBinding(RelativeLayout rootLayout, RelativeLayout bottomControls, DeviceDetailsView deviceDetails, FrameLayout deviceDetailsLayout, AppCompatButton disableTruckMode, AppCompatButton manager, MapControlsBinding mapBottomButtons, CenteredImageToolbar mapToolbar, SearchView pinsSearchView, AppCompatButton truckLeftAction, ImageButton truckModeButton, AppCompatButton truckRightAction, TextView truckerModeLabel) {
        this.rootLayout = rootLayout;
        this.bottomControls = bottomControls;
        this.deviceDetails = deviceDetails;
        this.deviceDetailsLayout = deviceDetailsLayout;
        this.disableTruckMode = disableTruckMode;
        this.manager = manager;
        this.mapBottomButtons = mapBottomButtons;
        this.mapBottomButtonsLayout = mapBottomButtons;
        this.mapToolbar = mapToolbar;
        this.pinsSearchView = pinsSearchView;
        this.truckLeftAction = truckLeftAction;
        this.truckModeButton = truckModeButton;
        this.truckModeBtn = truckModeButton;
        this.truckRightAction = truckRightAction;
        this.truckerModeLabel = truckerModeLabel;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Binds the given root view to a truck binding
     *
     * @param rootView the root view
     *
     * @return the truck binding
     */
    public static TruckBinding bind(View rootView) {
        String missingId;
        // id is set before each lookup, so the failure path reports the one that returned null.
        // Example: with bottomControls, deviceDetails and deviceDetailsLayout present but
        // disableTruckMode missing, id ends as R.id.disableTruckMode.
        int id = R.id.bottomControls;
        // findViewById searches the whole subtree of the root, including the root itself.
        RelativeLayout bottomControls = rootView.findViewById(R.id.bottomControls);
        if (bottomControls != null) {
            id = R.id.deviceDetails;
            DeviceDetailsView deviceDetails = rootView.findViewById(R.id.deviceDetails);
            if (deviceDetails != null) {
                id = R.id.deviceDetailsLayout;
                FrameLayout deviceDetailsLayout =rootView.findViewById(R.id.deviceDetailsLayout);
                if (deviceDetailsLayout != null) {
                    id = R.id.disableTruckMode;
                    AppCompatButton disableTruckMode = rootView.findViewById(R.id.disableTruckMode);
                    if (disableTruckMode != null) {
                        id = R.id.manager;
                        AppCompatButton manager = rootView.findViewById(R.id.manager);
                        if (manager != null) {
                            id = R.id.mapBottomButtonsLayout;
                            View mapBottomButtonsLayout = rootView.findViewById(R.id.mapBottomButtonsLayout);
                            if (mapBottomButtonsLayout != null) {
                                // Only the container's presence is checked here; lookups inside it
                                // happen in MapControlsBinding.bind.
                                MapControlsBinding mapBottomButtons = MapControlsBinding.bind(mapBottomButtonsLayout);
                                id = R.id.mapToolbar;
                                CenteredImageToolbar mapToolbar = rootView.findViewById(R.id.mapToolbar);
                                if (mapToolbar != null) {
                                    id = R.id.pinsSearchView;
                                    // This is the appcompat SearchView; a view of another
                                    // SearchView class under this id fails the assignment with
                                    // ClassCastException.
                                    SearchView pinsSearchView = rootView.findViewById(R.id.pinsSearchView);
                                    if (pinsSearchView != null) {
                                        id = R.id.truckLeftAction;
                                        AppCompatButton truckLeftAction = rootView.findViewById(R.id.truckLeftAction);
                                        if (truckLeftAction != null) {
                                            id = R.id.truckModeBtn;
                                            // The variable is named truckModeButton and the layout
                                            // id is truckModeBtn; both public names get this view.
                                            ImageButton truckModeButton =  rootView.findViewById(R.id.truckModeBtn);
                                            if (truckModeButton != null) {
                                                id = R.id.truckRightAction;
                                                AppCompatButton truckRightAction =  rootView.findViewById(R.id.truckRightAction);
                                                if (truckRightAction != null) {
                                                    id = R.id.truckerModeLabel;
                                                    TextView truckerModeLabel = rootView.findViewById(R.id.truckerModeLabel);
                                                    if (truckerModeLabel != null) {
                                                        // The root must be a RelativeLayout, or this cast
                                                        // fails after every lookup succeeded.
                                                        return new TruckBinding((RelativeLayout) rootView, bottomControls, deviceDetails, deviceDetailsLayout, disableTruckMode, manager, mapBottomButtons, mapToolbar, pinsSearchView, truckLeftAction, truckModeButton, truckRightAction, truckerModeLabel);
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
        // Runs only after some lookup returned null, giving a message like "Missing required view
        // with ID: <package>:id/truckerModeLabel".
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
