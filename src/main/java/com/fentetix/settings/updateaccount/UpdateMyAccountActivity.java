/*
 * Shows the signed-in user's name, email and phone, and lets the user edit the name or set a new
 * password through input dialogs. onCreate binds the view model, loads the three values from
 * FeatureFlags' user into fields and copies them into the views. Each dialog writes its field and
 * calls sendUpdate, which forwards the name and any pending password to UpdateAccountViewModel. A
 * success event repaints the views from the fields and clears the pending password.
 */
package com.fentetix.settings.updateaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AppScreen;
import app.intercom.FeatureFlags;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;
import app.ui.dialog.EnterValueDialog;
import app.ui.ext.ViewKt;
import com.fentetix.settings.DrawableIds;
import com.fentetix.settings.StringResources;
import com.fentetix.settings.databinding.ActivityUpdateMyAccountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Activity for updating a user's account. */
public final class UpdateMyAccountActivity
  extends ViewModelActivity<UpdateAccountViewModel, ActivityUpdateMyAccountBinding> {
  /**
   * Pending password: null until the password dialog returns a value, and reset to null only by a
   * success event, so after a failed update a later name edit sends it again.
   */
  private String newPassword;
  private String userEmail;
  private String userName;
  private String userPhone;
  private final AppScreen analyticsEvent = AppScreen.UPDATE_PROFILE;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is set before the listeners are attached, because every listener path ends in
    // sendUpdate, which reads it.
    ViewModel viewModel = new ViewModelProvider(this).get(UpdateAccountViewModel.class);
    this.setViewModel((UpdateAccountViewModel) viewModel);
    this.setupActionBar();
    this.setupClickListeners();
    // Loading must come before populateViews, which would otherwise copy null fields into the
    // views.
    this.loadCurrentUser();
    this.populateViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    ActionBar actionBar = this.getSupportActionBar();
    // The title and the up indicator are applied only when the activity has an action bar, and
    // each lookup is checked separately.
    if (actionBar != null) {
      actionBar.setTitle(this.getString(StringResources.update_account_title));
    }

    ActionBar iconActionBar = this.getSupportActionBar();
    if (iconActionBar != null) {
      iconActionBar.setHomeAsUpIndicator(DrawableIds.action_bar_indicator);
    }
  }

  @Override
  protected void observeViewModel() {
    super.observeViewModel();
    ((UpdateAccountViewModel) this.getViewModel()).getSuccessEvent().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean result) {
        // The views are refreshed from the local fields, so an edited name appears without
        // rereading FeatureFlags.
        populateViews();
        newPassword = null;
      }
    });
  }

  private final void loadCurrentUser() {
    FeatureFlags flags = FeatureFlags.INSTANCE;
    userName = flags.getUser().getName();
    userEmail = flags.getUser().getEmail();
    userPhone = flags.getUser().getPhone();
  }

  private final void setupClickListeners() {
    ActivityUpdateMyAccountBinding binding = (ActivityUpdateMyAccountBinding) this.getBinding();
    View v = binding.nameView;
    // mask 1: the click interval argument takes its default
    ViewKt.doOnClick$default(v, 0L, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        showNameDialog();
        return Unit.INSTANCE;
      }
    }, 1, null);
    v = binding.changePasswordView;
    ViewKt.doOnClick$default(v, 0L, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        showPasswordDialog();
        return Unit.INSTANCE;
      }
    }, 1, null);
  }

  private final void showNameDialog() {
    EnterValueDialog.Companion companion = EnterValueDialog.Companion;
    String title = this.getString(StringResources.edit_name);
    String message = this.getString(StringResources.edit_name_message);
    String hint = this.getString(StringResources.name);
    EnterValueDialog dialog =
      companion.newInstance(title, message, hint, FeatureFlags.INSTANCE.getUser().getName());
    dialog.setOnValueEntered(new Function2<DialogFragment, String, Unit>() {
      @Override
      public Unit invoke(DialogFragment dlg, String value) {
        // The field changes before the request is sent, so it keeps the new value even if the
        // update fails.
        userName = value;
        sendUpdate();
        dlg.dismiss();
        return Unit.INSTANCE;
      }
    });
    this.showDialogFragment(dialog, companion.getDialogTag());
  }

  private final void showPasswordDialog() {
    EnterValueDialog.Companion companion = EnterValueDialog.Companion;
    String title = this.getString(StringResources.change_password);
    String message = this.getString(StringResources.change_password_message);
    String hint = this.getString(StringResources.password);
    // mask 8: no initial value in the input field
    EnterValueDialog dialog =
      EnterValueDialog.Companion.newInstance$default(companion, title, message, hint, null, 8, null);
    dialog.setOnValueEntered(new Function2<DialogFragment, String, Unit>() {
      @Override
      public Unit invoke(DialogFragment dlg, String value) {
        // The password stays pending until a success event clears it, and it is sent together with
        // the current userName field.
        newPassword = value;
        sendUpdate();
        dlg.dismiss();
        return Unit.INSTANCE;
      }
    });
    this.showDialogFragment(dialog, companion.getDialogTag());
  }

  private final void populateViews() {
    ActivityUpdateMyAccountBinding binding = (ActivityUpdateMyAccountBinding) this.getBinding();
    TextView textView = binding.nameValue;
    textView.setText(userName);
    textView = binding.emailValue;
    textView.setText(userEmail);
    textView = binding.phoneValue;
    textView.setText(userPhone);
  }

  private final void sendUpdate() {
    UpdateAccountViewModel viewModel = (UpdateAccountViewModel) this.getViewModel();
    String name = userName;
    if (name == null) {
      // A null name is sent as an empty string, while a null password is passed through as it is.
      name = "";
    }

    viewModel.updateAccount(name, newPassword);
  }

  @Override
  public ActivityUpdateMyAccountBinding createBinding() {
    ActivityUpdateMyAccountBinding binding = ActivityUpdateMyAccountBinding.inflate(this.getLayoutInflater());
    return binding;
  }

  @Override
  protected AppScreen getAnalyticsScreen() {
    return this.analyticsEvent;
  }

}
