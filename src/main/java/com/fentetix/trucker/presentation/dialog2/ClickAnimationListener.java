/*
 * Re-enables clicks on a view once its animation ends. The scooter info dialog disables a button,
 * then plays this animation on it.
 */
package com.fentetix.trucker.presentation.dialog2;

import android.view.View;
import android.view.animation.Animation;

import app.client.ui.common.animation.AnimationEndListener;

public final class ClickAnimationListener extends AnimationEndListener {
    final View view;

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setClickable(true);
    }

    ClickAnimationListener(View view) {
        this.view = view;
    }
}
