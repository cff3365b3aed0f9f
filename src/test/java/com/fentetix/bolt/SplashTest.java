/*
 * Starts the app against the server and signs a rider in through the app's AccountRepository, step
 * by step as AppRun.signIn does. It then launches the splash with a view intent carrying a link
 * and follows it to the next activity. The test checks that this is the main screen and that the
 * app config now holds the link's c parameter as its promo code.
 */
package com.fentetix.bolt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.repository.AccountRepository;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;

import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.splash.presentation.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in rider (phone verified, profile made) opens a campaign link; the splash keeps its code and goes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void aSignedInUsersDeepLinkKeepsItsCodeAndOpensTheMainScreen() throws Exception {
        run = new AppRun().start();
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        // Blocking on each step keeps their order: the code exists only after the reset, and the
        // profile is made for the user the code signed in.
        accounts.resetPassword("+15550001111").blockingAwait();
        accounts.fetchUser(Integer.parseInt(run.server.smsCode("+15550001111"))).blockingGet();
        accounts.registerUser("Ada Rider", "ada@example.com", "secret-pass-1").blockingGet();

        Intent link = new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://ride.example/r?c=SPRING5&x=1"));
        Intent next = run.launchAndFollow(link);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SPRING5", AppContainer.AppConfig.getAppConfig().getPromoCode());
    }
}
