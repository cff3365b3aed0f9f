/*
 * A Toolbar that shows its title in its own TextView, placed inside a vertical LinearLayout. The
 * holder is re-centered horizontally after every layout pass. The title text appearance is read
 * from the Toolbar style when the toolbar is constructed. setTitle and setTitleTextColor write to
 * this TextView and do not call the superclass, so titles appear only in upper case and only in
 * the centered view.
 */
package com.fentetix.core.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.TintTypedArray
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.appcompat.R
import java.util.Locale

@SuppressLint("PrivateResource, RestrictedApi")
class CenteredToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {


    private val titleView = TextView(context)
    private val titleHolder = LinearLayout(context)

    init {
        // Reads the Toolbar styleable with the given default style attribute. If a title text
        // appearance is set, it is applied to the custom title view.
        val a = TintTypedArray.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.Toolbar,
            defStyleAttr,
            0
        );
        try {
            val tid = a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);
            a.getResourceId(R.styleable.Toolbar_subtitleTextAppearance, 0);
            if (tid > 0) TextViewCompat.setTextAppearance(titleView, tid);
        } finally {
            // Recycling in finally returns the typed array even if reading an attribute throws.
            a.recycle();
        }

        titleView.gravity = Gravity.CENTER_HORIZONTAL
        // The title view is full width in the holder and centered within it. The holder wraps its
        // content, so its width follows the title text.
        titleHolder.addView(titleView, LinearLayout.LayoutParams(-1, -2))
        addView(titleHolder, ViewGroup.LayoutParams(-2, -2))

        titleHolder.orientation = LinearLayout.VERTICAL
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Overrides the position that super.onLayout gave the holder. For example, a toolbar 1080
        // wide with a holder 400 wide gets x = 340.
        val xPos = (width - titleHolder.width) / 2
        titleHolder.x = xPos.toFloat()
    }

    override fun setTitle(value: CharSequence) {
        // Upper-casing uses the default locale's rules, so the same title can come out differently
        // depending on the device language.
        titleView.text = value.toString().uppercase(Locale.getDefault())
    }

    override fun setTitleTextColor(color: Int) {
        // may run from the superclass constructor before titleView is assigned
        titleView?.setTextColor(color)
    }
}
