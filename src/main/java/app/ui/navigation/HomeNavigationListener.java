/*
 * Confirm callbacks that move a ViewStateEvent router to the next verification step: a plain
 * confirm leads to phone verification, a confirm with text to email verification for that address.
 */
package app.ui.navigation;

import app.state.view.ViewStateEvent;
import app.state.view.callback.OnConfirmListener;
import verification.navigation.EmailVerificationNavigation;
import verification.navigation.PhoneVerificationNavigation;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationListener implements OnConfirmListener {

    @Override
    public void onConfirm(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");

        // Reuses the shared PhoneVerificationNavigation instance, while each email confirm builds
        // a new state.
        router.setState(PhoneVerificationNavigation.instance);
    }

    @Override
    public void onConfirmWithText(ViewStateEvent router, String email) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(email, "email");

        router.setState(new EmailVerificationNavigation(email));
    }
}
