/*
 * Info row that gives title and value the same color and shows the IconIds.id drawable to the
 * right of the title. It also makes every value shown through setValue start with exactly one
 * minus sign.
 */
package widget.infoRow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.ui.ext.ContextExtKt;
import app.rental.feature.receipt.ButtonIds;
import app.rental.feature.receipt.IconIds;
import kotlin.text.StringsKt;

public final class PrefixedRow extends BaseInfoRow {

    public PrefixedRow(Context context) {
        this(context, null);
    }

    public PrefixedRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrefixedRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void initViews() {
        super.initViews();

        int color = ContextCompat.getColor(getContext(), ButtonIds.id);
        getTitle().setTextColor(color);
        getValue().setTextColor(color);
        // The third slot is the right-hand drawable and 0 elsewhere means none; the next line
        // leaves 4 through dpToPx between text and icon.
        getTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, IconIds.id, 0);
        getTitle().setCompoundDrawablePadding(ContextExtKt.dpToPx(getContext(), 4f));
    }

    /**
     * Every minus sign is stripped first with ignoreCase false, then one is prefixed, so "12",
     * "-12" and "1-2" all display as "-12".
     */
    @Override public void setValue(String value) {
        // Always show exactly one leading minus sign
        super.setValue("-" + StringsKt.replace(value, "-", "", false));
    }
}
