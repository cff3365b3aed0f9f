/*
 * Text view that applies its own XML attributes when it is built: text given as HTML, an optional
 * trailing colon and an optional diagonal strike line. The three-argument constructor calls
 * applyAttributes, which creates the strike Paint only when the strike is enabled. onDraw then
 * draws that line over the normal text on every draw.
 */
package com.fentetix.core.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.StyleableResources;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BoltTextView extends AppCompatTextView {

    public static final Companion Companion = new Companion(null);

    /**
     * Indicates whether a ":" character is appended to the end of the text.
     */
    private boolean addColon;

    /**
     * Indicates whether the oblique strike (diagonal line from the bottom left corner to the top right one) should be drawn.
     */
    private boolean obliqueStrikeEnabled;

    /**
     * Paint used to draw the oblique strike (diagonal line from the bottom left corner to the top right one).
     */
    private Paint obliqueStrikePaint;

    public BoltTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @SuppressLint("SetTextI18n")
    private final void applyAttributes(final AttributeSet attrs) {

        // All values must be read before the TypedArray is recycled further down.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableResources.BoltTextView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…R.styleable.BoltTextView)");

        addColon = a.getBoolean(StyleableResources.addColon, addColon);
        String text = a.getString(StyleableResources.text);
        // The field values serve as defaults, so a missing attribute leaves false.
        obliqueStrikeEnabled = a.getBoolean(StyleableResources.obliqueStrikeEnabled, obliqueStrikeEnabled);

        if (obliqueStrikeEnabled) {
            Paint paint = new Paint();
            // Defaults are black and 5 pixels; getDimension has already converted dp or sp to
            // pixels.
            paint.setColor(a.getColor(StyleableResources.obliqueStrikeColor, Color.BLACK));
            paint.setStrokeWidth(a.getDimension(StyleableResources.obliqueStrikeWidth, 5f));
            obliqueStrikePaint = paint;
        }

        a.recycle();

        // A missing or blank text attribute keeps whatever text the base class set from the
        // standard attributes.
        if ((text == null) || StringsKt.isBlank(text)) {
            text = null;
        }
        if (text != null) {
            // Flag 0 selects the legacy HTML mode, so tags such as <b> become styled spans.
            setText(HtmlCompat.fromHtml(text, 0));
        }
        // The check stops a second colon: "Name" becomes "Name:", while "Name:" is unchanged. The
        // string concatenation turns the text into a plain String, so HTML styling is not kept.
        if (addColon && !StringsKt.endsWith(getText(), ":", false)) {
            setText(getText() + ":");
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        if (obliqueStrikeEnabled &&
                obliqueStrikePaint != null) {
            float viewHeight = getHeight();
            float viewWidth = getWidth();
            // From (0, height) to (width, 0), bottom-left to top-right. Example: in a 200x40 view
            // the line runs from (0, 40) to (200, 0).
            canvas.drawLine(0, viewHeight, viewWidth, 0, obliqueStrikePaint);
        }
    }

    public BoltTextView(final Context context, final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // Runs after super so the context and the base text attributes are already applied.
        applyAttributes(attrs);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
