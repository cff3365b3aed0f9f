/*
 * SpanStyle that draws the matched text with a given Typeface, wrapping it in a new
 * TypefaceStyleSpan on each createSpan call.
 */
package e.c.d.b.spans;

import android.graphics.Typeface;
import android.text.ParcelableSpan;

public final class TypefaceSpanStyle extends SpanStyle {

	private final Typeface typeface;

	public TypefaceSpanStyle(String spanText, Typeface typeface) {
		super(spanText);
		this.typeface = typeface;
	}

	@Override
	public ParcelableSpan createSpan() {
		return new TypefaceStyleSpan(typeface);
	}
}
