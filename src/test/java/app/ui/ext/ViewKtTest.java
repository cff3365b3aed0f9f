/*
 * Checks the debounced click listener through the static helper generated for a call with
 * defaulted arguments: a click 100 ms after the first is dropped, and one 550 ms after it is
 * taken.
 */
package app.ui.ext;

import static org.junit.Assert.assertEquals;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The click debounce the buttons rest on (e.g. the ride panel's mode button). */
@RunWith(RobolectricTestRunner.class)
public class ViewKtTest {

    @Test
    public void dropsASecondClickWithinTheDefaultWindowAndTakesOneAfterIt() throws InterruptedException {
        View button = new View(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count clicks, since a local int cannot be changed
        // from inside it.
        int[] clicks = {0};
        // As the callers call it: debounce omitted (mask bit 1), so the 500 ms default applies.
        ViewKt.setOnDebouncedClickListener(button, 0L, (Function1<View, Unit>) v -> { clicks[0]++; return Unit.INSTANCE; }, 1, null);

        button.performClick();
        Thread.sleep(100);
        button.performClick();
        assertEquals(1, clicks[0]);

        // 100 + 450 = at least 550 ms after the click that was taken, past the 500 ms window, so
        // the third click counts.
        Thread.sleep(450);
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
