/*
 * Holds the four text views of one booster history detail row under a LinearLayout root. inflate
 * creates the row, and bind resolves dateTv, qrCodeTv, batteryTv and priceTv in that order. The
 * binding is built only when all four exist; otherwise bind throws with the first missing id's
 * resource name.
 */
package app.core.trucker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_booster_history_detail: the date, vehicle code, battery and price of one boosted vehicle.
 */
public final class ItemBoosterHistoryDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final TextView priceTv;

  private ItemBoosterHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView qrCodeTv, @NonNull TextView batteryTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.qrCodeTv = qrCodeTv;
    this.batteryTv = batteryTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoosterHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind casts; parent receives
    // it through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_booster_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoosterHistoryDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // dateTv and priceTv share id names with the booster history row. Each binding searches only
    // inside its own rootView, so the shared names resolve to different views.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.qrCodeTv;
      TextView qrCodeTv = rootView.findViewById(id);
      if (qrCodeTv == null) {
        break missingId;
      }

      id = R.id.batteryTv;
      TextView batteryTv = rootView.findViewById(id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // rootView must be the LinearLayout itself; any other root type throws ClassCastException
      // here.
      return new ItemBoosterHistoryDetailBinding((LinearLayout) rootView, dateTv, qrCodeTv, batteryTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
