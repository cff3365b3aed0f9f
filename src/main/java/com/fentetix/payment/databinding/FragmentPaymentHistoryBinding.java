/*
 * Wraps an already inflated fragment_payment_history tree, or inflates one, and keeps direct
 * references to its root FrameLayout, the RecyclerView and the empty-state TextView. Both entry
 * points end in bind, which looks the two children up by id and builds the holder. A missing child
 * makes bind throw, so it never returns a partial binding.
 */
package com.fentetix.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_payment_history: the transaction list and the label shown while it is empty.
 */
public final class FragmentPaymentHistoryBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView paymentHistoryList;

  @NonNull
  public final TextView paymentHistoryEmpty;

  private FragmentPaymentHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView paymentHistoryList, @NonNull TextView paymentHistoryEmpty) {
    this.rootView = rootView;
    this.paymentHistoryList = paymentHistoryList;
    this.paymentHistoryEmpty = paymentHistoryEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is attached nowhere; the caller
    // must add getRoot() to its own container.
    return bind(inflater.inflate(R.layout.fragment_payment_history, null, false));
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.paymentHistoryList;
      RecyclerView paymentHistoryList = rootView.findViewById(id);
      if (paymentHistoryList == null) {
        break missingId;
      }

      id = R.id.paymentHistoryEmpty;
      TextView paymentHistoryEmpty = rootView.findViewById(id);
      if (paymentHistoryEmpty == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentPaymentHistoryBinding((FrameLayout) rootView, paymentHistoryList, paymentHistoryEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
