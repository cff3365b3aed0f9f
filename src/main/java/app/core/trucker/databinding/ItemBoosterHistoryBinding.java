/*
 * Holds the views of one booster history row under a FrameLayout root: the month label and weekly
 * earnings text, then the CardView with the date, count and price texts. inflate creates the row,
 * and bind resolves all six children by id in that order. The binding is built only when every
 * child exists; otherwise bind throws with the first missing id's resource name.
 */
package app.core.trucker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_booster_history: one day of boosting (date, vehicles boosted, earnings) under an optional month and week header.
 */
public final class ItemBoosterHistoryBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView weeklyEarnTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView boltsBoosted;

  @NonNull
  public final TextView priceTv;

  /**
   * Reached only from bind, so all six fields are non-null once set.
   */
  private ItemBoosterHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView monthLabel,
      @NonNull TextView weeklyEarnTv, @NonNull CardView cardView, @NonNull TextView dateTv,
      @NonNull TextView boltsBoosted, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.monthLabel = monthLabel;
    this.weeklyEarnTv = weeklyEarnTv;
    this.cardView = cardView;
    this.dateTv = dateTv;
    this.boltsBoosted = boltsBoosted;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoosterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's FrameLayout, which bind can cast,
    // while still taking layout params from parent. addView then attaches the row only on request.
    View root = inflater.inflate(R.layout.item_booster_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoosterHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The header views monthLabel and weeklyEarnTv are required like the rest. A layout without
    // them fails on the first lookup with a name ending in id/monthLabel.
    missingId: {
      id = R.id.monthLabel;
      TextView monthLabel = rootView.findViewById(id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.weeklyEarnTv;
      TextView weeklyEarnTv = rootView.findViewById(id);
      if (weeklyEarnTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.boltsBoosted;
      TextView boltsBoosted = rootView.findViewById(id);
      if (boltsBoosted == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemBoosterHistoryBinding((FrameLayout) rootView, monthLabel, weeklyEarnTv, cardView, dateTv, boltsBoosted, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
