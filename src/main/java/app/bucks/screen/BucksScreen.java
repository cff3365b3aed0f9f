/*
 * Provides the single launcher for BucksActivity: the private constructor passes the activity
 * class to ScreenLauncher, and fragment launches are sent to BucksActivity.Companion.start.
 */
package app.bucks.screen;

import app.ui.base.BaseFragment;
import e.c.d.b.navigation.ScreenLauncher;

import com.fentetix.promocode.presentation.BucksActivity;

/**
 * Singleton launch target that opens the Bolt Bucks screen.
 */
public final class BucksScreen extends ScreenLauncher {

    /**
     * Passed by BucksRouterImpl to setState; the private constructor keeps this the only instance.
     */
    public static final BucksScreen INSTANCE = new BucksScreen();

    private BucksScreen() {
        super(BucksActivity.class);
    }

    /**
     * From a fragment the screen is started for its result (request code 10601), which the
     * calling fragment reads in onActivityResult.
     */
    @Override
    public void launchFragment(BaseFragment<?> fragment) {
        BucksActivity.Companion.start(fragment);
    }
}
