package com.fentetix.settings;

import com.fentetix.bolt.R;

/**
 * Holds generated drawable resource ids.
 */
public final class DrawableIds {

  public static final int drawableFirst = 2131230907;

  public static final int drawableSecond = 2131231236;

  public static final int drawableThird = 2131231528;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int rewardReachedIcon = R.drawable.reward_reached_icon;
    public static final int rewardPendingIcon = R.drawable.reward_pending_icon;
    public static final int icLegal = R.drawable.ic_legal;
    public static final int action_bar_indicator = R.drawable.action_bar_indicator;
}
