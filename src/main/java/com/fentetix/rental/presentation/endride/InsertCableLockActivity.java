/*
 * Hosts EndRideFragment in Layouts.activityInsertCableLock and exposes Companion.start, which
 * starts this activity for a result from a fragment. That fragment's onActivityResult then gets
 * request code 12601 with whatever result EndRideFragment set.
 */
package com.fentetix.rental.presentation.endride;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.core.rental.Layouts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsertCableLockActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layouts.activityInsertCableLock);
    // Mask 14 keeps the default values of the last three arguments.
    openFragment(new EndRideFragment(), false, null, null);
  }

  /**
   * Static entry point, used as InsertCableLockActivity.Companion.start(fragment).
   */
  public static final InsertCableLockLauncher Companion = new InsertCableLockLauncher(null);

  public static final class InsertCableLockLauncher {
    private InsertCableLockLauncher() {}

    public final void start(BaseFragment<?> fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intent intent = new Intent(fragment.getContext(), InsertCableLockActivity.class);
      // Starting from the fragment rather than its activity routes the result back to that
      // fragment's onActivityResult.
      fragment.startActivityForResult(intent, ACTIVE_RENT_REQUEST_CODE);
    }

    public InsertCableLockLauncher(DefaultConstructorMarker marker) {
      this();
    }
  }

  private static final int ACTIVE_RENT_REQUEST_CODE = 12601;
}
