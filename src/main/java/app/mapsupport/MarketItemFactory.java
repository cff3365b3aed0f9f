/*
 * Turns a DeviceMarket into the MarkerDetails shown for a market pin. The market's type name is
 * mapped to a Brand, and whether that brand matches the running app's id picks both the
 * description and the button text. Markets of this app get a zoom-in-or-tap hint; other brands'
 * markets point the user to that brand's app by name.
 */
package app.mapsupport;

import android.content.Context;

import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.market.DeviceMarket;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import app.model.Brand;
import map.marker.MarkerDetails;

import kotlin.jvm.internal.Intrinsics;

public final class MarketItemFactory {

    public static final MarketItemFactory INSTANCE = new MarketItemFactory();

    private MarketItemFactory() {
    }

    public final MarkerDetails buildMarketItem(Context context, String currentAppId, DeviceMarket market) {
        final String appDesc;
        final String btnText;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currentAppId, "currentAppId");
        Intrinsics.checkNotNullParameter(market, "market");
        Brand type = Brand.FACTORY.fromName(market.getType().name());
        boolean currentAppMarket = type.matchesAppId(currentAppId);
        String appName = context.getString(type.getAppResId());
        Intrinsics.checkNotNullExpressionValue(appName, "context.getString(type.appResId)");
        // Example: for another brand's market, the second template gets the market name and that
        // brand's app name, and the button uses the open-app text with the same app name.
        if (currentAppMarket) {
            appDesc = context.getString(R.string.to_view_market_zoom_in_or_click_tmpl, market.getName());
        } else {
            appDesc = context.getString(R.string.to_view_market_please_visit_app_tmpl, market.getName(), appName
            );
        }
        // The check throws if getString returned null; the message string is only a label.
        Intrinsics.checkNotNullExpressionValue(appDesc, "if (currentAppMarket) co\u2026        appName\n        )");
        if (currentAppMarket) {
            btnText = context.getString(R.string.view_market);
        } else {
            btnText = context.getString(R.string.open_app_tmpl, appName);
        }
        Intrinsics.checkNotNullExpressionValue(btnText, "if (currentAppMarket) co\u2026g.open_app_tmpl, appName)");
        return new MarkerDetails(
                market.getName(),
                appDesc,
                type,
                new LatLngDto(market.getLatitude(), market.getLongitude()),
                currentAppMarket,
                btnText
        );
    }
}
