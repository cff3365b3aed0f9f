/*
 * Inflates activity_loyalty_info without a binding class and observes LoyaltyInfoViewModel's
 * loyalty stats. On each value it fills both the banner and the explanatory text from the same
 * stats object.
 */
package com.fentetix.rental.presentation.loyalty.info;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.extensions.LiveDataExtensionsKt;
import app.ui.base.BaseActivity;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.account.LoyaltyStats;
import com.fentetix.rental.presentation.widget.LoyaltyVerticalBannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loyalty programme info: the progress banner and how points turn into a free ride. Started by
 * class from the drawer banner and the lock screen.
 */
public final class LoyaltyInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_info);
        final LoyaltyVerticalBannerView banner = findViewById(R.id.loyaltyBanner);
        final TextView text = findViewById(R.id.loyaltyText);
        // Obtained from this activity's ViewModelProvider, so the stats survive a configuration
        // change and the observer receives the last value again.
        LoyaltyInfoViewModel viewModel = new ViewModelProvider(this).get(LoyaltyInfoViewModel.class);
        LiveDataExtensionsKt.safeObserve(viewModel.getLoyaltyStats(), this, new Function1<LoyaltyStats, Unit>() {
            @Override
            public Unit invoke(LoyaltyStats stats) {
                banner.setReward(stats);
                // The four arguments fill the string's placeholders in this order: points per
                // ride, minimum ride minutes, target points, free ride minutes. Changing either
                // side alone misaligns the text.
                text.setText(getString(R.string.loyalty_info_text, stats.getPointsPerRide(),
                        stats.getMinRideDurationMinutesRequired(), stats.getTargetPoints(), stats.getFreeRideDurationMinutes()));
                return Unit.INSTANCE;
            }
        });
    }
}
