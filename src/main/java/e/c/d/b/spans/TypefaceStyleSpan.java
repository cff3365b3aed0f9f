/*
 * TypefaceSpan that sets a Typeface object directly on the paint, for both drawing and measuring,
 * instead of using a font family name.
 */
package e.c.d.b.spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class TypefaceStyleSpan extends TypefaceSpan {

	private final Typeface typeface;

	public TypefaceStyleSpan(Typeface typeface) {
		// No family name is passed; the typeface field takes its place in both overrides below.
		super((String) null);
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, typeface);
	}

	// Fakes the styles of the previous typeface that the new one lacks
	private void applyTypeface(Paint paint, Typeface typeface) {
		Typeface previousTypeface = paint.getTypeface();
		int previousStyle = previousTypeface != null ? previousTypeface.getStyle() : 0;
		// Example: previous style BOLD_ITALIC (3) and new style BOLD (1) give fake = 3 & ~1 = 2,
		// so only the italic skew is added.
		int fake = previousStyle & ~typeface.getStyle();

		if ((fake & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}
		if ((fake & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25F);
		}

		paint.setTypeface(typeface);
	}
}
