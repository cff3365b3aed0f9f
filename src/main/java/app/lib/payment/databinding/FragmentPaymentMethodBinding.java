/*
 * Resolves seven children of the payment method screen from a FrameLayout root that the caller has
 * inflated, since only bind is offered. The lookups run in field order: first the inner
 * ConstraintLayout, then the default row's background, text, info icon and group, and finally the
 * methods and bucks backgrounds. The binding is built only when all lookups succeeded; the first
 * missing id ends the search and is named in the thrown NullPointerException.
 */
package app.lib.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_payment_method: the default method row and the methods and bucks entries.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout paymentMethodConstraintLayout;

  @NonNull
  public final View paymentMethodDefaultBg;

  @NonNull
  public final TextView paymentMethodDefaultText;

  @NonNull
  public final ImageView infoIconB;

  @NonNull
  public final Group paymentMethodDefaultGroup;

  @NonNull
  public final View paymentMethodMethodsBg;

  @NonNull
  public final View paymentMethodBucksBg;

  /**
   * Private, so instances come only from bind, with every view checked for null.
   */
  private FragmentPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout paymentMethodConstraintLayout,
      @NonNull View paymentMethodDefaultBg, @NonNull TextView paymentMethodDefaultText,
      @NonNull ImageView infoIconB, @NonNull Group paymentMethodDefaultGroup,
      @NonNull View paymentMethodMethodsBg, @NonNull View paymentMethodBucksBg) {
    this.rootView = rootView;
    this.paymentMethodConstraintLayout = paymentMethodConstraintLayout;
    this.paymentMethodDefaultBg = paymentMethodDefaultBg;
    this.paymentMethodDefaultText = paymentMethodDefaultText;
    this.infoIconB = infoIconB;
    this.paymentMethodDefaultGroup = paymentMethodDefaultGroup;
    this.paymentMethodMethodsBg = paymentMethodMethodsBg;
    this.paymentMethodBucksBg = paymentMethodBucksBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.paymentMethodConstraintLayout;
      ConstraintLayout paymentMethodConstraintLayout = rootView.findViewById(id);
      if (paymentMethodConstraintLayout == null) {
        break missingId;
      }

      // Declared as plain View, so any view type with this id satisfies the lookup; the same holds
      // for the methods and bucks backgrounds.
      id = R.id.paymentMethodDefaultBg;
      View paymentMethodDefaultBg = rootView.findViewById(id);
      if (paymentMethodDefaultBg == null) {
        break missingId;
      }

      id = R.id.paymentMethodDefaultText;
      TextView paymentMethodDefaultText = rootView.findViewById(id);
      if (paymentMethodDefaultText == null) {
        break missingId;
      }

      id = R.id.infoIconB;
      ImageView infoIconB = rootView.findViewById(id);
      if (infoIconB == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a View, so findViewById finds it like the others. If it
      // is absent, the message ends in id/paymentMethodDefaultGroup and the two backgrounds below
      // are not searched.
      id = R.id.paymentMethodDefaultGroup;
      Group paymentMethodDefaultGroup = rootView.findViewById(id);
      if (paymentMethodDefaultGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodMethodsBg;
      View paymentMethodMethodsBg = rootView.findViewById(id);
      if (paymentMethodMethodsBg == null) {
        break missingId;
      }

      id = R.id.paymentMethodBucksBg;
      View paymentMethodBucksBg = rootView.findViewById(id);
      if (paymentMethodBucksBg == null) {
        break missingId;
      }

      // The view passed in must be the FrameLayout root, not the inner ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentPaymentMethodBinding((FrameLayout) rootView, paymentMethodConstraintLayout, paymentMethodDefaultBg, paymentMethodDefaultText, infoIconB, paymentMethodDefaultGroup, paymentMethodMethodsBg, paymentMethodBucksBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
