/*
 * View binding for one parking hub device row. inflate creates the row layout and bind resolves
 * its seven child views under a ConstraintLayout root, storing them in final public fields.
 * Callers use inflate when they have a parent and bind when they already hold the row view; both
 * paths end in bind, so the same lookups and the same missing-view exception apply.
 */
package app.mobility.cytalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_cyta_lio_device: the battery and vehicle icons, name, code, minute rate and ring and scan actions of one parking hub device.
 */
public final class ItemCytaLioDeviceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final TextView minuteRateTv;

  @NonNull
  public final ImageView ringTv;

  @NonNull
  public final MaterialTextView scanTv;

  private ItemCytaLioDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull TextView footerView,
      @NonNull TextView qrCodeTv, @NonNull TextView minuteRateTv, @NonNull ImageView ringTv,
      @NonNull MaterialTextView scanTv) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.footerView = footerView;
    this.qrCodeTv = qrCodeTv;
    this.minuteRateTv = minuteRateTv;
    this.ringTv = ringTv;
    this.scanTv = scanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCytaLioDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, while
    // returning the row itself rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_cyta_lio_device, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the method returns a binding over the row
      // itself whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCytaLioDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A missing view breaks out with id naming it; with qrCodeTv absent, iconStart, iconEnd and
    // footerView are found first, id equals R.id.qrCodeTv, and the exception message carries that
    // id's resource name.
    missingId: {
      id = R.id.iconStart;
      ImageView iconStart = rootView.findViewById(id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = rootView.findViewById(id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.qrCodeTv;
      TextView qrCodeTv = rootView.findViewById(id);
      if (qrCodeTv == null) {
        break missingId;
      }

      id = R.id.minuteRateTv;
      TextView minuteRateTv = rootView.findViewById(id);
      if (minuteRateTv == null) {
        break missingId;
      }

      id = R.id.ringTv;
      ImageView ringTv = rootView.findViewById(id);
      if (ringTv == null) {
        break missingId;
      }

      id = R.id.scanTv;
      MaterialTextView scanTv = rootView.findViewById(id);
      if (scanTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemCytaLioDeviceBinding((ConstraintLayout) rootView, iconStart, iconEnd, footerView, qrCodeTv, minuteRateTv, ringTv, scanTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
