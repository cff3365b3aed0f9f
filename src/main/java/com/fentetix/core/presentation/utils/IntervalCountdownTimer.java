package com.fentetix.core.presentation.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [CountDownTimer]-like timer driven by a [Handler] and
 * [SystemClock.elapsedRealtime].
 *
 * <p>
 * Ticks are scheduled every [countDownInterval] ms; when [onTick] takes longer
 * than one interval, the next tick is moved to the following interval boundary.
 *
 * <p>
 * Offers [start], [cancel], [onTick], and [onFinish] like [CountDownTimer].
 *
 * @param millisInFuture    total duration in milliseconds
 * @param countDownInterval interval between ticks in milliseconds
 */
public abstract class IntervalCountdownTimer {

    public static final Companion Companion = new Companion();

    private final long millisInFuture;
    private final long countDownInterval;
    // Elapsed-realtime timestamp at which the timer finishes
    private long finishTime;
    private boolean cancelled;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");

            synchronized (IntervalCountdownTimer.this) {
                if (IntervalCountdownTimer.this.cancelled) return;

                // Measured on elapsedRealtime, so changes to the wall clock do not shift the
                // finish.
                long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    IntervalCountdownTimer.this.onFinish();
                } else if (millisLeft < countDownInterval) {
                    // Less than a full interval left, delay until finish
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                    IntervalCountdownTimer.this.onTick(millisLeft);
                } else {

                    long lastTickStart = SystemClock.elapsedRealtime();
                    IntervalCountdownTimer.this.onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval

                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    public IntervalCountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Called at each interval with the remaining time.
     *
     * @param millisUntilFinished remaining milliseconds
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Called when the timer reaches zero.
     */
    public abstract void onFinish();

    /**
     * Cancels the timer and removes all pending messages.
     */
    public final synchronized void cancel() {
        // Checked in handleMessage under the same lock, so a message already dequeued still stops.
        this.cancelled = true;
        handler.removeMessages(1);
    }

    /**
     * @return whether the timer has been cancelled
     */
    public final synchronized boolean isCancelled() {
        return cancelled;
    }

    /**
     * Starts the timer. If [millisInFuture] is not positive, [onFinish]
     * is called right away.
     *
     * @return the timer instance, for chaining if needed
     */
    public final synchronized IntervalCountdownTimer start() {
        // Restarting clears the cancel flag; calling start twice queues two message chains.
        this.cancelled = false;

        if (this.millisInFuture <= 0) {
            // Called on the caller's thread, not through the handler.
            this.onFinish();

            return this;
        }

        this.finishTime = SystemClock.elapsedRealtime() + this.millisInFuture;

        // The first tick fires right away, with the full duration left.
        handler.sendMessage(handler.obtainMessage(1));

        return this;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
