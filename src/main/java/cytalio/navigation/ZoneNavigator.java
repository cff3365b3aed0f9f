/*
 * PriceDisplayCallback that formats a minimum price as fine text and, once a price is bound,
 * routes to the parking-zones screen. Both methods only forward their arguments: one to
 * RentalTextFormatter and one to the router as a ParkingZonesRoute.
 */
package cytalio.navigation;

import android.content.Context;
import android.text.SpannableString;

import app.state.view.ViewStateEvent;
import app.state.view.callback.PriceDisplayCallback;
import com.fentetix.bolt.domain.model.rental.UnlockData;
import app.formatting.rental.RentalTextFormatter;
import cytalio.unlock.ParkingZonesRoute;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneNavigator implements PriceDisplayCallback {

    @Override
    public SpannableString formatPrice(Context context, float minPrice) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reuses the same fine formatter as ZoneDialog, so this price and the dialog's fine are
        // rendered the same way.
        return RentalTextFormatter.INSTANCE.buildFineText(context, minPrice);
    }

    @Override
    public void onPriceBound(ViewStateEvent router, UnlockData unlockData) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(unlockData, "unlockData");
        // Hands the router a route that carries the unlock data; the route opens the screen later,
        // when it is launched.
        router.setState(new ParkingZonesRoute(unlockData));
    }
}
