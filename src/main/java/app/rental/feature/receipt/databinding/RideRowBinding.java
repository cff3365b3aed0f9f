/*
 * Binds a ride row layout. bind finds eight required children by id in a fixed order and throws at
 * the first one missing, naming that id's resource; otherwise it wraps them with the root cast to
 * LinearLayout. inflate creates the layout from its layout id and then delegates to bind, so both
 * paths share the same checks. Every child is reachable under two public field names that refer to
 * the same view.
 */
package app.rental.feature.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.rental.feature.receipt.LayoutIds;
import app.rental.feature.receipt.ViewIds;

public final class RideRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView title;
    public final TextView qrCodeTv;
    public final TextView subtitle;
    public final TextView vehicleTypeName;
    public final TextView amount;
    public final TextView rideStartDate;
    public final TextView label;
    public final TextView riderName;
    public final TextView value;
    public final TextView riderNumber;
    public final TextView detail;
    public final TextView rideDetails;
    public final ImageView icon;
    public final ImageView status;
    public final TextView note;

    public final TextView rideStartTime;
    /**
     * Each argument goes into two fields, so title/qrCodeTv, subtitle/vehicleTypeName,
     * amount/rideStartDate, label/riderName, value/riderNumber, detail/rideDetails, icon/status
     * and note/rideStartTime each alias one view.
     */
    private RideRowBinding(LinearLayout rootLayout, TextView title, TextView subtitle, TextView amount, TextView label, TextView value, TextView detail, ImageView icon, TextView note) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.qrCodeTv = title;
        this.subtitle = subtitle;
        this.vehicleTypeName = subtitle;
        this.amount = amount;
        this.rideStartDate = amount;
        this.label = label;
        this.riderName = label;
        this.value = value;
        this.riderNumber = value;
        this.detail = detail;
        this.rideDetails = detail;
        this.icon = icon;
        this.status = icon;
        this.note = note;
        this.rideStartTime = note;
    }
 
    public static RideRowBinding bind(View view) {
        // The lookup order decides which missing id is reported: if both the title and the note
        // are absent, the error names the title's id.
        int id = ViewIds.rideTitle;
        TextView titleView = (TextView) view.findViewById(id);
        if (titleView != null) {
            id = ViewIds.rideSubtitle;
            TextView subtitleView = (TextView) view.findViewById(id);
            if (subtitleView != null) {
                id = ViewIds.rideAmount;
                TextView amountView = (TextView) view.findViewById(id);
                if (amountView != null) {
                    id = ViewIds.rideLabel;
                    TextView labelView = (TextView) view.findViewById(id);
                    if (labelView != null) {
                        id = ViewIds.rideValue;
                        TextView valueView = (TextView) view.findViewById(id);
                        if (valueView != null) {
                            id = ViewIds.rideDetail;
                            TextView detailView = (TextView) view.findViewById(id);
                            if (detailView != null) {
                                id = ViewIds.rideIcon;
                                ImageView iconView = (ImageView) view.findViewById(id);
                                if (iconView != null) {
                                    id = ViewIds.rideNote;
                                    TextView noteView = (TextView) view.findViewById(id);
                                    if (noteView != null) {
                                        return new RideRowBinding((LinearLayout) view, titleView, subtitleView, amountView, labelView, valueView, detailView, iconView, noteView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null. getResourceName turns the id still
        // held in id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
 
    public static RideRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false still uses parent to create the root's layout params.
        // Attaching is then done by hand with addView, and only when attach is true, so attach
        // true with a null parent fails at addView.
        View view = inflater.inflate(LayoutIds.rideRow, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }
 
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
