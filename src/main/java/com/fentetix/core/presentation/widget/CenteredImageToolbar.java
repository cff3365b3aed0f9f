/*
 * Toolbar that shows a centered image with a one-line subtitle below it in place of the usual
 * title. The constructor builds a RelativeLayout with the image on top and the subtitle under it.
 * It takes the subtitle text appearance from the Toolbar style and adds the layout as a child.
 * onLayout then shifts that layout so it is centered across the full toolbar width. setImage and
 * setSubtitle update the child views, while setTitle ignores its argument.
 */
package com.fentetix.core.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

import app.resources2.IdResources;

import androidx.appcompat.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom {@link Toolbar} with centered image and subtitle.
 */
@SuppressLint("PrivateResource, RestrictedApi")
public final class CenteredImageToolbar extends Toolbar {

    /**
     * Field initializers run after the Toolbar super constructor, so getContext() is already
     * available here.
     */
    private final ImageView imageView = new ImageView(getContext());
    private final TextView subtitleView = new TextView(getContext());
    private final RelativeLayout contentLayout = new RelativeLayout(getContext());

    public CenteredImageToolbar(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.toolbarStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CenteredImageToolbar(final Context context,
                                final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // The ID must be set before the subtitle rule below refers to it with BELOW; without it
        // the subtitle would not be placed under the image.
        imageView.setId(IdResources.toolbarImage);

        // Uses the same defStyleAttr as the base class, so the subtitle appearance matches the
        // theme's toolbar style.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.Toolbar, defStyleAttr, 0);

        int subtitleTextAppearance;
        try {
            subtitleTextAppearance = a.getResourceId(R.styleable.Toolbar_subtitleTextAppearance, 0);
        } finally {
            // The finally block recycles the array even if the lookup throws.
            a.recycle();
        }
        // 0 means no appearance was given, and the subtitle then keeps the TextView defaults.
        if (subtitleTextAppearance > 0) {
            TextViewCompat.setTextAppearance(subtitleView, subtitleTextAppearance);
        }

        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams subtitleLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        subtitleLayoutParams.addRule(RelativeLayout.BELOW, imageView.getId());
        subtitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // Long subtitles stay on one line and end with an ellipsis.
        subtitleView.setMaxLines(1);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);

        contentLayout.addView(imageView, imageLayoutParams);
        contentLayout.addView(subtitleView, subtitleLayoutParams);


        addView(contentLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The base layout runs first so contentLayout has its final width before it is moved.
        super.onLayout(changed, l, t, r, b);

        // Centers the content horizontally within the full width of the Toolbar.
        float contentX = (getWidth() - contentLayout.getWidth()) / 2;
        // Example: a 400-wide toolbar with 101-wide content gives (400 - 101) / 2 = 149 in integer
        // math, so x is 149.
        contentLayout.setX(contentX);
    }

    public final void setImage(final int resId) {
        imageView.setImageResource(resId);
    }

    @Override
    public void setSubtitle(final CharSequence subtitle) {
        // For null the subtitle is GONE and takes no space below the image; its old text stays in
        // the view.
        if (subtitle != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(final CharSequence title) {
        // A null title throws here; a non-null title is neither stored nor shown.
        Intrinsics.checkNotNullParameter(title, "title");

        // Titles are not shown. Set the image using {@link #setImage(int)}.
    }
}
