/*
 * SpanStyle that strikes through the matched text, creating a new StrikethroughSpan each time
 * createSpan is called.
 */
package e.c.d.b.spans;

import android.text.ParcelableSpan;
import android.text.style.StrikethroughSpan;

public final class StrikethroughSpanStyle extends SpanStyle {

	public StrikethroughSpanStyle(String spanText) {
		super(spanText);
	}

	@Override
	public ParcelableSpan createSpan() {
		return new StrikethroughSpan();
	}
}
