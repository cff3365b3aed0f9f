/*
 * Wraps one AppRun so onboarding tests can start, relaunch and stop the app, show activities and
 * take the next started intent, and adds static helpers for an activity that hosts the onboarding
 * nav graph. The server and app fields are read once, when the wrapper is built, so they keep the
 * objects AppRun held at that moment. The view helpers go through the NavHostFragment under
 * R.id.navHostFragment. They work only while that host is attached and its current destination has
 * a view. twoFingerTap builds a real multi-touch sequence and sends it through the activity's
 * window dispatch.
 */
package com.fentetix.onboarding;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.fentetix.bolt.AppRun;

import java.util.function.BooleanSupplier;

import stubs.server.RentalServer;

/**
 * The onboarding tests' side of AppRun: a relaunch, waiting for a screen, the onboarding graph's
 * current screen and its views, and a two-finger tap through the window.
 */
final class OnboardingRun {

    private final AppRun run = new AppRun();
    final RentalServer server = run.server;
    final Application app = run.app;

    /**
     * Returns this so a test can write new OnboardingRun().start() in one expression. A test that
     * must configure the server first constructs the wrapper, sets run.server up, then calls
     * start.
     */
    OnboardingRun start() throws Exception {
        run.start();
        return this;
    }

    /** The app started again as a new process (AppRun.relaunch). */
    void relaunch() throws Exception {
        run.relaunch();
    }

    /** A rider signed in through the app's account repository (AppRun.signIn). */
    void signIn(String phone) {
        run.signIn(phone);
    }

    FragmentActivity show(Intent intent) throws Exception {
        return (FragmentActivity) run.show(intent);
    }

    Intent nextStarted() throws InterruptedException {
        return run.nextStarted();
    }

    void leftAndBack(FragmentActivity activity) {
        run.leftAndBack(activity);
    }

    /** Runs the main looper (and the app's calls to the server) until the condition holds; at most ten seconds. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Polls with AppRun.idle(50) for up to 200 rounds, about ten seconds. The condition is
        // checked once more after the loop, so the result reflects the state after the last idle
        // even when the loop ran out.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppRun.idle(50);
        }
        return condition.getAsBoolean();
    }

    static NavHostFragment navHost(FragmentActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    /** The onboarding graph's current destination id. */
    static int destination(FragmentActivity activity) {
        // getCurrentDestination is null until the graph has a destination, and this line would
        // then throw NullPointerException.
        return navHost(activity).getNavController().getCurrentDestination().getId();
    }

    /** A view of the screen the onboarding graph shows. */
    static <V extends View> V view(FragmentActivity activity, int id) {
        // The primary navigation fragment of the host's child manager is the destination now
        // shown. requireView throws IllegalStateException if that fragment has no view yet, and a
        // wrong target type fails with ClassCastException where the caller assigns the result.
        Fragment screen = navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        return screen.requireView().findViewById(id);
    }

    /** A tap with two fingers near a view's lower left corner, through the window as the touch screen sends it. */
    static void twoFingerTap(FragmentActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Starting 4 px in from the left edge and 4 px up from the bottom keeps the first finger
        // inside the view. The second finger is placed 40 px to its right at the same height.
        float x = at[0] + 4, y = at[1] + view.getHeight() - 4;
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x;
        coords[0].y = y;
        coords[1].x = x + 40;
        coords[1].y = y;
        // The pointer index goes into the action's index bits: shifting 1 by
        // ACTION_POINTER_INDEX_SHIFT marks pointer index 1, the second finger, as the one going
        // down or up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // DOWN, POINTER_DOWN, POINTER_UP, UP at 0, 10, 60 and 70 ms after t, with pointer counts
        // 1, 2, 2, 1, is the sequence a real two-finger tap produces. Both arrays are passed every
        // time, but only the first pointerCount entries are read.
        send(activity, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        send(activity, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        send(activity, MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_POINTER_UP | second, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        send(activity, MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Sending the event through the activity lets the window's full touch handling see it. The
     * event is then recycled and must not be used after this call.
     */
    private static void send(FragmentActivity activity, MotionEvent event) {
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    void stop() throws Exception {
        run.stop();
    }
}
