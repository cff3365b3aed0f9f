/*
 * Acts as the ride-action listener by turning each callback into one navigation state on the given
 * router. Every method first rejects a null router, and a null string where there is one, then
 * makes a single setState call. Only onRideTextChanged and onRideMessage build a new action that
 * carries their string argument. Each other callback hands over that action's shared INSTANCE, so
 * repeated calls push the same object. The listener keeps no state of its own, so one instance can
 * serve any number of routers.
 */
package app.nav.scan;

import app.payment.nav.ChangePackageAction;
import app.payment.nav.ClipperAccountAction;
import app.payment.nav.ClipperCardInfoAction;
import app.payment.nav.LinkClipperCardAction;
import app.payment.nav.OpenPaymentDepositAction;
import app.payment.nav.OpenPrepaidAction;
import app.payment.nav.PaymentHistoryAction;
import app.payment.nav.ResolveLastScooterAction;
import app.payment.nav.ResolvePaymentAction;
import app.payment.nav.TopUpPrepaidAction;
import app.payment.nav.UpdateCardAction;
import app.state.view.ViewStateEvent;
import app.state.view.callback.OnRideActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ScanRouteNavigator implements OnRideActionListener {
    @Override
    public void onRideTextChanged(ViewStateEvent router, String qrCode) {
        // Both checks run before setState, so a null argument throws and the router's state stays
        // unchanged.
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        // The scanned code goes into the payment-deposit action unchanged. The code is not
        // validated here.
        router.setState(new OpenPaymentDepositAction(qrCode));
    }

    @Override
    public void onRideStarted(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        // The callback-to-action pairing is fixed in this class. Changing which action a callback
        // sends changes what the user sees, with no other check.
        router.setState(ChangePackageAction.INSTANCE);
    }

    @Override
    public void onRideResumed(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(ResolvePaymentAction.INSTANCE);
    }

    @Override
    public void onRidePaused(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(ClipperCardInfoAction.INSTANCE);
    }

    @Override
    public void onRideEnded(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(UpdateCardAction.INSTANCE);
    }

    @Override
    public void onRideCancelled(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(OpenPrepaidAction.INSTANCE);
    }

    @Override
    public void onRideExtended(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(ClipperAccountAction.INSTANCE);
    }

    @Override
    public void onRideWarned(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(PaymentHistoryAction.INSTANCE);
    }

    @Override
    public void onRideDismissed(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(TopUpPrepaidAction.INSTANCE);
    }

    @Override
    public void onRideMessage(ViewStateEvent router, String lastScooterQr) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(lastScooterQr, "lastScooterQr");
        // Like onRideTextChanged, this builds a fresh action for each call so that it can carry
        // the supplied code.
        router.setState(new ResolveLastScooterAction(lastScooterQr));
    }

    @Override
    public void onRideClosed(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(LinkClipperCardAction.INSTANCE);
    }
}
