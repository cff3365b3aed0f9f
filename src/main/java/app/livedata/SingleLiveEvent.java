package app.livedata;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.q;
import androidx.lifecycle.y;
import androidx.lifecycle.z;

import i.b0.d.DefaultConstructorMarker;
import i.b0.d.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used for LiveData events
 * that happen once without repetition
 */
public class SingleLiveEvent<T> extends y<T> {

    public static final Companion Companion = new Companion(null);

    private static final String TAG = "SingleLiveEvent";

    /**
     * Set on every new value and cleared by the first delivery, so a value is forwarded at most
     * once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @SuppressLint("LogNotTimber")
    @Override
    public void g(q owner, final z<? super T> observer) {
        Intrinsics.e(owner, "owner");
        Intrinsics.e(observer, "observer");

        // Each observer gets its own wrapper, but all wrappers share one pending flag, so only the
        // first to run sees a value.
        if (f()) {
            Log.w(
                    TAG,
                    "Multiple observers registered but only one will be notified of changes.");
        }

        // Only the first notification after a new value is forwarded
        super.g(owner, new z<T>() {
            @Override
            public final void a(T t) {
                // The atomic swap makes delivery exclusive, and a re-delivered value, for example
                // after a configuration change, is dropped because the flag is already clear.
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void m(T t) {
        // The flag must be set before the super call, since that call dispatches and the wrapper
        // reads the flag.
        pending.set(true);
        super.m(t);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The marker parameter is ignored and only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
