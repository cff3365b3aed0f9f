/*
 * A no-ride notice with two forms: a full one with image, label, description and a large title,
 * and a compact one with only a small title and a warning icon. Clicking the arrow runs toggle,
 * which picks a form from expanded and then flips it; the arrow rotates to show the state. reset
 * makes the view visible again in its full form. The constructor runs init after the binding
 * exists, and init loads both title sizes once.
 */
package com.fentetix.bolt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetix.bolt.R;

import app.ui.ext.ViewKt;
import app.ui.binding.ViewNoRideBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class NoRideView extends ConstraintLayout {

    public NoRideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static final void onArrowClick(NoRideView view) {
        view.toggle();
    }

    /**
     * Rotates to an absolute angle over 300 ms, so a repeat call with the same angle leaves the
     * arrow where it is.
     */
    private final void rotateArrow(float degrees) {
        binding.noRideArrow
                .animate()
                .rotation(degrees)
                .setDuration(300)
                .start();
    }

    private final void showCompact() {
        ViewNoRideBinding b = binding;
        ImageView imageView = b.noRideImage;
        ViewKt.gone(imageView);
        TextView textView = b.noRideLabel;
        ViewKt.gone(textView);
        TextView textView2 = b.noRideDescription;
        ViewKt.gone(textView2);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension, since that already
        // returns pixels.
        b.noRideTitle.setTextSize(0, smallTitleSize);
        // Puts the red warning icon to the left of the title; showFull removes it by passing 0 for
        // every side.
        b.noRideTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_red, 0, 0, 0);
        rotateArrow(180.0f);
    }

    private final void init() {
        bigTitleSize = getResources().getDimension(R.dimen.no_ride_title_big);
        smallTitleSize = getResources().getDimension(R.dimen.no_ride_title_small);

        ImageView imageView = binding.noRideArrow;
        // Wraps onArrowClick as a kotlin Function1 for ViewKt.setOnDebouncedClickListener; invoke
        // casts its argument to View and returns Unit.
        final class ArrowClickListener extends Lambda implements Function1 {
            public final void onClick(View it) {
                onArrowClick(NoRideView.this);
            }

            @Override
            public Object invoke(Object value) {
                onClick((View) value);
                return Unit.INSTANCE;
            }

            ArrowClickListener() {
                super(1);
            }
        }
        ViewKt.setOnDebouncedClickListener(imageView, 0L, new ArrowClickListener(), 1, null);
    }

    private final void showFull() {
        ViewNoRideBinding b = binding;
        ImageView imageView = b.noRideImage;
        ViewKt.visible(imageView);
        TextView textView = b.noRideLabel;
        ViewKt.visible(textView);
        TextView textView2 = b.noRideDescription;
        ViewKt.visible(textView2);
        b.noRideTitle.setTextSize(0, bigTitleSize);
        b.noRideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rotateArrow(0.0f);
    }

    private final void toggle() {
        // expanded holds the state shown before this call, so true collapses and false expands. It
        // flips only after the views have changed.
        if (expanded) {
            showCompact();
        } else {
            showFull();
        }
        expanded = !expanded;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Records the top coordinate from the latest layout pass.
        layoutTop = top;
    }

    public final void reset() {
        // Sets expanded to true so the next arrow click collapses, which matches the full form
        // shown here.
        expanded = true;
        ViewKt.visible(this);
        showFull();
    }

    public NoRideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewNoRideBinding viewBinding = ViewNoRideBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = viewBinding;
        init();
    }

    private float bigTitleSize;
    private boolean expanded = true;
    private float layoutTop;
    private final ViewNoRideBinding binding;
    private static final Companion companion = new Companion(null);

    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private float smallTitleSize;
}
