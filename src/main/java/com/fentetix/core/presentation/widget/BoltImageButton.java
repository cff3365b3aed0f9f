/*
 * Image button that dims to half opacity while pressed and returns to full opacity on release or
 * cancel. dispatchTouchEvent always reports events as handled, so the button stays the target for
 * the whole gesture and the closing UP or CANCEL still reaches onTouchEvent, even though
 * onTouchEvent returns false.
 */
package com.fentetix.core.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.jvm.internal.Intrinsics;

public final class BoltImageButton extends AppCompatImageButton {

    public BoltImageButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        super.dispatchTouchEvent(event);
        // Returning true on ACTION_DOWN makes the parent keep this view as the touch target;
        // otherwise the later UP or CANCEL that restores the alpha would not arrive.
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        super.onTouchEvent(event);

        // A null event leaves the alpha unchanged.
        Integer action = event != null ? event.getAction() : null;
        if ((action != null && action == MotionEvent.ACTION_DOWN)) {
            setAlpha(0.5f);
        } else if ((action != null && action == MotionEvent.ACTION_UP)
                || (action != null && action == MotionEvent.ACTION_CANCEL)) {
            setAlpha(1f);
        }
        return false;
    }

    public BoltImageButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
