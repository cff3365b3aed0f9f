/*
 * View binding for the card info fragment. bind finds three rule title text views and one action
 * button under a LinearLayout root, in that fixed order, and only then builds the instance through
 * the private constructor. There is no inflate method, so the caller inflates the layout and
 * passes its root to bind; getRoot returns that same root.
 */
package app.modules.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_clipper_card_info: the three rule titles and the action button.
 */
public final class FragmentClipperCardInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ruleOneTitle;

  @NonNull
  public final TextView ruleTwoTitle;

  @NonNull
  public final TextView ruleThreeTitle;

  @NonNull
  public final MaterialButton actionBtn;

  private FragmentClipperCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ruleOneTitle, @NonNull TextView ruleTwoTitle,
      @NonNull TextView ruleThreeTitle, @NonNull MaterialButton actionBtn) {
    this.rootView = rootView;
    this.ruleOneTitle = ruleOneTitle;
    this.ruleTwoTitle = ruleTwoTitle;
    this.ruleThreeTitle = ruleThreeTitle;
    this.actionBtn = actionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipperCardInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id at the first unresolved view; for example, if ruleTwoTitle is missing,
    // ruleThreeTitle and actionBtn are never looked up and the message names ruleTwoTitle.
    missingId: {
      id = R.id.ruleOneTitle;
      TextView ruleOneTitle = rootView.findViewById(id);
      if (ruleOneTitle == null) {
        break missingId;
      }

      id = R.id.ruleTwoTitle;
      TextView ruleTwoTitle = rootView.findViewById(id);
      if (ruleTwoTitle == null) {
        break missingId;
      }

      id = R.id.ruleThreeTitle;
      TextView ruleThreeTitle = rootView.findViewById(id);
      if (ruleThreeTitle == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      MaterialButton actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentClipperCardInfoBinding((LinearLayout) rootView, ruleOneTitle, ruleTwoTitle, ruleThreeTitle, actionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
