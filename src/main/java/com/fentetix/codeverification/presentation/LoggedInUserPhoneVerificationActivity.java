/*
 * Screen that hosts the logged-in phone verification flow: onCreate sets the phone layout and
 * opens LoggedInVerifySmsFragment. Navigator.start launches it for a result under request code
 * 11501, so the calling activity gets the outcome in onActivityResult.
 */
package com.fentetix.codeverification.presentation;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.resources.LayoutResIds;

import com.fentetix.codeverification.presentation.phone.LoggedInVerifySmsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInUserPhoneVerificationActivity extends BaseActivity {
    public static final Navigator Companion = new Navigator();

    public static final class Navigator {
        private Navigator() {
        }

        public final void start(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivityForResult(new Intent(activity, LoggedInUserPhoneVerificationActivity.class), 11501);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.layoutPhone);
        openFragment(LoggedInVerifySmsFragment.Companion.create(), false, null, null);
    }
}
