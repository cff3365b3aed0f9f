/*
 * Binds the ride layout, whose root is a LinearLayout. bind looks up each required child by id in
 * a fixed order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException with the name of the first missing id. Four buttons are exposed under two
 * field names each.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.R;

/**
 * A view binding for a ride
 */
public final class RideBinding implements androidx.viewbinding.ViewBinding {

    public final TextView billingWarning;

    public final LinearLayout buttonsLayout;

    public final ImageButton callButton;

    /**
     * Same object as callButton, found by R.id.call.
     */
    public final ImageButton call;
    public final ImageButton closeButton;

    /**
     * Same object as closeButton, found by R.id.close.
     */
    public final ImageButton close;
    public final MaterialButton lockButton;

    /**
     * Same object as lockButton, found by R.id.lock.
     */
    public final MaterialButton lock;
    public final TextView riderName;

    public final ImageView scooterImage;

    public final TextView scooterQr;

    public final TextView time;

    public final MaterialButton unlockButton;

    /**
     * Same object as unlockButton, found by R.id.unLock.
     */
    public final MaterialButton unLock;
    public final TextView warning;

    private final LinearLayout rootLayout;

    /**
     * Each alias is assigned from the same argument as its partner, so a pair never holds two
     * different views.
     */
    private RideBinding(LinearLayout rootLayout, TextView billingWarning, LinearLayout buttonsLayout, ImageButton callButton, ImageButton closeButton, MaterialButton lockButton, TextView riderName, ImageView scooterImage, TextView scooterQr, TextView time, MaterialButton unlockButton, TextView warning) {
        this.rootLayout = rootLayout;
        this.billingWarning = billingWarning;
        this.buttonsLayout = buttonsLayout;
        this.callButton = callButton;
        this.call = callButton;
        this.closeButton = closeButton;
        this.close = closeButton;
        this.lockButton = lockButton;
        this.lock = lockButton;
        this.riderName = riderName;
        this.scooterImage = scooterImage;
        this.scooterQr = scooterQr;
        this.time = time;
        this.unlockButton = unlockButton;
        this.unLock = unlockButton;
        this.warning = warning;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Binds ride.
     *
     * @param rootView the root view
     *
     * @return the ride binding
     */
    public static RideBinding bind(View rootView) {
        String missingId;
        // id tracks the lookup in progress, so on failure it names the view that was null.
        // Example: if lock is missing, id is R.id.lock and riderName onward are not looked up.
        int id = R.id.billingWarning;
        TextView billingWarning = rootView.findViewById(R.id.billingWarning);
        if (billingWarning != null) {
            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = rootView.findViewById(R.id.buttonsLayout);
            if (buttonsLayout != null) {
                id = R.id.call;
                ImageButton callButton =  rootView.findViewById(R.id.call);
                if (callButton != null) {
                    id = R.id.close;
                    ImageButton closeButton = rootView.findViewById(R.id.close);
                    if (closeButton != null) {
                        id = R.id.lock;
                        MaterialButton lockButton = rootView.findViewById(R.id.lock);
                        if (lockButton != null) {
                            id = R.id.riderName;
                            TextView riderName = rootView.findViewById(R.id.riderName);
                            if (riderName != null) {
                                id = R.id.scooterImage;
                                ImageView scooterImage = rootView.findViewById(R.id.scooterImage);
                                if (scooterImage != null) {
                                    id = R.id.scooterQr;
                                    TextView scooterQr = rootView.findViewById(R.id.scooterQr);
                                    if (scooterQr != null) {
                                        // This id comes from another package's R class, not the
                                        // app's, so a miss here reports that resource's name.
                                        id = io.intercom.android.R.id.time;
                                        TextView time = rootView.findViewById(io.intercom.android.R.id.time);
                                        if (time != null) {
                                            id = R.id.unLock;
                                            // The variable is named unlockButton while the layout
                                            // id is unLock; both public names get this view.
                                            MaterialButton unlockButton = rootView.findViewById(R.id.unLock);
                                            if (unlockButton != null) {
                                                id = R.id.warning;
                                                TextView warning = rootView.findViewById(R.id.warning);
                                                if (warning != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException after every lookup
                                                    // succeeded.
                                                    return new RideBinding((LinearLayout) rootView, billingWarning, buttonsLayout, callButton, closeButton, lockButton, riderName, scooterImage, scooterQr, time, unlockButton, warning);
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
        // Message form: "Missing required view with ID: <package>:id/warning" when warning is the
        // first view not found.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
