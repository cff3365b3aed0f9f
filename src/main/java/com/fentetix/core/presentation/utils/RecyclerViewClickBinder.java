package com.fentetix.core.presentation.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Attaches click listeners to every item view in a [RecyclerView]
 * using [addOnChildAttachStateChangeListener].
 *
 * <p>
 * The same listener instances are reused for all items, so no listener is
 * allocated per bind.
 *
 * <p>
 * Stores itself as a tag on the RecyclerView so an existing binder is reused
 * and can be detached later.
 *
 * <p>
 * Typical usage:
 * <pre>
 *     RecyclerViewClickBinder.Companion.attach(recyclerView)
 *         .setOnItemClickListener((position, view) -> {
 *             Timber.i("ITEM_POSITION: %d", position);
 *             return Unit.INSTANCE;
 *         });
 * </pre>
 */
public final class RecyclerViewClickBinder {

    public static final Companion Companion = new Companion();

    /** Kotlin callers reach Companion.attach under this static name. */
    public static RecyclerViewClickBinder attach(RecyclerView recyclerView) {
        return Companion.attach(recyclerView);
    }

    private final RecyclerView recyclerView;

    // Shared listener instances set on every item view; they forward to the current item listeners.
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // The listener is read twice because it can change between the check and the call.
            if (onItemClickListener != null) {
                Object holder = recyclerView.getChildViewHolder(view);
                Function2<? super Integer, ? super View, Unit> function2 = onItemClickListener;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(holder, "holder");
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    // The position can be RecyclerView.NO_POSITION while an item is being removed
                    // or changed.
                    Unit unit = function2.invoke(((RecyclerView.ViewHolder)holder).getBindingAdapterPosition(), view);
                }
            }
        }
    };

    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View view) {

            // When no listener is set the long click is not consumed.
            boolean result = false;

            if (onItemLongClickListener != null) {
                Object holder = recyclerView.getChildViewHolder(view);
                Function2<? super Integer, ? super View, Boolean> function2 = onItemLongClickListener;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(holder, "holder");
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    result = (Boolean) function2.invoke(((RecyclerView.ViewHolder)holder).getBindingAdapterPosition(), view);
                }
            }
            return result;
        }
    };

    private Function2<? super Integer, ? super View, Unit> onItemClickListener;
    private Function2<? super Integer, ? super View, Boolean> onItemLongClickListener;

    // Sets the shared listeners on each child view as it is attached to the RecyclerView.
    private final RecyclerView.OnChildAttachStateChangeListener attachListener;

    private RecyclerViewClickBinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");

                // The listener is only set when a child attaches, so a listener set later reaches
                // visible rows only after they rebind or reattach.
                if (onItemClickListener != null)  view.setOnClickListener(clickListener);

                // No setter is shown for the long-click listener, so this branch does not run
                // here.
                if (onItemLongClickListener != null) view.setOnLongClickListener(longClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Listeners stay on detached views, so a recycled view keeps them.
                Intrinsics.checkNotNullParameter(view, "view");
            }
        };


        // Register as a tag so the binder can be found again for reuse or detach
        recyclerView.setTag(IdResources.clickBinderTag, this);

        // registers the [attachListener] on the RecyclerView.
        recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    /**
     * Sets the listener called on a single click.
     */
    public final RecyclerViewClickBinder setOnItemClickListener(Function2<? super Integer, ? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClickListener = listener;

        return this;
    }

    private void detach(RecyclerView view) {
        view.removeOnChildAttachStateChangeListener(this.attachListener);
        // Clearing the tag lets a later attach make a fresh binder.
        view.setTag(IdResources.clickBinderTag, null);
    }

    public final static class Companion {
        private Companion() {}

        /**
         * Attaches a click binder to the RecyclerView.
         * Returns the binder already stored on the RecyclerView if there is one.
         *
         * @param recyclerView the RecyclerView to attach to
         * @return the attached [RecyclerViewClickBinder] instance
         */
        public final RecyclerViewClickBinder attach(RecyclerView recyclerView) {
            Intrinsics.checkNotNullParameter(recyclerView, "view");
            RecyclerViewClickBinder existing = (RecyclerViewClickBinder) recyclerView.getTag(IdResources.clickBinderTag);

            // A reused binder keeps its existing listeners until they are replaced.
            return existing != null ? existing : new RecyclerViewClickBinder(recyclerView);
        }

        /**
         * Detaches the click binder from the RecyclerView if one is present.
         *
         * @param recyclerView the RecyclerView to detach from
         * @return the detached binder instance, or null if none was present
         */
        public final RecyclerViewClickBinder detach(RecyclerView recyclerView) {
            Intrinsics.checkNotNullParameter(recyclerView, "view");
            RecyclerViewClickBinder binder = (RecyclerViewClickBinder) recyclerView.getTag(IdResources.clickBinderTag);
            if (binder != null) {
                binder.detach(recyclerView);
            }

            return binder;
        }
    }
}
