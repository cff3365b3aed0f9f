/*
 * Info row whose title and value both take one color from ButtonIds.valueId, applied right after
 * the base views are built. The one- and two-argument constructors chain down with null attrs and
 * style 0.
 */
package widget.infoRow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.rental.feature.receipt.ButtonIds;

public final class ColoredInfoRow extends BaseInfoRow {

    public ColoredInfoRow(Context context) {
        this(context, null);
    }

    public ColoredInfoRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoredInfoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();

        int color = ContextCompat.getColor(getContext(), ButtonIds.valueId);
        getTitle().setTextColor(color);
        getValue().setTextColor(color);
    }
}
