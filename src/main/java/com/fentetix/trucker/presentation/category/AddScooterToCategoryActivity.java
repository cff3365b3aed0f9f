/*
 * Hosts AddScooterToCategoryFragment. onCreate sets the container layout, creates the fragment,
 * copies the intent extras into its arguments and opens it.
 */
package com.fentetix.trucker.presentation.category;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.res.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddScooterToCategoryActivity extends BaseActivity {
  public static final AddScooterToCategoryActivity.Launcher launcher = new AddScooterToCategoryActivity.Launcher(null);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.activity_add_scooter_to_category);
    AddScooterToCategoryFragment fragment = AddScooterToCategoryFragment.factory.create();
    Intent intent = this.getIntent();
    // Passing the whole extras bundle is how KEY_QR_CODE reaches the fragment's onViewCreated.
    fragment.setArguments(intent.getExtras());
    openFragment(fragment, false, null, null);
  }

  public static final class Launcher {
    /**
     * Started from a fragment with request code 10221, so that fragment's onActivityResult
     * receives RESULT_OK only when the success screen's scan-another button is used.
     */
    public final void launch(BaseFragment<?> fragment, String qrCode) {
      Intent intent = new Intent(fragment.getContext(), AddScooterToCategoryActivity.class);
      intent.putExtra("KEY_QR_CODE", qrCode);
      fragment.startActivityForResult(intent, 10221);
    }

    private Launcher() {
    }

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
