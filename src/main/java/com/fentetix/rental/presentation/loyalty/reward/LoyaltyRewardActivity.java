/*
 * Shows the rider's free-ride count and duration from LoyaltyRewardViewModel and returns a redeem
 * flag to whoever started it through Launcher. The button works at once; the text fills in when
 * the stats arrive.
 */
package com.fentetix.rental.presentation.loyalty.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.extensions.LiveDataExtensionsKt;
import app.ui.base.BaseActivity;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.account.LoyaltyStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tells the rider a free ride is available; opened from the unlock screen when the loyalty
 * free-rides event fires. The button redeems it: the unlock screen reads KEY_REDEEM_FREE_RIDE from
 * this screen's result (request 11801); going back leaves the ride paid as usual.
 */
public final class LoyaltyRewardActivity extends BaseActivity {
    /**
     * The only Launcher instance, since its constructor is private.
     */
    public static final Launcher launcher = new Launcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_reward);
        final TextView text = findViewById(R.id.loyaltyText);
        findViewById(R.id.loyaltyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK with KEY_REDEEM_FREE_RIDE set to true is the only result this screen
                // sets. Any other exit ends with Android's default RESULT_CANCELED and no data.
                setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_REDEEM_FREE_RIDE", true));
                finish();
            }
        });
        // The view model is scoped to this activity, so a rotation reuses it and its loaded stats
        // instead of fetching again.
        LoyaltyRewardViewModel viewModel = new ViewModelProvider(this).get(LoyaltyRewardViewModel.class);
        LiveDataExtensionsKt.safeObserve(viewModel.getLoyaltyStats(), this, new Function1<LoyaltyStats, Unit>() {
            @Override
            public Unit invoke(LoyaltyStats stats) {
                // The format arguments go in this order: free rides available, then the free-ride
                // duration in minutes, matching loyalty_reward_text's placeholders.
                text.setText(getString(R.string.loyalty_reward_text, stats.getFreeRidesAvailable(), stats.getFreeRideDurationMinutes()));
                return Unit.INSTANCE;
            }
        });
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // 11801 is the request code the result comes back under, so the caller must check for
            // this same number.
            activity.startActivityForResult(new Intent(activity, LoyaltyRewardActivity.class), 11801);
        }
    }
}
