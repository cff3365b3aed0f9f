/*
 * A frame layout that inflates a market-details layout into itself and offers setters that push a
 * name, instructions, a logo, button text and a button click callback into the bound child views.
 * Each setter writes directly to the binding, so they can be called in any order after
 * construction, and a later call to the same setter overwrites the earlier value.
 */
package com.fentetix.rental.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.ext.ViewKt;
import app.core.rental.databinding.ViewDeviceMarketDetailsBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceMarketDetailsView extends FrameLayout {
    /**
     * Created once in the constructor, with the inflated views attached to this layout; every
     * setter reads its child view through it.
     */
    private final ViewDeviceMarketDetailsBinding binding;

    public final void setActionButtonClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        MaterialButton actionButton = binding.marketActionBtn;
        Intrinsics.checkNotNullExpressionValue(actionButton, "b.marketActionBtn");
        // The listener is wrapped because the debounced handler receives the clicked view, which
        // the wrapper drops before calling the no-argument listener.
        ViewKt.setOnDebouncedClickListener$default(actionButton, 0L, new ClickListenerWrapper(listener), 1, null);
    }

    public final void setActionButtonText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Button button = binding.marketActionBtn;
        Intrinsics.checkNotNullExpressionValue(button, "b.marketActionBtn");
        button.setText(text);
    }

    public final void setInstructions(String instructions) {
        Intrinsics.checkNotNullParameter(instructions, "instructions");
        TextView marketInstructionsTv = binding.marketInstructionsTv;
        Intrinsics.checkNotNullExpressionValue(marketInstructionsTv, "b.marketInstructionsTv");
        marketInstructionsTv.setText(instructions);
    }

    /**
     * Takes a drawable resource id, not an image object.
     */
    public final void setLogo(int logo) {
        binding.marketLogoIv.setImageResource(logo);
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        TextView marketNameTv = binding.marketNameTv;
        Intrinsics.checkNotNullExpressionValue(marketNameTv, "b.marketNameTv");
        marketNameTv.setText(name);
    }

    public DeviceMarketDetailsView(Context context, AttributeSet attributeSet) {
        // Delegates with a default style attribute of zero, so no extra theme style is applied
        // beyond the attributes from the layout.
        this(context, attributeSet, 0);
    }

    public DeviceMarketDetailsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewDeviceMarketDetailsBinding inflate = ViewDeviceMarketDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewDeviceMarketDetailsB…rom(context), this, true)");
        this.binding = inflate;
    }
}
