/*
 * A frame-layout button that inflates AnimationButtonBinding into itself and shows either a text
 * label or an animation view in its place. Callers set the label with setText and switch modes
 * with setAnimationVisibility, which also starts or cancels the animation so it runs only while it
 * is shown.
 */
package com.fentetix.bolt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.AnimationButtonBinding;

public final class AnimationButton extends FrameLayout {
    public AnimationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
        * If visibility is true, show ANIMATION and hide TEXT. If visibility is false,
        * do the reverse.
        */
    public final void setAnimationVisibility(boolean visibility) {
        TextView textView = binding.buttonText;
        // 0 is View.VISIBLE and 8 is View.GONE, so the label and animation are always in opposite
        // states, and the hidden one also gives up its layout space.
        textView.setVisibility(!visibility ? 0 : 8);
        View animationView = binding.buttonAnimation;
        animationView.setVisibility(!visibility ? 8 : 0);

        if (visibility) {
            binding.buttonAnimation.playAnimation();
        } else {
            binding.buttonAnimation.cancelAnimation();
        }
    }

    public final void setText(String s) {
        TextView textView = binding.buttonText;
        textView.setText(s);
    }

    public AnimationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The third argument attaches the inflated views to this layout, so the binding's views
        // become its children.
        AnimationButtonBinding viewBinding = AnimationButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = viewBinding;
    }

    private final AnimationButtonBinding binding;
}
