/*
 * Resolves the card payment screen's eight child views from a LinearLayout root that the caller
 * has already inflated, since this class offers bind but no inflate. bind looks each child up in
 * field order and builds the binding only when all were found; otherwise it throws, naming the
 * first missing id. The amount texts, the method row with its progress indicator, and the two
 * buttons are then reachable as final, non-null fields.
 */
package app.core.res.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_card_payment: the amount, the chosen payment method and the pay and cancel buttons
 * (under the ids PaymentFragment.onClick matches: payment_method_layout, pay_button, cancel_button).
 */
public final class FragmentCardPaymentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentAmountLabel;

  @NonNull
  public final TextView paymentAmountValue;

  @NonNull
  public final TextView tempAuthLabel;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final ProgressBar paymentMethodProgress;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private, so every instance comes from bind with all eight views non-null.
   */
  private FragmentCardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentAmountLabel, @NonNull TextView paymentAmountValue,
      @NonNull TextView tempAuthLabel, @NonNull LinearLayout paymentMethodLayout,
      @NonNull TextView paymentMethodValue, @NonNull ProgressBar paymentMethodProgress,
      @NonNull Button payButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.paymentAmountLabel = paymentAmountLabel;
    this.paymentAmountValue = paymentAmountValue;
    this.tempAuthLabel = tempAuthLabel;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodValue = paymentMethodValue;
    this.paymentMethodProgress = paymentMethodProgress;
    this.payButton = payButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, and a break leaves it on the failing id. For example, id
    // stays R.id.tempAuthLabel when that label is absent, and none of the later views are
    // searched.
    missingId: {
      id = R.id.paymentAmountLabel;
      TextView paymentAmountLabel = rootView.findViewById(id);
      if (paymentAmountLabel == null) {
        break missingId;
      }

      id = R.id.paymentAmountValue;
      TextView paymentAmountValue = rootView.findViewById(id);
      if (paymentAmountValue == null) {
        break missingId;
      }

      id = R.id.tempAuthLabel;
      TextView tempAuthLabel = rootView.findViewById(id);
      if (tempAuthLabel == null) {
        break missingId;
      }

      // This id and the two button ids are snake_case while their fields are camelCase, so in the
      // layout look for payment_method_layout, pay_button and cancel_button.
      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = rootView.findViewById(id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodValue;
      TextView paymentMethodValue = rootView.findViewById(id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.paymentMethodProgress;
      // The result of findViewById is cast on assignment, so a view with this id that is not a
      // ProgressBar or subclass throws ClassCastException here rather than failing the null check.
      ProgressBar paymentMethodProgress = rootView.findViewById(id);
      if (paymentMethodProgress == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The view passed to bind must be the LinearLayout root itself, or this cast throws
      // ClassCastException.
      return new FragmentCardPaymentBinding((LinearLayout) rootView, paymentAmountLabel, paymentAmountValue, tempAuthLabel, paymentMethodLayout, paymentMethodValue, paymentMethodProgress, payButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
