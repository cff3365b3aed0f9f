/*
 * Base for styles that put one span over the first occurrence of a fixed piece of text; subclasses
 * supply only createSpan.
 */
package e.c.d.b.spans;

import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;

import kotlin.text.StringsKt;

public abstract class SpanStyle {

	private final String spanText;

	public SpanStyle(String spanText) {
		this.spanText = spanText;
	}

	public abstract ParcelableSpan createSpan();

	// Throws IndexOutOfBoundsException when spanText is not part of the string
	public final void applyTo(SpannableString spannableString) throws IndexOutOfBoundsException {
		// Case-sensitive search from index 0; it gives -1 when spanText is absent. Example: in
		// "Save 20%" with spanText "20%", start is 5 and end is 8.
		int startIndex = StringsKt.indexOf(spannableString, spanText, 0, false);
		int endIndex = spanText.length() + startIndex;
		spannableString.setSpan(createSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
