/*
 * Lets a caller pass a one-method anonymous subclass wherever an Animation.AnimationListener is
 * needed, such as Animation.setAnimationListener; onAnimationEnd is redeclared abstract so every
 * subclass must supply it.
 */
package app.client.ui.common.animation;

import android.view.animation.Animation;

/**
 * An animation listener for callers that care only about the end: start and repeat do nothing.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public abstract void onAnimationEnd(Animation animation);
}
