/*
 * SpanStyle that colors the matched text, creating a new ForegroundColorSpan with the stored color
 * int on each createSpan call.
 */
package e.c.d.b.spans;

import android.text.ParcelableSpan;
import android.text.style.ForegroundColorSpan;

public final class ColorSpanStyle extends SpanStyle {

	private final int color;

	public ColorSpanStyle(String spanText, int color) {
		super(spanText);
		this.color = color;
	}

	@Override
	public ParcelableSpan createSpan() {
		return new ForegroundColorSpan(color);
	}
}
