/*
 * View binding for the card account fragment. bind resolves the card number row, a custom
 * TitledHorizontalRow, and the how-it-works and delete-card text views under a LinearLayout root,
 * then passes them to the private constructor. Only bind creates instances, so every public field
 * is set and non-null for the binding's life, and getRoot returns the same root that was bound.
 */
package app.modules.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.fentetix.bolt.R;
import com.fentetix.payment.presentation.widget.TitledHorizontalRow;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_clipper_card_account: the card number row and the how-it-works and delete-card links.
 */
public final class FragmentClipperCardAccountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitledHorizontalRow cardNumberRow;

  @NonNull
  public final MaterialTextView howItWorksTv;

  @NonNull
  public final MaterialTextView deleteCardTv;

  private FragmentClipperCardAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TitledHorizontalRow cardNumberRow, @NonNull MaterialTextView howItWorksTv,
      @NonNull MaterialTextView deleteCardTv) {
    this.rootView = rootView;
    this.cardNumberRow = cardNumberRow;
    this.howItWorksTv = howItWorksTv;
    this.deleteCardTv = deleteCardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipperCardAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With deleteCardTv absent, cardNumberRow and howItWorksTv are found first, the break keeps id
    // at R.id.deleteCardTv, and the message names that resource.
    missingId: {
      id = R.id.cardNumberRow;
      TitledHorizontalRow cardNumberRow = rootView.findViewById(id);
      if (cardNumberRow == null) {
        break missingId;
      }

      id = R.id.howItWorksTv;
      MaterialTextView howItWorksTv = rootView.findViewById(id);
      if (howItWorksTv == null) {
        break missingId;
      }

      id = R.id.deleteCardTv;
      MaterialTextView deleteCardTv = rootView.findViewById(id);
      if (deleteCardTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentClipperCardAccountBinding((LinearLayout) rootView, cardNumberRow, howItWorksTv, deleteCardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
