/*
 * Span that applies one fixed Typeface to the text it covers, both when drawing and when
 * measuring, so measured widths match what is drawn. Bold or italic that the paint's current
 * typeface had but the new one lacks is imitated on the paint rather than dropped.
 */
package com.fentetix.bolt.widget.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceStyleSpan extends TypefaceSpan {
    private final Typeface typeface;

    public TypefaceStyleSpan(Typeface newType) {
        // The family name handed to TypefaceSpan is the typeface's class simple name; both
        // overrides below set the stored typeface directly.
        super(newType.getClass().getSimpleName());
        Intrinsics.checkNotNullParameter(newType, "newType");
        this.typeface = newType;
    }

    // Fakes the bold/italic styles of the old typeface that the new one lacks
    private final void applyTypeface(Paint paint, Typeface newType) {
        Typeface oldType = paint.getTypeface();
        int oldStyle = oldType != null ? oldType.getStyle() : 0;
        // These are the style bits the old typeface has and the new one lacks; e.g. an old
        // BOLD_ITALIC (3) over a plain new face (0) gives 3, so both bold and skew are faked.
        int fake = oldStyle & ~newType.getStyle();
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(newType);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        applyTypeface(paint, this.typeface);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.CharacterStyle
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        applyTypeface(paint, this.typeface);
    }
}
