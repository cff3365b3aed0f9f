/*
 * Resolves the terms, privacy and help page URLs. For truckers, each lookup first tries a URL from
 * the current geofence attributes and falls back to the device-level URL. Non-truckers get the
 * device-level URL directly. When both are null, a fixed blog page is returned.
 */
package app.core.util;

import app.intercom.DeviceInfo;
import app.intercom.GeofenceConfig;

public final class BlogLinks {
    public static final BlogLinks INSTANCE = new BlogLinks();

    private BlogLinks() {}

    public final String getTermsUrl(boolean isTrucker) {
        String url;
        if (!isTrucker) {
            url = DeviceInfo.INSTANCE.getTermsUrl();
        } else {
            // For truckers the terms link is the geofence's rental URL.
            url = GeofenceConfig.instance.getGeofenceAttributes().getRentalUrl();
            if (url == null) {
                url = DeviceInfo.INSTANCE.getTermsUrl();
            }
        }
        return url != null ? url : "https://blog.vendor.example/?page_id=8";
    }

    public final String getPrivacyUrl(boolean isTrucker) {
        String url;
        if (!isTrucker) {
            url = DeviceInfo.INSTANCE.getPrivacyUrl();
        } else {
            url = GeofenceConfig.instance.getGeofenceAttributes().getPrivacyUrl();
            if (url == null) {
                url = DeviceInfo.INSTANCE.getPrivacyUrl();
            }
        }
        return url != null ? url : "https://blog.vendor.example/?page_id=24";
    }

    public final String getHelpUrl(boolean isTrucker) {
        String url;
        if (!isTrucker) {
            url = DeviceInfo.INSTANCE.getHelpUrl();
        } else {
            // For truckers the help link is the geofence's charger URL.
            url = GeofenceConfig.instance.getGeofenceAttributes().getChargerUrl();
            if (url == null) {
                url = DeviceInfo.INSTANCE.getHelpUrl();
            }
        }
        return url != null ? url : "https://blog.vendor.example/?page_id=9";
    }
}
