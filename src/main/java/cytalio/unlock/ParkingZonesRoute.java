/*
 * Screen launcher that carries one UnlockData and, when launched from a BaseActivity, starts the
 * parking-zones screen for a result in acknowledge mode.
 */
package cytalio.unlock;

import com.fentetix.bolt.domain.model.rental.UnlockData;
import com.fentetix.cytalio.presentation.zones.ParkingZonesActivity;
import com.fentetix.cytalio.presentation.zones.ParkingZonesMode;

import app.ui.base.BaseActivity;
import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingZonesRoute extends ScreenLauncher {

    /**
     * Captured once at construction and passed unchanged to the started screen.
     */
    private final UnlockData unlockData;

    public ParkingZonesRoute(UnlockData unlockData) {
        super();
        Intrinsics.checkNotNullParameter(unlockData, "unlockData");
        this.unlockData = unlockData;
    }

    @Override
    public void launch(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        // Opened for a result, so the calling activity is expected to receive whatever the
        // parking-zones screen returns.
        ParkingZonesActivity.launcher.startForResult(baseActivity, ParkingZonesMode.ACKNOWLEDGE, this.unlockData);
    }
}
