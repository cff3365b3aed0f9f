/*
 * Info row with emphasized styling. After the base views exist, title and value get one shared
 * color and the TextIds.labelId font, and the value grows from the base 14 sp to 18 sp. The
 * shorter constructors chain down with null attrs and style 0.
 */
package widget.infoRow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.rental.feature.receipt.ButtonIds;
import app.rental.feature.receipt.TextIds;

public final class LargeInfoRow extends BaseInfoRow {

    public LargeInfoRow(Context context) {
        this(context, null);
    }

    public LargeInfoRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeInfoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void initViews() {
        super.initViews();

        int color = ContextCompat.getColor(getContext(), ButtonIds.id);
        getTitle().setTextColor(color);
        getTitle().setTypeface(ResourcesCompat.getFont(getContext(), TextIds.labelId));
        // Letter spacing is in ems, so 0.15 on the 13 sp title adds about 1.95 sp between letters.
        getTitle().setLetterSpacing(0.15F);
        getValue().setTextColor(color);
        getValue().setTypeface(ResourcesCompat.getFont(getContext(), TextIds.labelId));
        getValue().setTextSize(2, 18.0F);
    }
}
