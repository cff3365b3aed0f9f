/*
 * Base row holder for RecyclerView lists: subclasses pass a view binding and implement bind to
 * fill that binding's views from one item of type T.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the binding whose root becomes itemView. getContext is that root view's context.
 */
public abstract class BindingViewHolder<T> extends RecyclerView.ViewHolder {
    private final ViewBinding b;

    protected final Context getContext() {
        View root = this.b.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "b.root");
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "b.root.context");
        return context;
    }

    /**
     * Called with each item to display; it should set every view it changes, since RecyclerView
     * reuses a holder for different items in turn.
     */
    public abstract void bind(T item);

    public BindingViewHolder(ViewBinding b) {
        super((View)(b.getRoot()));
        Intrinsics.checkNotNullParameter(b, "b");
        this.b = b;
    }
}
