/*
 * Holds a typed reference to each of the seven views of the corporate access screen. There is no
 * inflate method, so bind receives an already inflated root and searches it for each id in field
 * order. On success it casts the root to ConstraintLayout and hands everything to the private
 * constructor. getRoot returns that root.
 */
package com.fentetix.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fentetix.bolt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds corporate_access_layout: the access code input, the leasing and terms texts and the continue button.
 */
public final class FragmentCorporateAccessBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under R.id.topLines is accepted, and only View
   * methods are available through it.
   */
  @NonNull
  public final View topLines;

  @NonNull
  public final ImageView menuHelpChat;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextInputEditText accessCode;

  @NonNull
  public final MaterialTextView appForLeasingTv;

  @NonNull
  public final MaterialTextView terms;

  @NonNull
  public final FloatingActionButton corporateCodeContinue;

  private FragmentCorporateAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topLines, @NonNull ImageView menuHelpChat, @NonNull ScrollView scrollLayout,
      @NonNull TextInputEditText accessCode, @NonNull MaterialTextView appForLeasingTv,
      @NonNull MaterialTextView terms, @NonNull FloatingActionButton corporateCodeContinue) {
    this.rootView = rootView;
    this.topLines = topLines;
    this.menuHelpChat = menuHelpChat;
    this.scrollLayout = scrollLayout;
    this.accessCode = accessCode;
    this.appForLeasingTv = appForLeasingTv;
    this.terms = terms;
    this.corporateCodeContinue = corporateCodeContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorporateAccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the failing id. With accessCode
    // absent, id equals R.id.accessCode and the last three views are never searched.
    missingId: {
      id = R.id.topLines;
      // findViewById searches the root and its descendants. When ids repeat, the first match in
      // tree order is the one bound.
      View topLines = rootView.findViewById(id);
      if (topLines == null) {
        break missingId;
      }

      id = R.id.menuHelpChat;
      ImageView menuHelpChat = rootView.findViewById(id);
      if (menuHelpChat == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.accessCode;
      // The generic result is cast to TextInputEditText on assignment. Another view class under
      // this id throws ClassCastException rather than reaching the missing-view error.
      TextInputEditText accessCode = rootView.findViewById(id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.appForLeasingTv;
      MaterialTextView appForLeasingTv = rootView.findViewById(id);
      if (appForLeasingTv == null) {
        break missingId;
      }

      id = R.id.terms;
      MaterialTextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.corporateCodeContinue;
      FloatingActionButton corporateCodeContinue = rootView.findViewById(id);
      if (corporateCodeContinue == null) {
        break missingId;
      }

      return new FragmentCorporateAccessBinding((ConstraintLayout) rootView, topLines, menuHelpChat, scrollLayout, accessCode, appForLeasingTv, terms, corporateCodeContinue);
    }
    // getResourceName gives the package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
