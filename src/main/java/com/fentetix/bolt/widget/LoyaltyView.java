/*
 * Shows loyalty progress as a rounded progress bar with a caption, or hides itself when it gets no
 * stats. setData switches visibility and passes the stats to updateProgress, which picks the
 * caption, then sets the bar's maximum and progress.
 */
package com.fentetix.bolt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.fentetix.bolt.R;

import app.ui.ext.ViewKt;
import app.ui.binding.LoyaltyBinding;

import com.fentetix.bolt.domain.model.account.LoyaltyStats;

public final class LoyaltyView extends ConstraintLayout {
    public LoyaltyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final void updateProgress(LoyaltyStats stats) {
        final LoyaltyBinding b = binding;

        // with no current points but a free ride available, show the bar as full
        // so the "redeem" text is displayed.
        int points = stats.getCurrentPoints();
        if (0 == stats.getCurrentPoints() && 0 != stats.getFreeRidesAvailable()) {
            points = stats.getTargetPoints();
        }
        // Redeemable only when the points, possibly raised above, equal the target exactly. For
        // example, 0 points with 1 free ride and a target of 10 becomes 10 and shows the redeem
        // text.
        boolean redeemable = points == stats.getTargetPoints();
        // Example: a target of 10 with 2 points per ride gives 5 for the caption template.
        int ridesLeft = stats.getTargetPoints() / stats.getPointsPerRide();

        if (redeemable) {
            TextView textView = b.textTv;
            textView.setText(getContext().getString(R.string.redeem_free_ride));
        } else {
            TextView textView2 = b.textTv;
            textView2.setText(getContext().getString(R.string.rides_one_free_tmpl, ridesLeft));
        }
        BaseRoundCornerProgressBar roundCornerProgressBar = b.progressBar;
        // The maximum is set before the progress, so the new value is measured against this
        // target.
        roundCornerProgressBar.setMax(stats.getTargetPoints());
        // At exactly 1 point, the bar is set to 0 with animation off, so the next call animates up
        // from empty.
        if (1 == points) {
            b.progressBar.disableAnimation();
            com.akexorcist.roundcornerprogressbar.common.AnimatedRoundCornerProgressBar animatedProgressBar = b.progressBar;
            animatedProgressBar.setProgress((float) 0);
            b.progressBar.enableAnimation();
        }
        com.akexorcist.roundcornerprogressbar.common.AnimatedRoundCornerProgressBar animatedProgressBar = b.progressBar;
        animatedProgressBar.setProgress((float) points);
    }

    public final void setData(LoyaltyStats loyaltyStats) {
        if (loyaltyStats == null) {
            ViewKt.gone(this);
            return;
        }
        ViewKt.visible(this);
        updateProgress(loyaltyStats);
    }

    public LoyaltyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LoyaltyBinding viewBinding = LoyaltyBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = viewBinding;
    }

    private final LoyaltyBinding binding;
}
