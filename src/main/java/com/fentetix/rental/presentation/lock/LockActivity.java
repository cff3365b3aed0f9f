/*
 * Hosts LockFragment in Layouts.activityLock and hands it the launching intent's extras as
 * arguments. Companion.start puts a Receipt2 under LockFragment.KEY_RECEIPT and starts this
 * activity for a result with request code 10401.
 */
package com.fentetix.rental.presentation.lock;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.core.rental.Layouts;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LockActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layouts.activityLock);
    // Passing the extras bundle unchanged lets LockFragment read KEY_RECEIPT from its arguments.
    // With no extras the bundle is null and the fragment has no receipt.
    LockFragment.LockFragmentFactory factory = LockFragment.Companion;
    Intent intent = getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    // Mask 14 keeps the default values of the last three arguments.
    openFragment(factory.newInstance(intent.getExtras()), false, null, null);
  }

  public static final LockLauncher Companion = new LockLauncher(null);

  public static final class LockLauncher {
    private LockLauncher() {}

    public final void start(BaseFragment<?> fragment, Receipt2 receipt) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intent intent = new Intent(fragment.getContext(), LockActivity.class);
      // A null receipt is stored as a null extra, which LockFragment treats as having no receipt.
      intent.putExtra(LockFragment.KEY_RECEIPT, receipt);
      fragment.startActivityForResult(intent, LOCK_SCOOTER_REQUEST_CODE);
    }

    public LockLauncher(DefaultConstructorMarker marker) {
      this();
    }
  }

  private static final int LOCK_SCOOTER_REQUEST_CODE = 10401;
}
