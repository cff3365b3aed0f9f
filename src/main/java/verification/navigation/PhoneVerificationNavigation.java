/*
 * Single shared launcher that opens LoggedInUserPhoneVerificationActivity from a given activity;
 * it holds no state, so the one instance serves every caller.
 */
package verification.navigation;

import com.fentetix.codeverification.presentation.LoggedInUserPhoneVerificationActivity;

import app.ui.base.BaseActivity;

import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationNavigation extends ScreenLauncher {
    private PhoneVerificationNavigation() {
        super();
    }
    public final static PhoneVerificationNavigation instance = new PhoneVerificationNavigation();

    @Override
    public void launch(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LoggedInUserPhoneVerificationActivity.Companion.start(activity);
    }
}
