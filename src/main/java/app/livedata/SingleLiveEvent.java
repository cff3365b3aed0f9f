/*
 * A LiveData that delivers each set value once. setValue raises a pending flag, and the wrapping
 * observer registered in observe forwards a change only if it can clear that flag. A later
 * re-delivery of the same value, such as when an observer becomes active again, is therefore
 * dropped.
 */
package app.livedata;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used for LiveData events
 * that happen once without repetition
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public static final Companion Companion = new Companion(null);

    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @SuppressLint("LogNotTimber")
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // With several observers, whichever wrapper clears the flag first receives the value, and
        // the rest see it already cleared, hence the warning.
        if (hasActiveObservers()) {
            Log.w(
                    TAG,
                    "Multiple observers registered but only one will be notified of changes.");
        }

        // Only the first notification after a new value is forwarded
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be set before super.setValue, because the superclass dispatches to active
        // observers synchronously inside that call.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Sends the event without a value, so observers receive null.
     */
    public void call() {
        setValue(null);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
