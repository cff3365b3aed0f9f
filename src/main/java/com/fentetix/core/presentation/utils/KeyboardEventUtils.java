package com.fentetix.core.presentation.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.ext.ActivityExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Detects keyboard open/close events by observing global layout changes.
 *
 * <p>
 * Usage:
 * <pre>
 *     KeyboardEventUtils keyboardEvents = new KeyboardEventUtils();
 *     keyboardEvents.observe(activity, isOpen -> {
 *         if (isOpen) { } else { }
 *         return Unit.INSTANCE;
 *     });
 * </pre>
 * <p>
 * The [fragmentActivity] is stored as a weak reference so the utility
 * does not keep the activity alive.
 * <p>
 * [observe] registers this object as a [LifecycleObserver] of the activity.
 * On [ON_PAUSE], the global layout listener is removed.
 */
public final class KeyboardEventUtils implements LifecycleObserver {

    private WeakReference<FragmentActivity> activityRef;
    private Function1<? super Boolean, Unit> callback;

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {

                // Captured when this object is constructed, before observe sets activityRef, so it
                // starts as false; the first layout pass with an open keyboard then reports true.
                private boolean wasOpen = KeyboardEventUtils.this.isKeyboardOpen();

                @Override
                public void onGlobalLayout() {
                    boolean isOpen = KeyboardEventUtils.this.isKeyboardOpen();
                    // Layout passes fire often, so only a real change in state reaches the
                    // callback.
                    if (isOpen == wasOpen) return;
                    invokeCallback(isOpen);
                    wasOpen = isOpen;
                }
            };

    /**
     * Registers the keyboard listener and binds this utility to the lifecycle
     * of the given [fragmentActivity].
     *
     * <p>
     * The callback is invoked once right away with the current keyboard state.
     * The listener is removed automatically when the activity pauses.
     *
     * <pre>
     *     keyboardEvents.observe(activity, isOpen -> { ... });
     * </pre>
     *
     * @param fragmentActivity the activity hosting the screen
     * @param callback         called with [true] when keyboard opens,
     *                         [false] when it closes
     */
    public void observe(FragmentActivity fragmentActivity, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // A weak reference lets the activity be collected; every later lookup must handle a null
        // activity.
        this.activityRef = new WeakReference<>(fragmentActivity);
        this.callback = callback;
        // Fires before the listener is added, so the caller always gets the current state once,
        // even if it matches wasOpen later.
        invokeCallback(isKeyboardOpen());
        // Registering again on the same activity is harmless to the lifecycle, but calling observe
        // twice adds the layout listener twice.
        fragmentActivity.getLifecycle().addObserver(this);
        // Needs activityRef set first, or getViewTreeObserver returns null and nothing is
        // registered.
        addLayoutListener();
    }

    /**
     * Manually removes the global layout listener.
     *
     * <p>
     * This is called automatically when the activity pauses via [onLifecyclePause].
     */
    public void removeLayoutListener() {
        // Does nothing when the activity is gone or has no root view; the listener then stays on a
        // tree that is no longer reachable here.
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    /**
     * Resolves the [ViewTreeObserver] of the current activity's root view.
     *
     * @return the [ViewTreeObserver] of the activity root view,
     *         or null if the activity is gone or has no root view
     */
    private ViewTreeObserver getViewTreeObserver() {
        WeakReference<FragmentActivity> ref = activityRef;
        FragmentActivity activity = ref != null ? ref.get() : null;
        if (activity == null) return null;

        View rootView = ActivityExtKt.getRootView(activity);
        return rootView != null ? rootView.getViewTreeObserver() : null;
    }

    /**
     * Determines whether the keyboard is currently open.
     *
     * <p>
     * Both conditions must hold:
     * <ul>
     *   <li>[ActivityExtKt.isKeyboardOpen] reports an open keyboard for the activity</li>
     *   <li>[InputMethodManager.isAcceptingText] returns true</li>
     * </ul>
     *
     * @return [true] if the keyboard is open and accepting input, [false] otherwise
     */
    private boolean isKeyboardOpen() {
        WeakReference<FragmentActivity> ref = activityRef;
        FragmentActivity activity = ref != null ? ref.get() : null;

        Object service = activity != null
                ? activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                : null;
        InputMethodManager imm = service instanceof InputMethodManager
                ? (InputMethodManager) service
                : null;
        // A missing input method service counts as not accepting text, so the result is false.
        boolean isAccepting = imm != null && imm.isAcceptingText();

        WeakReference<FragmentActivity> ref2 = activityRef;
        FragmentActivity activity2 = ref2 != null ? ref2.get() : null;
        boolean isKeyboardOpen = activity2 != null
                ? ActivityExtKt.isKeyboardOpen(activity2)
                : false;

        // Both checks must agree; a visible keyboard with no focused text field reads as closed.
        return isKeyboardOpen && isAccepting;
    }

    /**
     * Registers the [keyboardListener] on the root view's [ViewTreeObserver].
     */
    private void addLayoutListener() {
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(keyboardListener);
        }
    }

    /**
     * Invokes the registered [callback] with the given keyboard open state.
     *
     * @param isOpen [true] if the keyboard is open, [false] if it is closed
     */
    private void invokeCallback(boolean isOpen) {
        Function1<? super Boolean, Unit> cb = callback;
        if (cb != null) {
            cb.invoke(isOpen);
        }
    }

    /**
     * Removes the [keyboardListener] when the activity pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecyclePause() {
        // The listener is only re-added by another observe call, so a resumed screen gets no
        // events until observe runs again.
        removeLayoutListener();
    }
}
