/*
 * A banner inflated from view_packages_banner that slides off the top and back. onLayout records
 * where layout placed the top edge. hideBanner moves the view above its parent and then makes it
 * invisible; showBanner makes it visible and slides it back to the recorded top.
 */
package com.fentetix.bolt.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetix.bolt.R;

import app.ui.ext.ViewKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PackagesBannerView extends ConstraintLayout {

    public PackagesBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final void inflateLayout(Context context) {
        View.inflate(context, R.layout.view_packages_banner, this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Kept as the target for showBanner, so the banner returns to where layout placed it.
        layoutTop = t;
    }

    public final void hideBanner() {
        animate()
                .y(getHeight() * -2.0f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Invisible rather than gone, so the banner keeps its place in the layout.
                        ViewKt.invisible(PackagesBannerView.this);
                    }
                });
    }

    public final void showBanner() {
        // 0 is View.VISIBLE. During a hide slide the view stays visible until the end callback
        // runs, so a call made then returns here.
        if (getVisibility() == 0) {
            return;
        }

        ViewKt.visible(this);
        animate()
                .y(layoutTop)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        ViewKt.visible(PackagesBannerView.this);
                    }
                });
    }

    public PackagesBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private float layoutTop;
    private static final Companion companion = new Companion(null);

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
