/*
 * Collects span styles for one fixed string and turns them into a SpannableString. Each add method
 * queues a style and returns the builder for chaining, and build applies the queue in insertion
 * order.
 */
package e.c.d.b.spans;

import android.graphics.Typeface;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

public final class StyledTextBuilder {

	private final String fullText;
	private final List<SpanStyle> spans;

	public StyledTextBuilder(String fullText) {
		this.fullText = fullText;
		this.spans = new ArrayList<>();
	}

	public final StyledTextBuilder addColorSpan(String spanText, int color) {
		spans.add(new ColorSpanStyle(
			spanText,
			color
		));
		return this;
	}

	public final StyledTextBuilder addTypefaceSpan(String spanText, Typeface typeface) {
		spans.add(new TypefaceSpanStyle(
			spanText,
			typeface
		));
		return this;
	}

	public final StyledTextBuilder addStrikethroughSpan(String spanText) {
		spans.add(new StrikethroughSpanStyle(spanText));
		return this;
	}

	public final SpannableString build() {
		SpannableString spannableString = new SpannableString(fullText);
		try {
			for (SpanStyle span : spans) {
				span.applyTo(spannableString);
			}
		} catch (IndexOutOfBoundsException e) {
			timber.log.Timber.e(e, "Failed to style string, fullText=" + fullText);
		}
		return spannableString;
	}
}
