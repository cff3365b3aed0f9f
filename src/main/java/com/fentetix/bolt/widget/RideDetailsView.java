/*
 * A ride panel that shows distance, time and an optional slow-ride header, with a mode button that
 * switches between an expanded form showing distance and time icons and a collapsed form without
 * them. Every state change goes through applyExpanded, which updates the icons and then records
 * expanded. startAutoCollapseTimer schedules a collapse 30 seconds later on the main thread.
 * collapse cancels that timer, but expand does not start one, so callers must start it again when
 * they need it.
 */
package com.fentetix.bolt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;

import app.ui.ext.ViewKt;
import app.ui.binding.ViewRideDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class RideDetailsView extends FrameLayout {
    public RideDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Static wrappers for applyExpanded and the expanded field, used by the click listener and the
     * timer callback.
     */
    public static final void setExpanded(RideDetailsView view, boolean z) {
        view.applyExpanded(z);
    }

    public static final boolean isExpanded(RideDetailsView view) {
        return view.expanded;
    }

    private final void applyExpanded(boolean z) {
        if (z) {
            expand();
        } else {
            collapse();
        }
        // Recorded after the views change, so startAutoCollapseTimer and the mode click read the
        // state now on screen.
        expanded = z;
    }

    private final void collapse() {
        ViewRideDetailsBinding b = binding;
        // Cancels a pending timer so it cannot fire again after a manual collapse.
        cancelAutoCollapse();
        ImageView imageView = b.distanceIcon;
        ViewKt.gone(imageView);
        ImageView imageView2 = b.timeIcon;
        ViewKt.gone(imageView2);
        b.modeIcon.setImageResource(R.drawable.ic_arrows_expand);
    }

    private final void cancelAutoCollapse() {
        Disposable disposable = autoCollapseTimer;
        // Disposes only a timer that is still live, then clears the field in every case, so a call
        // with no timer does nothing more.
        if (disposable != null && !disposable.isDisposed()) {
            Disposable disposable2 = autoCollapseTimer;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        autoCollapseTimer = null;
    }

    private final void expand() {
        ViewRideDetailsBinding b = binding;
        ImageView imageView = b.distanceIcon;
        ViewKt.visible(imageView);
        ImageView imageView2 = b.timeIcon;
        ViewKt.visible(imageView2);
        b.modeIcon.setImageResource(R.drawable.ic_arrows_collapse);
    }

    private final void setupModeToggle() {
        ImageButton imageButton = binding.modeIcon;
        // Wraps the toggle as a kotlin Function1 for ViewKt.setOnDebouncedClickListener; each
        // click inverts the current expanded state.
        final class ModeClickListener extends Lambda implements Function1 {
            public final void onClick(View it) {
                RideDetailsView rideDetailsView = RideDetailsView.this;
                setExpanded(rideDetailsView, !isExpanded(rideDetailsView));
            }

            @Override
            public Object invoke(Object value) {
                onClick((View) value);
                return Unit.INSTANCE;
            }

            ModeClickListener() {
                super(1);
            }
        }
        ViewKt.setOnDebouncedClickListener(imageButton, 0L, new ModeClickListener(), 1, null);
    }

    public final Disposable startAutoCollapseTimer() {
        // Cancels any earlier timer first, so at most one is pending and each call restarts the
        // full 30 seconds.
        cancelAutoCollapse();
        // When the panel is collapsed, no timer starts and null is returned, since
        // cancelAutoCollapse has just cleared the field.
        if (expanded) {
            autoCollapseTimer = Observable.timer(30L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public final void accept(Long l2) {
                            setExpanded(RideDetailsView.this, false);
                        }
                    });
        }
        return autoCollapseTimer;
    }

    public final void setDistanceUnit(String s) {
        TextView textView = binding.distanceUnits;
        textView.setText(s);
    }

    public final void setDistanceValue(String s) {
        TextView textView = binding.distanceValue;
        textView.setText(s);
    }

    public final void setSlowRideHeaderVisibility(boolean visible) {
        View headerGroup = binding.slowRideHeaderGroup;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden header also gives up its space.
        headerGroup.setVisibility(visible ? 0 : 8);
    }

    public final void setTimeValue(String s) {
        TextView textView = binding.timeValue;
        textView.setText(s);
    }

    public RideDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewRideDetailsBinding viewBinding = ViewRideDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = viewBinding;
        // Starts expanded, so the first mode click collapses and startAutoCollapseTimer schedules
        // a timer.
        expanded = true;
        setupModeToggle();
    }

    private Disposable autoCollapseTimer;
    private final ViewRideDetailsBinding binding;
    private boolean expanded;
    private static final Companion companion = new Companion(null);

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
