/*
 * Shows the same loyalty progress as the horizontal banner, in a vertical layout with its own
 * pending title. Null stats hide the view; any other stats show it and fill the icon, title,
 * "current/target" text and progress bar. The bar value is set twice, first without animation and
 * then with it, so each bind animates only the final step instead of the whole fill.
 */
package com.fentetix.rental.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.fentetix.bolt.domain.model.account.LoyaltyStats;

import app.ui.ext.ViewKt;
import com.fentetix.settings.DrawableIds;
import app.core.rental.StringIds;
import app.core.rental.databinding.ViewLoyaltyVerticalBannerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyVerticalBannerView extends ConstraintLayout {
    private final ViewLoyaltyVerticalBannerBinding binding;

    @SuppressLint({"SetTextI18n"})
    private final void bindProgress(LoyaltyStats reward) {
        ViewLoyaltyVerticalBannerBinding progressItemBinding = this.binding;
        // Reached means the effective points equal the target, where zero points with free rides
        // available count as the target. For a target of 5, zero points with two free rides gives
        // 5/5 and the reached icon and title, while 3 points gives 3/5 and the pending ones.
        boolean completed = (reward.getCurrentPoints() == 0 && reward.getFreeRidesAvailable() != 0 ? reward.getTargetPoints() : reward.getCurrentPoints()) == reward.getTargetPoints();
        progressItemBinding.icon.setImageResource(completed ? DrawableIds.rewardReachedIcon : DrawableIds.rewardPendingIcon);
        TextView title = progressItemBinding.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(getContext().getString(completed ? StringIds.rewardReachedLabel : StringIds.rewardPendingTitle));
        TextView progressTextTv = progressItemBinding.progressTextTv;
        Intrinsics.checkNotNullExpressionValue(progressTextTv, "progressTextTv");
        progressTextTv.setText((completed ? reward.getTargetPoints() : reward.getCurrentPoints()) + "/" + reward.getTargetPoints());
        BaseRoundCornerProgressBar progressBar2 = progressItemBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
        progressBar2.setMax(reward.getTargetPoints());
        progressItemBinding.progressBar.disableAnimation();
        com.akexorcist.roundcornerprogressbar.common.AnimatedRoundCornerProgressBar progressBar = progressItemBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // With animation off, the bar jumps straight to one below the value that will be shown.
        // For 3 points it lands on 2; with zero points and nothing reached, it is set to minus
        // one.
        progressBar.setProgress((float) ((completed ? reward.getTargetPoints() : reward.getCurrentPoints()) - 1));
        progressItemBinding.progressBar.enableAnimation();
        com.akexorcist.roundcornerprogressbar.common.AnimatedRoundCornerProgressBar progressBar3 = progressItemBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
        // With animation back on, this call animates only the last unit, from 2 to 3 in that
        // example. Because the previous bar value is always overwritten first, the short animation
        // replays on every bind whatever was shown before.
        progressBar3.setProgress((float) (completed ? reward.getTargetPoints() : reward.getCurrentPoints()));
    }

    public final void setReward(LoyaltyStats reward) {
        if (reward == null) {
            ViewKt.makeGone(this);
            return;
        }
        ViewKt.makeVisible(this);
        bindProgress(reward);
    }

    public LoyaltyVerticalBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoyaltyVerticalBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewLoyaltyVerticalBannerBinding inflate = ViewLoyaltyVerticalBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewLoyaltyVerticalBanne…rom(context), this, true)");
        this.binding = inflate;
    }
}
