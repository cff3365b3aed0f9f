/*
 * View binding for one payment's detail screen. bind resolves eight views under a ConstraintLayout
 * root, namely the method, tag, date and total texts, the product RecyclerView and three refund
 * views, and passes them to the private constructor. The refund label uses a custom text view
 * subclass while the others are plain TextViews, so its lookup is typed to that subclass. There is
 * no inflate method; callers inflate the layout and call bind with its root.
 */
package app.modules.payment.databinding;

import android.view.View;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.fentetix.core.presentation.widget.BoltTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_payment_history_details: the method, tag, date, total and refund texts and the product list of one payment.
 */
public final class FragmentPaymentHistoryDetailsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView totalTextView;

  /**
   * The binding holds the list but sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView refundTextView;

  /**
   * findViewById casts to this field's type, so the layout must declare refundLabel as that class
   * or a subclass, or the cast fails.
   */
  @NonNull
  public final BoltTextView refundLabel;

  @NonNull
  public final TextView refundDescription;

  private FragmentPaymentHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView method, @NonNull TextView tagTextView, @NonNull TextView dateTextView,
      @NonNull TextView totalTextView, @NonNull RecyclerView productsList,
      @NonNull TextView refundTextView, @NonNull BoltTextView refundLabel,
      @NonNull TextView refundDescription) {
    this.rootView = rootView;
    this.method = method;
    this.tagTextView = tagTextView;
    this.dateTextView = dateTextView;
    this.totalTextView = totalTextView;
    this.productsList = productsList;
    this.refundTextView = refundTextView;
    this.refundLabel = refundLabel;
    this.refundDescription = refundDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With refundTextView missing, the five views before it are found, the break leaves id at
    // R.id.refundTextView, and refundLabel and refundDescription are never looked up.
    missingId: {
      id = R.id.method;
      TextView method = rootView.findViewById(id);
      if (method == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = rootView.findViewById(id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.refundTextView;
      TextView refundTextView = rootView.findViewById(id);
      if (refundTextView == null) {
        break missingId;
      }

      id = R.id.refundLabel;
      BoltTextView refundLabel = rootView.findViewById(id);
      if (refundLabel == null) {
        break missingId;
      }

      id = R.id.refundDescription;
      TextView refundDescription = rootView.findViewById(id);
      if (refundDescription == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentPaymentHistoryDetailsBinding((ConstraintLayout) rootView, method, tagTextView, dateTextView, totalTextView, productsList, refundTextView, refundLabel, refundDescription);
    }
    // The name comes from the root's resources in the package:type/entry form rather than as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
