/*
 * Final screen after a category is saved, with two buttons that both finish the hosting activity.
 * Close finishes without setting a result, while scan-another first sets RESULT_OK, so the
 * fragment that launched AddScooterToCategoryActivity can tell the two apart. getActivity() is
 * null-checked because it returns null once the fragment is no longer attached.
 */
package com.fentetix.trucker.presentation.category;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import analytics.AppScreen;
import app.ui.base.BaseFragment;
import app.ui.ext.ViewKt;
import app.ui.res.LayoutIds;
import app.ui.binding7.ButtonBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategorySuccessFragment extends BaseFragment<ButtonBarBinding> {
  /**
   * Set to AppScreen.CATEGORY_SUCCESS in the constructor and returned from getPendingMessage.
   */
  private final AppScreen screenType;
  public static final CategorySuccessFragment.Factory factory = new CategorySuccessFragment.Factory(null);

  @Override
  protected AppScreen getPendingMessage() {
    return this.screenType;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    MaterialButton closeButton = this.getBinding().close;
    ViewKt.setOnDebouncedClickListener$default(closeButton, 0L, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        Activity activity = CategorySuccessFragment.this.getActivity();
        if (activity != null) {
          // No result is set on this path, so the caller sees the activity's default result.
          activity.finish();
        }
        return Unit.INSTANCE;
      }
    }, 1, null);
    MaterialButton scanAnotherButton = this.getBinding().scanAnother;
    ViewKt.setOnDebouncedClickListener$default(scanAnotherButton, 0L, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        Activity activity = CategorySuccessFragment.this.getActivity();
        if (activity != null) {
          // -1 is Activity.RESULT_OK.
          activity.setResult(-1);
        }

        activity = CategorySuccessFragment.this.getActivity();
        if (activity != null) {
          activity.finish();
        }
        return Unit.INSTANCE;
      }
    }, 1, null);
  }

  @Override
  public ButtonBarBinding inflateBinding(View view) {
    ButtonBarBinding binding = ButtonBarBinding.bind(view);
    return binding;
  }

  public CategorySuccessFragment() {
    super(LayoutIds.fragment_category_success);
    this.screenType = AppScreen.CATEGORY_SUCCESS;
  }

  public static final class Factory {
    public final CategorySuccessFragment create() {
      return new CategorySuccessFragment();
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
