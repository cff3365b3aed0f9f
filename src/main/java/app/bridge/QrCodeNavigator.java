/*
 * On a zone update, opens the QR code activity from the given fragment with RENT as its ride
 * action, after rejecting a null fragment.
 */
package app.bridge;

import app.model.RideAction;
import app.ui.base.BaseFragment;
import com.fentetix.qrcode.presentation.QrCodeActivity;
import cytalio.callback.ZoneUpdateListener;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeNavigator implements ZoneUpdateListener {
    @Override
    public void onZoneUpdated(BaseFragment<?> fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        QrCodeActivity.Companion.start(fragment, RideAction.RENT);
    }
}
