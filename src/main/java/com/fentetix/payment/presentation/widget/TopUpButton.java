/*
 * A tappable-looking layout with a header, an amount and a footer, which toggles between a
 * collapsed and an expanded look. Setters for the header, the amount, the sizes and the collapsed
 * colours update the views at once. The expanded colours and the expanded background are only
 * stored, and take effect when expand() or collapse() runs. Those two methods scale the whole view
 * about its centre, swap its background through setBackgroundWithTransition, and switch the amount
 * and footer text colours. No flag records which state the view is in, so the caller decides the
 * order of calls.
 */
package com.fentetix.payment.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ext.ContextExtKt;
import com.fentetix.payment.R;
import com.fentetix.payment.databinding.ViewTopUpButtonBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopUpButton extends ConstraintLayout {
    private static final TopUpButton.Companion Companion = new TopUpButton.Companion(null);

    private final ViewTopUpButtonBinding binding;

    /**
     * It defaults to false, so unless the XML sets headerVisible the header starts GONE;
     * footerVisible behaves the same way.
     */
    private boolean headerVisible;
    private String headerText;
    private float headerTextSize;
    private int headerTextColor;
    private int headerBackgroundColor;

    private String amountText;
    /**
     * The collapsed colour is applied to the view as soon as it is set, while the expanded colour
     * waits for expand().
     */
    private int collapsedAmountTextColor;
    private int expandedAmountTextColor;
    private float amountTextSize;

    private boolean footerVisible;
    private String footerText;
    private float footerTextSize;
    private int collapsedFooterTextColor;
    private int expandedFooterTextColor;

    private Drawable collapsedBackground;
    private Drawable expandedBackground;

    public TopUpButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopUpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        binding = ViewTopUpButtonBinding.inflate(LayoutInflater.from(getContext()), this);
        // Default sizes are turned into pixels here because every text-size setter passes unit 0
        // (pixels) to setTextSize, and getDimension also returns pixels.
        headerTextSize = this.dpToPx(12.0F);
        headerTextColor = Color.BLACK;
        headerBackgroundColor = Color.YELLOW;
        collapsedAmountTextColor = Color.YELLOW;
        expandedAmountTextColor = Color.BLACK;
        amountTextSize = this.dpToPx(26.0F);
        footerTextSize = this.dpToPx(12.0F);
        collapsedFooterTextColor = Color.WHITE;
        expandedFooterTextColor = Color.BLACK;
        Context ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        // Both background drawables are loaded before applyAttributes, which falls back to them
        // when the background attributes are missing.
        collapsedBackground = ContextExtKt.getDrawable(ctx, R.drawable.bg_top_up_collapsed);
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        expandedBackground = ContextExtKt.getDrawable(ctx, R.drawable.bg_top_up_expanded);
        this.applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TopUpButton);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026 R.styleable.TopUpButton)");
        // Each current field value is passed as the attribute default, so XML only overrides what
        // it declares.
        setHeaderVisible(a.getBoolean(R.styleable.TopUpButton_headerVisible, headerVisible));
        setHeaderText(a.getString(R.styleable.TopUpButton_headerText));
        setHeaderTextSize(a.getDimension(R.styleable.TopUpButton_headerTextSize, headerTextSize));
        setHeaderTextColor(a.getColor(R.styleable.TopUpButton_headerTextColor, headerTextColor));
        setHeaderBackgroundColor(a.getColor(R.styleable.TopUpButton_headerBackgroundColor, headerBackgroundColor));
        setCollapsedAmountTextColor(a.getColor(R.styleable.TopUpButton_collapsedAmountTextColor, collapsedAmountTextColor));
        // Expanded colours are assigned directly instead of through a setter, which leaves the
        // amount and footer showing the collapsed colours after inflation.
        expandedAmountTextColor = a.getColor(R.styleable.TopUpButton_expandedAmountTextColor, expandedAmountTextColor);
        setAmountTextSize(a.getDimension(R.styleable.TopUpButton_amountTextSize, amountTextSize));
        setFooterVisible(a.getBoolean(R.styleable.TopUpButton_footerVisible, footerVisible));
        setFooterText(a.getString(R.styleable.TopUpButton_footerText));
        setFooterTextSize(a.getDimension(R.styleable.TopUpButton_footerTextSize, footerTextSize));
        setCollapsedFooterTextColor(a.getColor(R.styleable.TopUpButton_collapsedFooterTextColor, collapsedFooterTextColor));
        expandedFooterTextColor = a.getColor(R.styleable.TopUpButton_expandedFooterTextColor, expandedFooterTextColor);
        // The collapsed background goes through setCollapsedBackground, so it becomes the view's
        // background at inflation. The expanded one below is only stored.
        Drawable attrDrawable = a.getDrawable(R.styleable.TopUpButton_collapsedBackground);
        Drawable value;
        if (attrDrawable != null) {
            value = attrDrawable;
        } else {
            value = collapsedBackground;
        }
        setCollapsedBackground(value);
        attrDrawable = a.getDrawable(R.styleable.TopUpButton_expandedBackground);
        if (attrDrawable != null) {
            value = attrDrawable;
        } else {
            value = expandedBackground;
        }
        expandedBackground = value;
        a.recycle();
    }

    private void animateScale(View view, float from, float to) {
        // Pivot type 1 is relative to self and 0.5 is the centre, so the view grows or shrinks
        // about its middle. For example, scaling from 1.0 to 1.2 enlarges it by 20% on each axis.
        Animation animation = (Animation)(new ScaleAnimation(from, to, from, to, 1, 0.5F, 1, 0.5F));
        // Fill-after keeps the final scale once the 250 ms run ends; without it the view would
        // jump back to its unscaled size.
        animation.setFillAfter(true);
        animation.setDuration((long)250);
        view.startAnimation(animation);
    }

    /**
     * The value is converted through ContextExtKt.spToPx on the view's context, and the result is
     * in pixels for the size fields.
     */
    private float dpToPx(float value) {
        Context ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        return ContextExtKt.spToPx(ctx, value);
    }

    /**
     * The drawable is set first and then read back as the background. Only when it is a
     * TransitionDrawable does startTransition(250) fade from its first layer to its second over
     * 250 ms. Any other drawable just swaps instantly.
     */
    private void setBackgroundWithTransition(View view, Drawable drawable) {
        view.setBackground(drawable);
        Drawable background = view.getBackground();
        if (!(background instanceof TransitionDrawable)) {
            background = null;
        }

        TransitionDrawable transition = (TransitionDrawable)background;
        if (transition != null) {
            transition.startTransition(250);
        }
    }

    public final String getAmountText() {
        return this.amountText;
    }

    public final float getAmountTextSize() {
        return this.amountTextSize;
    }

    public final int getCollapsedAmountTextColor() {
        return this.collapsedAmountTextColor;
    }

    public final Drawable getCollapsedBackground() {
        return this.collapsedBackground;
    }

    public final int getCollapsedFooterTextColor() {
        return this.collapsedFooterTextColor;
    }

    public final int getExpandedAmountTextColor() {
        return this.expandedAmountTextColor;
    }

    public final Drawable getExpandedBackground() {
        return this.expandedBackground;
    }

    public final int getExpandedFooterTextColor() {
        return this.expandedFooterTextColor;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final float getFooterTextSize() {
        return this.footerTextSize;
    }

    public final boolean getFooterVisible() {
        return this.footerVisible;
    }

    public final int getHeaderBackgroundColor() {
        return this.headerBackgroundColor;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final int getHeaderTextColor() {
        return this.headerTextColor;
    }

    public final float getHeaderTextSize() {
        return this.headerTextSize;
    }

    public final boolean getHeaderVisible() {
        return this.headerVisible;
    }

    public final void setAmountText(String value) {
        this.amountText = value;
        TextView textView = this.binding.topUpAmount;
        Intrinsics.checkNotNullExpressionValue(textView, "b.topUpAmount");
        textView.setText(value);
    }

    public final void setAmountTextSize(float value) {
        this.amountTextSize = value;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so value is taken as raw pixels and not scaled
        // again.
        this.binding.topUpAmount.setTextSize(0, value);
    }

    public final void setCollapsedAmountTextColor(int value) {
        this.collapsedAmountTextColor = value;
        this.binding.topUpAmount.setTextColor(value);
    }

    /**
     * It rejects null and also replaces the current background immediately, even if the view is
     * currently shown expanded.
     */
    public final void setCollapsedBackground(Drawable value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.collapsedBackground = value;
        this.setBackground(value);
    }

    public final void setCollapsedFooterTextColor(int value) {
        this.collapsedFooterTextColor = value;
        this.binding.topUpFooter.setTextColor(value);
    }

    /**
     * It is stored without touching the amount view; the next expand() applies it.
     */
    public final void setExpandedAmountTextColor(int value) {
        this.expandedAmountTextColor = value;
    }

    /**
     * It is stored without touching the view; it is only drawn once expand() or collapse() hands a
     * background to setBackgroundWithTransition.
     */
    public final void setExpandedBackground(Drawable   value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.expandedBackground = value;
    }

    /**
     * It is stored only; expand() applies it to the footer.
     */
    public final void setExpandedFooterTextColor(int value) {
        this.expandedFooterTextColor = value;
    }

    public final void setFooterText(String value) {
        this.footerText = value;
        TextView textView = this.binding.topUpFooter;
        Intrinsics.checkNotNullExpressionValue(textView, "b.topUpFooter");
        textView.setText(value);
    }

    public final void setFooterTextSize(float value) {
        this.footerTextSize = value;
        this.binding.topUpFooter.setTextSize(0, value);
    }

    public final void setFooterVisible(boolean value) {
        this.footerVisible = value;
        TextView textView = this.binding.topUpFooter;
        Intrinsics.checkNotNullExpressionValue(textView, "b.topUpFooter");
        // 0 is VISIBLE and 8 is GONE, so a hidden footer takes no space in the layout.
        textView.setVisibility(value ? 0 : 8);
    }

    public final void setHeaderBackgroundColor(int value) {
        this.headerBackgroundColor = value;
        this.binding.topUpHeader.setBackgroundColor(value);
    }

    public final void setHeaderText(String value) {
        this.headerText = value;
        TextView textView = this.binding.topUpHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "b.topUpHeader");
        textView.setText(value);
    }

    public final void setHeaderTextColor(int value) {
        this.headerTextColor = value;
        this.binding.topUpHeader.setTextColor(value);
    }

    public final void setHeaderTextSize(float value) {
        this.headerTextSize = value;
        this.binding.topUpHeader.setTextSize(0, value);
    }

    public final void setHeaderVisible(boolean value) {
        this.headerVisible = value;
        TextView textView = this.binding.topUpHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "b.topUpHeader");
        textView.setVisibility(value ? 0 : 8);
    }

    /**
     * The view scales from 1.2 back to 1.0, and the amount and footer return to their collapsed
     * colours. Calling it without a prior expand() still plays the shrink from 1.2.
     */
    public final void collapse() {
        this.animateScale((View)this, 1.2F, 1.0F);
        this.setBackgroundWithTransition((View)this, this.expandedBackground);
        this.binding.topUpAmount.setTextColor(this.collapsedAmountTextColor);
        this.binding.topUpFooter.setTextColor(this.collapsedFooterTextColor);
    }

    /**
     * The view scales from 1.0 to 1.2 and stays enlarged because of fill-after. The amount and
     * footer switch to their expanded colours, and a repeated call replays the animation from 1.0.
     */
    public final void expand() {
        this.animateScale((View)this, 1.0F, 1.2F);
        this.setBackgroundWithTransition((View)this, this.collapsedBackground);
        this.binding.topUpAmount.setTextColor(this.expandedAmountTextColor);
        this.binding.topUpFooter.setTextColor(this.expandedFooterTextColor);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
