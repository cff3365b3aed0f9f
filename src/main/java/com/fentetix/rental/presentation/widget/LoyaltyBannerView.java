/*
 * A constraint layout that shows loyalty progress. setReward hides the whole view when given null;
 * otherwise it shows the view and fills the icon, title, progress bar, "current/target" text and
 * reward label from the stats. The child views come from a layout inflated once in the
 * constructor. Each non-null call rewrites all of them, so the banner shows the most recently
 * bound stats.
 */
package com.fentetix.rental.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.fentetix.bolt.domain.model.account.LoyaltyStats;

import app.ui.ext.ViewKt;
import com.fentetix.settings.DrawableIds;
import app.core.rental.StringIds;
import app.core.rental.databinding.ViewLoyaltyBannerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyBannerView extends ConstraintLayout {
    private final ViewLoyaltyBannerBinding binding;

    @SuppressLint({"SetTextI18n"})
    private final void bindReward(LoyaltyStats reward) {
        ViewLoyaltyBannerBinding progressCardBinding = this.binding;
        // A reward counts as reached when the points equal the target, or when the points are zero
        // but free rides are available, in which case the target stands in as the points. For
        // example, with a target of 10: zero points and one free ride is reached, 7 points is
        // pending, and 12 points is also pending, because only exact equality counts.
        boolean completed = (reward.getCurrentPoints() == 0 && reward.getFreeRidesAvailable() != 0 ? reward.getTargetPoints() : reward.getCurrentPoints()) == reward.getTargetPoints();
        progressCardBinding.icon.setImageResource(completed ? DrawableIds.rewardReachedIcon : DrawableIds.rewardPendingIcon);
        progressCardBinding.title.setText(completed ? StringIds.rewardReachedLabel : StringIds.rewardPendingLabel);
        BaseRoundCornerProgressBar progressBar = progressCardBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setMax(reward.getTargetPoints());
        com.akexorcist.roundcornerprogressbar.common.AnimatedRoundCornerProgressBar progressBar2 = progressCardBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
        // When the reward is reached, the bar and text show the target rather than the raw points.
        // So the zero-points-with-free-rides case draws a full bar and reads 10/10 instead of
        // 0/10.
        progressBar2.setProgress((float) (completed ? reward.getTargetPoints() : reward.getCurrentPoints()));
        TextView progressTextTv = progressCardBinding.progressTextTv;
        Intrinsics.checkNotNullExpressionValue(progressTextTv, "progressTextTv");
        progressTextTv.setText((completed ? reward.getTargetPoints() : reward.getCurrentPoints()) + "/" + reward.getTargetPoints());
        View rewardLabel = progressCardBinding.rewardLabel;
        Intrinsics.checkNotNullExpressionValue(rewardLabel, "rewardLabel");
        rewardLabel.setVisibility(completed ? View.VISIBLE : View.GONE);
    }

    public final void setReward(LoyaltyStats reward) {
        if (reward == null) {
            ViewKt.makeGone(this);
            return;
        }
        ViewKt.makeVisible(this);
        bindReward(reward);
    }

    public LoyaltyBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoyaltyBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewLoyaltyBannerBinding inflate = ViewLoyaltyBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewLoyaltyBannerBinding…rom(context), this, true)");
        this.binding = inflate;
    }
}
