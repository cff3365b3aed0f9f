/*
 * Collects a name, email and referral code in a form and asks TruckerViewModel to enable truck
 * mode with the referral code. onCreate gets the view model, sets up the toolbar, prefills name
 * and email from the cached user and attaches a debounced listener to the apply button. The
 * listener continues only when validateForm passes. When the view model emits on its truck-mode
 * event, the observer marks the result as OK and shows an InfoDialog whose confirm action finishes
 * the activity. Callers start it through the static launcher, so the result returns to them under
 * request code 14001.
 */
package com.fentetix.trucker.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.domain.model.UserDto;

import analytics.AppScreen;
import app.ui.base.BaseActivity;
import app.ui.base.ViewModelActivity;
import app.ui.dialog.InfoDialog;
import app.ui.ext.ViewKt;
import app.ui.res.ColorRes;
import app.platform.trucker.StringIds;
import app.ui.binding7.FormLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.regex.Pattern;

public final class TruckerActivity extends ViewModelActivity<TruckerViewModel, FormLayoutBinding> {
  public static final TruckerActivity.Launcher launcher = new TruckerActivity.Launcher(null);

  /**
   * Fixed to AppScreen.BECOME_BOOSTER in the constructor and returned as the analytics screen.
   */
  private final AppScreen mode;

  // Accessors used from the listener callbacks.
  public static final boolean isFormValid(TruckerActivity activity) {
    return activity.validateForm();
  }

  public static final FormLayoutBinding getBinding(TruckerActivity activity) {
    return activity.getBinding();
  }

  public static final TruckerViewModel getViewModel(TruckerActivity activity) {
    return activity.getViewModel();
  }

  public static final void showResultDialog(TruckerActivity activity, DialogFragment dialog, String tag) {
    activity.showDialogFragment(dialog, tag);
  }

  public TruckerActivity() {
    this.mode = AppScreen.BECOME_BOOSTER;
  }

  /**
   * Checks all three fields without short-circuiting, so each field's error is set or cleared in
   * the same pass. Example: a blank name, a valid email and a blank code set errors on name and
   * referral code, clear the email error and return false.
   */
  private final boolean validateForm() {
    FormLayoutBinding binding = this.getBinding();
    boolean isNameValid = ViewKt.isTextNotBlank(binding.name);
    binding.name.setError(isNameValid ? null : this.getString(StringIds.error_name_required));
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    // matches() requires the whole text to fit the platform email pattern; a null text becomes the
    // string "null", which fails it.
    boolean isEmailValid = emailPattern.matcher(String.valueOf(binding.email.getText())).matches();
    binding.email.setError(isEmailValid ? null : this.getString(StringIds.error_invalid_email));
    boolean isReferralCodeValid = ViewKt.isTextNotBlank(binding.referralCode);
    binding.referralCode.setError(isReferralCodeValid ? null : this.getString(StringIds.error_referral_code_required));
    return isNameValid && isEmailValid && isReferralCodeValid;
  }

  /**
   * With no cached user the name and email fields keep their inflated contents.
   */
  private final void fillUserDetails() {
    UserDto user = this.getCache().getUser();
    if (user != null) {
      this.getBinding().name.setText(user.getName());
      this.getBinding().email.setText(user.getEmail());
    }
  }

  @Override
  protected void observeViewModel() {
    super.observeViewModel();
    this.getViewModel().getTruckModeEnabled().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean enabled) {
        // -1 is Activity.RESULT_OK. It is set before the dialog appears, so the launcher's caller
        // receives OK once confirm finishes the activity. The emitted value itself is ignored.
        TruckerActivity.this.setResult(-1);
        InfoDialog.Companion companion = InfoDialog.Companion;
        String title = TruckerActivity.this.getString(StringIds.truck_mode_enabled_title);
        String message = TruckerActivity.this.getString(StringIds.truck_mode_enabled);
        InfoDialog dialog = companion.newInstance(title, message);
        dialog.setOnConfirm(new Function0<Unit>() {
          @Override
          public Unit invoke() {
            TruckerActivity.this.finish();
            return Unit.INSTANCE;
          }
        });
        TruckerActivity.showResultDialog(TruckerActivity.this, dialog, companion.getDialogTag());
      }
    });
  }

  @Override
  public FormLayoutBinding createBinding() {
    FormLayoutBinding binding = FormLayoutBinding.inflate(this.getLayoutInflater());
    return binding;
  }

  @Override
  protected AppScreen getAnalyticsScreen() {
    return this.mode;
  }

  @Override
  protected void setupToolbar() {
    // The toolbar has to be installed as the support action bar first; until then
    // getSupportActionBar() can return null and both null-guarded steps below would be skipped.
    this.setSupportActionBar(this.getBinding().toolbar);
    // -1 as a colour int is opaque white.
    this.getBinding().toolbar.setTitleTextColor(-1);
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    ActionBar actionBar1 = this.getSupportActionBar();
    if (actionBar1 != null) {
      actionBar1.setHomeAsUpIndicator(ColorRes.action_bar_home);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is set before setupToolbar and the click listener, so later getViewModel()
    // calls find it.
    TruckerViewModel viewModel = new ViewModelProvider(this).get(TruckerViewModel.class);
    this.setViewModel(viewModel);
    this.setupToolbar();
    this.fillUserDetails();
    MaterialButton applyButton = this.getBinding().apply;
    ViewKt.setOnDebouncedClickListener$default(applyButton, 0L, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        if (TruckerActivity.isFormValid(TruckerActivity.this)) {
          TruckerViewModel truckerViewModel = TruckerActivity.getViewModel(TruckerActivity.this);
          FormLayoutBinding binding = TruckerActivity.getBinding(TruckerActivity.this);
          // Only the referral code is sent; name and email are validated here but not passed on.
          truckerViewModel.enableTruckMode(String.valueOf(binding.referralCode.getText()));
        }
        return Unit.INSTANCE;
      }
    }, 1, null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      // The title is reapplied on every resume rather than only once in onCreate.
      actionBar.setTitle(this.getString(StringIds.trucker_title));
    }
  }

  /**
   * Singleton reached through the static launcher field; the marker constructor only delegates to
   * the private one. launch uses startActivityForResult, so the calling activity gets RESULT_OK
   * after truck mode is enabled, and otherwise whatever result this activity leaves.
   */
  public static final class Launcher {
    public final void launch(final BaseActivity activity) {
      Intent intent = new Intent(activity, TruckerActivity.class);
      activity.startActivityForResult(intent, 14001);
    }

    private Launcher() {
    }

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
