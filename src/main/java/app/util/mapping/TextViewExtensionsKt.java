package app.util.mapping;

import android.widget.TextView;

import i.b0.d.n_2;
import i.i0.h_2;

public final class TextViewExtensionsKt {
    public static final void showHideText(TextView $this$showHideText, String text) {
        n_2.e($this$showHideText, "$this$showHideText");
        $this$showHideText.setText(text);
        // Blank text, whitespace only as tested by h_2.p, hides the view as well as null or empty
        // text.
        boolean hideText = text == null || h_2.p(text);
        // VISIBLE when there is text to show, GONE otherwise.
        int visibility = (hideText ^ true) ? 0 : 8;
        $this$showHideText.setVisibility(visibility);
    }
}
