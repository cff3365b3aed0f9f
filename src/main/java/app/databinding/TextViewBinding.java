/*
 * Wraps a view that is itself a TextView, exposing it as the root and under the fields textView
 * and emptyViewLabel, with no child lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** ViewBinding class for a single text view. */
public final class TextViewBinding implements ViewBinding {
    private final TextView rootView;

    private TextViewBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
        this.emptyViewLabel = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * A null view throws NullPointerException with the message rootView, and a view that is not a
     * TextView throws ClassCastException at the cast.
     */
    public static TextViewBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView text = (TextView) view;
        return new TextViewBinding(text, text);
    }

    public final TextView textView;
    public final TextView emptyViewLabel;
}
