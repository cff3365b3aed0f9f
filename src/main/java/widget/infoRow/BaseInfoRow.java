/*
 * Builds a horizontal row in code, with a title on the left and a value on the right, both plain
 * TextViews. The constructor calls initViews, which first sets the row's own layout params, then
 * creates the title inside a weighted FrameLayout, and finally adds the value so it sits at the
 * end. Subclasses override initViews, call super first, and then restyle the two views through the
 * protected getters. setTitle and setValue taking a String only forward text to those views.
 */
package widget.infoRow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.ui.ext.ContextExtKt;
import app.rental.feature.receipt.TextIds;

public class BaseInfoRow extends LinearLayout {

    public static final Companion companion = new Companion();
    protected TextView title;
    protected TextView value;

    /**
     * This three-argument constructor is the only one, so subclasses must pass attrs and a style;
     * initViews runs here, before any subclass constructor body.
     */
    public BaseInfoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private final void configureRoot() {
        // 0 is HORIZONTAL. Params are MATCH_PARENT width and WRAP_CONTENT height, with margins 24
        // left, 2 top, 32 right and 2 bottom, each passed through dpToPx. Gravity 16 centres the
        // children vertically.
        setOrientation(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        Context context = getContext();
        int marginStart = ContextExtKt.dpToPx(context, 24f);
        Context context2 = getContext();
        int marginTop = ContextExtKt.dpToPx(context2, 2f);
        Context context3 = getContext();
        int marginEnd = ContextExtKt.dpToPx(context3, 32f);
        Context context4 = getContext();
        params.setMargins(marginStart, marginTop, marginEnd, ContextExtKt.dpToPx(context4, 2f));
        setLayoutParams(params);
        setGravity(16);
    }

    private final void buildTitle() {
        this.title = new TextView(getContext());

        FrameLayout titleContainer = new FrameLayout(getContext());
        // Width 0 with weight 1 lets the container take all width the value does not use, which
        // pushes the value to the right edge.
        titleContainer.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));

        getTitle().setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // Size 13 in sp (unit 2). The left padding becomes 56 via dpToPx, while top, right and
        // bottom keep their existing values.
        getTitle().setTextSize(2, 13.0f);
        getTitle().setPadding(ContextExtKt.dpToPx(getContext(), 56f), getTitle().getPaddingTop(),
                        getTitle().getPaddingRight(), getTitle().getPaddingBottom());
        getTitle().setTypeface(ResourcesCompat.getFont(getContext(), TextIds.valueId));
        getTitle().setGravity(16);
        titleContainer.addView(getTitle());
        addView(titleContainer);
    }

    private final void buildValue() {
        this.value = new TextView(getContext());

        getValue().setTextSize(2, 14.0f);
        getValue().setTypeface(ResourcesCompat.getFont(getContext(), TextIds.id));
        addView(getValue());
    }

    protected void initViews() {
        configureRoot();
        buildTitle();
        buildValue();
    }

    protected final TextView getTitle() {
        return this.title;
    }

    protected final TextView getValue() {
        return this.value;
    }

    protected final void setTitle(TextView textView) {
        this.title = textView;
    }

    protected final void setValue(TextView textView) {
        this.value = textView;
    }

    public void setTitle(String title) {
        getTitle().setText(title);
    }

    public void setValue(String value) {
        getValue().setText(value);
    }

    public static final class Companion {
        private Companion() {}
    }

}
