/*
 * A ConstraintLayout row that inflates its own layout, which holds a start icon, a title, a text,
 * an optional value text and a tinted end icon. The constructor sets the default colours first and
 * then reads the XML attributes, because those defaults are the fallbacks for colour attributes
 * that are not set. Each public setter stores its field and pushes the value straight to the bound
 * view. As a result the getters always report what was last applied.
 */
package com.fentetix.payment.presentation.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import app.ui.ext.ContextExtKt;
import com.fentetix.payment.R;
import com.fentetix.payment.databinding.ViewTitledHorizontalRowBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TitledHorizontalRow extends ConstraintLayout {
    private final ViewTitledHorizontalRowBinding binding;

    private String title;
    private int titleColor;

    private String text;
    private int textColor;
    private int iconEndTint;

    public TitledHorizontalRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitledHorizontalRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The two-argument binding inflate takes this row as the parent, so the child views of the
        // layout end up inside this ConstraintLayout.
        binding = ViewTitledHorizontalRowBinding.inflate(LayoutInflater.from(getContext()), this);
        titleColor = ContextExtKt.getColor(getContext(), R.color.title_text);

        // These fields must be assigned before applyAttributes runs, since it passes them to
        // getColor as the values to use when an attribute is absent.
        textColor = Color.WHITE;
        iconEndTint = Color.WHITE;
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitledHorizontalRow);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026able.TitledHorizontalRow)");
        // getString returns null for an unset attribute, so title and text can be null here and
        // the TextView shows empty text.
        setTitle(a.getString(R.styleable.TitledHorizontalRow_title));
        setTitleColor(a.getColor(R.styleable.TitledHorizontalRow_titleColor, titleColor));

        setText(a.getString(R.styleable.TitledHorizontalRow_text));
        setTextColor(a.getColor(R.styleable.TitledHorizontalRow_textColor, textColor));
        setIconEndTint(a.getColor(R.styleable.TitledHorizontalRow_iconEndTint, iconEndTint));
        // An icon is replaced only when the attribute supplies a drawable; otherwise the drawable
        // declared in the layout stays.
        Drawable startIcon = a.getDrawable(R.styleable.TitledHorizontalRow_startIcon);
        if (startIcon != null) {
            binding.startIcon.setImageDrawable(startIcon);
        }
        Drawable endIcon = a.getDrawable(R.styleable.TitledHorizontalRow_endIcon);
        if (endIcon != null) {
            binding.endIcon.setImageDrawable(endIcon);
        }
        // Recycling must come after every read from the TypedArray, because reading from it after
        // recycle is not allowed.
        a.recycle();
    }

    public final int getIconEndTint() {
        return iconEndTint;
    }

    public final String getText() {
        return text;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final String getTitle() {
        return title;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    /**
     * The tint is wrapped in a single-colour ColorStateList, so the end icon gets the same tint in
     * every view state.
     */
    public final void setIconEndTint(int value) {
        this.iconEndTint = value;
        ImageViewCompat.setImageTintList(binding.endIcon, ColorStateList.valueOf(value));
    }

    /**
     * The start icon is not kept in a field and has no getter; only the ImageView holds it.
     */
    public final void setStartIcon(int resId) {
        binding.startIcon.setImageResource(resId);
    }

    public final void setText(String value) {
        this.text = value;
        TextView textView = binding.sectionText;
        Intrinsics.checkNotNullExpressionValue(textView, "b.sectionText");
        textView.setText(value);
    }

    public final void setTextColor(int value) {
        this.textColor = value;
        binding.sectionText.setTextColor(value);
    }

    public final void setTitle(String value) {
        this.title = value;
        TextView textView = binding.sectionTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "b.sectionTitle");
        textView.setText(value);
    }

    public final void setTitleColor(int value) {
        this.titleColor = value;
        binding.sectionTitle.setTextColor(value);
    }

    /**
     * The value is not stored, so it has no getter. Visibility is 8 (GONE) when the value is null
     * or blank and 0 (VISIBLE) otherwise. For example, "  " hides the row's value text, while "12"
     * shows it.
     */
    public final void setValue(String value) {
        TextView textView = binding.valueText;
        textView.setText(value);
        // Hidden when the value is null or blank
        textView.setVisibility((value != null && !StringsKt.isBlank(value)) ^ true ? 8 : 0);
    }
}
