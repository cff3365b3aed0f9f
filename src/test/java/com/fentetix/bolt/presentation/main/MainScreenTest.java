package com.fentetix.bolt.presentation.main;

import static org.junit.Assert.assertTrue;

import com.fentetix.bolt.presentation.main.home.CustomerMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4.x and 5.x: the rider's main screen (MainActivity with CustomerMapFragment on the maps stand-in). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void aSignedInRiderOpensTheMainScreenWithTheMap() throws Exception {
        run = new MainRun().start();
        run.server.seedDemo();
        run.signIn("+15550001111", "Ada Rider");

        MainActivity main = run.openMain();

        assertTrue(main.getSupportFragmentManager().findFragmentById(com.fentetix.bolt.R.id.fragmentContainer) instanceof CustomerMapFragment);
    }
}
