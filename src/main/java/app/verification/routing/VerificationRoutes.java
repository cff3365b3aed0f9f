/*
 * Maps the two callbacks of a DualStateListener to screens: when a state starts, the router is
 * sent to VerifyIdScreen, and when it finishes, to AdditionalRiderScreen. Both methods reject a
 * null router before touching it.
 */
package app.verification.routing;

import app.state.view.ViewStateEvent;
import app.state.view.callback.DualStateListener;
import app.verification.screens.AdditionalRiderScreen;
import app.verification.screens.VerifyIdScreen;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationRoutes implements DualStateListener {

    @Override
    public void onStateStarted(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(VerifyIdScreen.INSTANCE);
    }

    @Override
    public void onStateFinished(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(AdditionalRiderScreen.INSTANCE);
    }
}
