/*
 * Remembers the text colors the field was inflated with, so its error flag can switch between the
 * theme's error color and those colors. Both constructors take the snapshot after the superclass
 * has applied the XML attributes, and setShowError may be called any number of times in any order.
 */
package com.fentetix.core.presentation.widget.pinview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.color.MaterialColors;

/**
 * Entry field for a numeric code. In the error state the digits take the theme's error color;
 * leaving it restores the colors the view was inflated with.
 */
public final class PinView extends AppCompatEditText {
    private final ColorStateList normalTextColors;
    private boolean showError;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taken after super so XML styling is included. setTextColor(int) replaces the whole list,
        // so without this copy the inflated colors could not be restored.
        this.normalTextColors = getTextColors();
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.normalTextColors = getTextColors();
    }

    public final boolean getShowError() {
        return showError;
    }

    public final void setShowError(boolean showError) {
        this.showError = showError;
        if (showError) {
            // Resolved on every call, so a theme change is picked up. MaterialColors.getColor
            // throws IllegalArgumentException if the theme does not define colorError.
            setTextColor(MaterialColors.getColor(this, com.google.android.material.R.attr.colorError));
        } else {
            setTextColor(normalTextColors);
        }
    }
}
