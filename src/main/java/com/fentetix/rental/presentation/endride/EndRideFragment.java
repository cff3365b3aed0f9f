/*
 * Shows the insert-cable-lock screen and reports the user's choice to the hosting activity. The
 * end-ride button sets RESULT_OK (-1) and finishes the activity. The go-back button only finishes
 * it, so a caller that started the activity for a result gets the default cancelled result. The
 * click handlers are attached in onViewCreated, after the base class has handled the view.
 */
package com.fentetix.rental.presentation.endride;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import analytics.AppScreen;
import app.ui.base.BaseFragment;
import app.ui.ext.ViewKt;
import app.core.rental.Layouts;
import app.core.rental.databinding.FragmentInsertCableLockBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EndRideFragment extends BaseFragment<FragmentInsertCableLockBinding> {
  /**
   * Fixed screen value handed to the base class through getPendingMessage; it is never reassigned.
   */
  private final AppScreen scooterType = AppScreen.LOCK_SCOOTER;
  @Override
  protected AppScreen getPendingMessage() {
    return scooterType;
  }

  public EndRideFragment() {
    super(Layouts.fragmentInsertCableLock);
  }

  @Override
  public FragmentInsertCableLockBinding inflateBinding(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Binds to the view inflated from the layout passed to the super constructor.
    FragmentInsertCableLockBinding b = FragmentInsertCableLockBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(b, "FragmentInsertCableLockBinding.bind(view)");
    return b;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    bindEndRideButtons();
  }

  private final void bindEndRideButtons() {
    FragmentInsertCableLockBinding b = getBinding();
    MaterialButton endRideButton = b.endRideBtn;
    Intrinsics.checkNotNullExpressionValue(endRideButton, "endRideBtn");
    // Local function object for the end-ride tap. The typed invoke does the work, and the Object
    // bridge returns Unit as Function1 requires.
    final class EndRideClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = EndRideFragment.this.getActivity();
        // getActivity is null once the fragment is detached, so a tap that arrives then does
        // nothing.
        if (activity != null) {
          // -1 is Activity.RESULT_OK, which the launching fragment receives with request code
          // 12601.
          activity.setResult(-1);
          activity.finish();
        }
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      EndRideClick() {
        super(1);
      }
    }
    // Mask 1 keeps the default debounce delay.
    ViewKt.setOnDebouncedClickListener(endRideButton, (long) 0, new EndRideClick(), 1, null);
    MaterialButton goBackButton = b.goBackBtn;
    Intrinsics.checkNotNullExpressionValue(goBackButton, "goBackBtn");
    final class GoBackClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = EndRideFragment.this.getActivity();
        // No result is set here, so finishing returns the default cancelled result.
        if (activity != null) {
          activity.finish();
        }
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      GoBackClick() {
        super(1);
      }
    }
    ViewKt.setOnDebouncedClickListener(goBackButton, (long) 0, new GoBackClick(), 1, null);
  }
}
