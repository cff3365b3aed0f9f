/*
 * Builds each repository on a live ApiHolder and runs real HTTP calls against RentalServer. The
 * setup starts the server and points ApiManager at it with a bearer token. Tests use server
 * helpers such as smsCode or registerPromoCode to read or seed state the app cannot see. Every
 * call blocks, so each test runs its steps strictly in order.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.bolt.CardService;
import app.data.bolt.EmailService;
import app.data.bolt.ProfileService;
import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.cache.CouponCacheFactory;
import app.data.cache.GeofenceStore;
import app.network.error.ApiException;
import app.network2.ApiHolder;
import app.network2.ApiManager;
import app.network2.TimeSyncManager;
import app.prefs.AppConfigPrefs;
import app.realtime.socket.SocketFactory;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.UserDto;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.RentalServer;

/** One call of each repository family in the build, through ApiManager's services, against the rental server. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * The same token goes into the Authorization header and the socket, and userIdForToken maps it
     * back to the server's user.
     */
    private static final String TOKEN = "tok-7";
    private final RentalServer server = new RentalServer();
    private ApiHolder api;

    @Before
    public void pointTheAppAtTheServer() throws IOException {
        String base = server.start();
        ApiManager.INSTANCE.setBaseUrl(base);
        ApiManager.INSTANCE.configure("Bearer " + TOKEN, "RiderApp/test");
        // The holder below takes the APIs that ApiManager returns after this reset, plus a socket
        // for the same base URL and token.
        ApiManager.INSTANCE.reset(true);
        api = new ApiHolder(TimeSyncManager.instance.getConfigurationApi(), ApiManager.INSTANCE.getMainApi(), ApiManager.INSTANCE.getTraccarApi(),
                SocketFactory.INSTANCE.createSocket(base, TOKEN, null));
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    // Request an SMS code, then verify the phone with it.
    @Test
    public void accountVerifiesThePhoneWithTheTextedCode() {
        AppConfigPrefs state = new AppConfigPrefs(RuntimeEnvironment.getApplication());
        AccountRepository accounts = new AccountRepository(new UserService(api, state), new CompanyCache(state));

        accounts.resetPassword("+15551234567").blockingAwait();
        // blockingAwait above lets the first request finish before the code is read from the
        // server, and parseInt requires the code to be numeric.
        UserDto user = accounts.fetchUser(Integer.parseInt(server.smsCode("+15551234567"))).blockingGet();

        assertEquals(server.userIdForToken(TOKEN).intValue(), user.getId());
        assertEquals("+15551234567", user.getPhone());
        assertTrue(user.getAttributes().getHasPhoneVerified());
    }

    // Add an e-mail address, then verify it with the mailed code.
    @Test
    public void emailIsVerifiedWithTheMailedCode() {
        EmailRepository emails = new EmailRepository(new EmailService(api));

        // A null from blockingGet means the call ended with neither a value nor an error, so
        // either kind of failure fails the assertion.
        assertNull(emails.lockDevice("rider@example.com").blockingGet());
        assertNull(emails.setLockState("rider@example.com", Integer.parseInt(server.emailCode("rider@example.com"))).blockingGet());
    }

    // Link a Clipper card, then unlink it (the server refuses to unlink a card it never linked).
    @Test
    public void clipperCardLinksAndUnlinks() {
        ClipperCardRepository cards = new ClipperCardRepository(new CardService(api));

        assertNull(cards.subscribe("1234567890").blockingGet());
        assertNull(cards.unsubscribe("1234567890").blockingGet());
    }

    // Redeem a promo code, then see it in the balance; a code the server never issued is refused.
    @Test
    public void aPromoCodeIsRedeemedIntoTheBalanceAndAnUnknownOneIsRefused() {
        // Seeds SPRING5 with amount 500. Redeeming it and then reading the balance must both
        // report 500, so the balance starts at zero.
        server.registerPromoCode("SPRING5", 500, 1);
        BucksRepository bucks = new BucksRepository(new ProfileService(api), CouponCacheFactory.getInstance().get());

        assertEquals(500, bucks.getSetting("SPRING5").blockingGet().getBucksAmountCents());
        assertEquals(500, bucks.getSettings().blockingGet().getBucksAmountCents());
        // awaitDone waits up to five seconds and does not throw by itself. assertError then fails
        // if the call succeeded or failed with another type.
        bucks.getSetting("NOPE").test().awaitDone(5, TimeUnit.SECONDS).assertError(ApiException.class);
    }

    // The cities to choose from come from the server and are kept in the app's state.
    @Test
    public void theServersCitiesAreListedAndKept() {
        // The boundary's first and last points are equal, which closes the ring.
        int city = server.addCity("Harbor City", "hc", "37.70 -122.50, 37.70 -122.35, 37.82 -122.35, 37.82 -122.50, 37.70 -122.50", null);
        AppConfigPrefs state = new AppConfigPrefs(RuntimeEnvironment.getApplication());
        GeofenceStore store = new GeofenceStore(state);
        // The fully qualified name keeps the two GeofenceRepository classes apart; both share one
        // GeofenceStore and one AppConfigPrefs.
        GeofenceRepository geofences = new GeofenceRepository(new app.data.bolt.GeofenceRepository(api, state, store), store);

        List<GeofenceDto> cities = geofences.fetchGeofences().blockingGet();

        assertEquals(city, cities.get(0).getId());
        assertEquals("Harbor City", cities.get(0).getName());
        // Reads AppConfigPrefs directly, which shows the fetch also stored the list rather than
        // only returning it.
        assertEquals(city, state.getGeofences().get(0).getId());
    }
}
