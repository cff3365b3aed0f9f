/*
 * Represents a map marker with a fixed parking pin icon, plus text telling the rider what share of
 * the ride they get back, optionally tied to a minimum ride amount.
 */
package com.fentetix.bolt.presentation.main.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.LatLng;
import com.fentetix.bolt.R;

import app.ui.ext.CurrencyKt;

import app.map.marker.BaseMarker;

public final class RewardMarker extends BaseMarker {
    private final Context context;
    private final BitmapDescriptor icon;
    private final LatLng position;
    private final double percentage;
    private final Integer threshold;

    public RewardMarker(Context context, LatLng latLng, double percentage, Integer threshold) {
        this.context = context;
        this.percentage = percentage;
        this.threshold = threshold;
        this.position = latLng;
        // The pin bitmap is decoded from resources for every marker built; nothing here caches it.
        Bitmap pinBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_marker_parking);
        this.icon = BitmapDescriptorFactory.fromBitmap(pinBitmap);
    }

    public String getRewardLabel() {
        return context.getString(R.string.reward_parking);
    }

    public String getRewardText() {
        // Truncates rather than rounds, so 0.159 gives 15.
        int savings = (int) (percentage * 100);
        // A null or zero threshold both choose the template that has no minimum amount.
        if (threshold == null || threshold == 0) {
            return context.getString(R.string.get_back_bucks_when_end_ride_tmpl, savings);
        } else {
            return context.getString(
                    R.string.get_back_bucks_on_rides_over_when_end_ride_tmpl,
                    savings,
                    CurrencyKt.formatIntCentsAsAmount$default(threshold, null, 1, null)
            );
        }
    }

    @Override
    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
