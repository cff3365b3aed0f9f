/*
 * Sets a TextView's text and hides the view when that text is null or blank.
 */
package app.util.mapping;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextViewExtensionsKt {
    public static final void showHideText(TextView $this$showHideText, String text) {
        Intrinsics.checkNotNullParameter($this$showHideText, "$this$showHideText");
        $this$showHideText.setText(text);
        // Whitespace-only text also counts as blank. The text is still assigned before the view is
        // hidden.
        boolean hideText = text == null || StringsKt.isBlank(text);
        // VISIBLE when there is text to show, GONE otherwise.
        int visibility = (hideText ^ true) ? 0 : 8;
        $this$showHideText.setVisibility(visibility);
    }
}
