/*
 * Holds typed references to the eleven views of the initial onboarding screen, including a
 * CountryCodePicker from the hbb20 library. bind is the only factory: it searches the supplied
 * root for each id in field order. When all exist, it casts the root to ConstraintLayout for the
 * private constructor. getRoot returns that root.
 */
package com.fentetix.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_onboarding_initial: the logo, the phone number entry with its country picker, the terms and the continue button.
 */
public final class FragmentOnboardingInitialBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.rootLayout rather than taken from the root. findViewById checks the root first,
   * so if the root carries that id, this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topLines;

  @NonNull
  public final FrameLayout logoLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView corporateLogo;

  @NonNull
  public final TextView corporateName;

  /**
   * R.id.errorText is the value that OnboardingIds.errorText aliases, so both refer to this id.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Plain EditText, so any EditText subclass under R.id.phoneNumber is accepted.
   */
  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView terms;

  @NonNull
  public final FloatingActionButton continueBtn;

  private FragmentOnboardingInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View topLines,
      @NonNull FrameLayout logoLayout, @NonNull ImageView logo, @NonNull ImageView corporateLogo,
      @NonNull TextView corporateName, @NonNull TextView errorText,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText phoneNumber,
      @NonNull TextView terms, @NonNull FloatingActionButton continueBtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.topLines = topLines;
    this.logoLayout = logoLayout;
    this.logo = logo;
    this.corporateLogo = corporateLogo;
    this.corporateName = corporateName;
    this.errorText = errorText;
    this.countryCodePicker = countryCodePicker;
    this.phoneNumber = phoneNumber;
    this.terms = terms;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingInitialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so the error path names the failing view. Example:
    // with corporateName absent, five lookups succeed, id equals R.id.corporateName, and the last
    // five views are never searched.
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.topLines;
      View topLines = rootView.findViewById(id);
      if (topLines == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      FrameLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.corporateLogo;
      ImageView corporateLogo = rootView.findViewById(id);
      if (corporateLogo == null) {
        break missingId;
      }

      id = R.id.corporateName;
      TextView corporateName = rootView.findViewById(id);
      if (corporateName == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      // The result is cast to CountryCodePicker on assignment. A different view class under this
      // id throws ClassCastException, not the missing-view error.
      CountryCodePicker countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      FloatingActionButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new FragmentOnboardingInitialBinding((ConstraintLayout) rootView, rootLayout, topLines, logoLayout, logo, corporateLogo, corporateName, errorText, countryCodePicker, phoneNumber, terms, continueBtn);
    }
    // getResourceName yields the package:type/name form of id. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
