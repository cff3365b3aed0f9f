/*
 * A frame layout that shows a quantity number next to a label taken from string resources. The
 * number starts at 1, and both texts are redrawn on each setQuantity call.
 */
package com.fentetix.rental.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.rental.StringIds;
import app.core.rental.databinding.ViewQuantityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class QuantityView extends FrameLayout {
    private final ViewQuantityBinding binding;
    private int quantity;

    public QuantityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewQuantityBinding inflate = ViewQuantityBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewQuantityBinding.infl…rom(context), this, true)");
        this.binding = inflate;
        // Assigned before initialize runs, so the first label update shows 1 rather than the int
        // default of 0.
        this.quantity = 1;
        initialize(attributeSet);
    }

    private final void initialize(AttributeSet attrs) {
        updateLabels();
    }

    private final void updateLabels() {
        TextView textView = this.binding.quantityTv;
        Intrinsics.checkNotNullExpressionValue(textView, "quantityTv");
        textView.setText(String.valueOf(this.quantity));
        TextView textView2 = this.binding.quantityLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "quantityLabel");
        // The label is reloaded from resources on every update along with the number.
        textView2.setText(getResources().getText(StringIds.quantityLabel));
    }

    public final int getQuantity() {
        return this.quantity;
    }

    /**
     * Any int is stored and displayed as given, including zero or negative values; no range is
     * enforced here.
     */
    public final void setQuantity(int quantity) {
        this.quantity = quantity;
        updateLabels();
    }
}
