/*
 * LiveData helpers: combine two sources through a function, observe while skipping nulls, and
 * toggle or count single events so observers fire on each trigger.
 */
package app.extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.livedata.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensionsKt {

    /**
     * Combines two LiveData into a MediatorLiveData that recomputes block from both current values
     * whenever either source changes; nothing is emitted until both hold non-null values. The
     * mediator subscribes to its sources only while it has an active observer.
     */
    public static final <T, K, R> LiveData<R> combineWith(final LiveData<T> source, final LiveData<K> liveData, final Function2<? super T, ? super K, ? extends R> block) {
        Intrinsics.checkNotNullParameter(source, "$this$combineWith");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(block, "block");
        final MediatorLiveData result = new MediatorLiveData<R>();
        result.addSource(
                source,
                new Observer<T>() {
                    @Override
                    public final void onChanged(T t) {
                        // Both values are read from the sources rather than taken from t, so both
                        // observers compute the same pair; e.g. with source 2 and liveData null
                        // nothing is set, and once liveData becomes 3 the result gets block(2, 3).
                        T first = source.getValue();
                        K second = liveData.getValue();
                        if (!(first == null || second == null)) {
                            result.setValue(
                                    block.invoke(
                                            first,
                                            second
                                    )
                            );
                        }
                    }
                }
        );
        result.addSource(
                liveData,
                new Observer<K>() {
                    @Override
                    public final void onChanged(K k) {
                        T first = source.getValue();
                        K second = liveData.getValue();
                        if (!(first == null || second == null)) {
                            result.setValue(
                                    block.invoke(
                                            first,
                                            second
                                    )
                            );
                        }
                    }
                }
        );
        return result;
    }

    /**
     * Observes bound to the owner's lifecycle and calls block only for non-null values, so a null
     * set on the source is dropped.
     */
    public static final <T> void safeObserve(LiveData<T> source, LifecycleOwner owner, final Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(source, "$this$safeObserve");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(block, "block");
        source.observe(
                owner,
                new Observer<T>() {
                    @Override
                    public final void onChanged(T t) {
                        if (t != null) {
                            Unit result = block.invoke(t);
                        }
                    }
                }
        );
    }

    public static final void triggerUpdate(SingleLiveEvent<Boolean> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$triggerUpdate");
        // Flips the value so every call is a change: true becomes false, while false or null
        // becomes true.
        receiver.setValue(!Intrinsics.areEqual(receiver.getValue(), true));
    }

    public static final void triggerIntUpdate(SingleLiveEvent<Integer> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$triggerIntUpdate");
        Integer value = receiver.getValue();
        Integer integer = 0;
        // Null counts as 0, so the first call sets 1, then 2; past Integer.MAX_VALUE the int
        // addition wraps to a negative value.
        receiver.setValue(Integer.valueOf((value == null ? (Integer) integer : value).intValue() + 1));
    }


}
