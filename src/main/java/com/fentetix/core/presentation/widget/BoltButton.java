/*
 * Button that dims to half opacity while pressed. onTouchEvent first lets the base class run its
 * normal press and click handling. It then sets alpha to 0.5 on ACTION_DOWN and back to 1 on
 * ACTION_UP or ACTION_CANCEL, leaving other actions alone.
 */
package com.fentetix.core.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

public final class BoltButton extends AppCompatButton {

    /**
     * Constructor used for XML inflation; it passes 0 as the default style attribute.
     */
    public BoltButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        // The base handler runs first so clicks and press state still work; its return value is
        // discarded.
        super.onTouchEvent(event);

        Integer action = event != null ? event.getAction() : null;
        if ((action != null && action == MotionEvent.ACTION_DOWN)) {
            setAlpha(0.5f);
        } else if ((action != null && action == MotionEvent.ACTION_UP)
                || (action != null && action == MotionEvent.ACTION_CANCEL)) {
            setAlpha(1f);
        }
        return false;
    }

    public BoltButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
