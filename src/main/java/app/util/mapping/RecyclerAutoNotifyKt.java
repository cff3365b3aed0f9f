/*
 * Updates a RecyclerView adapter from an old list and a new list by computing their difference
 * with DiffUtil. The caller supplies three comparisons: whether two entries are the same item,
 * whether their contents match, and what change payload to send. Instead of one full refresh, the
 * adapter receives only the specific insert, remove, move and change notifications.
 */
package app.util.mapping;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecyclerAutoNotifyKt {
    public static final <T> void autoNotify(final RecyclerView.Adapter<?> adapter, final List<? extends T> oldList, final List<? extends T> newList, final Function2<? super T, ? super T, Boolean> compareItems, final Function2<? super T, ? super T, Boolean> compareContent, final Function2<? super T, ? super T, ? extends Object> getPayload) {
        Intrinsics.checkNotNullParameter(adapter, "$this$autoNotify");
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        Intrinsics.checkNotNullParameter(compareItems, "compareItems");
        Intrinsics.checkNotNullParameter(compareContent, "compareContent");
        Intrinsics.checkNotNullParameter(getPayload, "getPayload");
        // calculateDiff runs synchronously on the calling thread and reads both lists by index
        // through this callback. Neither list may change until the call returns.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return compareItems.invoke(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return compareContent.invoke(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // DiffUtil asks for a payload only for pairs judged the same item with different
                // contents. A null result leads to a full rebind of that row.
                return getPayload.invoke(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
        Intrinsics.checkNotNullExpressionValue(diff, "DiffUtil.calculateDiff(o…e() = newList.size\n    })");
        // Dispatch sends the notifications computed from newList, so the adapter's data is
        // expected to match newList by the time these calls arrive.
        diff.dispatchUpdatesTo(adapter);
    }
}
