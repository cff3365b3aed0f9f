/*
 * Runs ApiManager's shared clients against RentalServer. The setup sets the base URL, the auth
 * header and the user agent, then calls reset before any API is requested. Each test checks either
 * what reaches the server or what an error answer turns into.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.error.ApiException;
import app.util.ErrorUtils;
import java.io.IOException;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.server.RentalServer;

/** The app's own Retrofit and OkHttp client (ApiManager) against the rental server on loopback. */
public class ApiManagerTest {

    private static final String USER_AGENT = "Bolt/1.21.9 (com.fentetix.bolt; build:187; Android 15)";
    private final RentalServer server = new RentalServer();

    @Before
    public void pointTheAppAtTheServer() throws IOException {
        ApiManager.INSTANCE.setBaseUrl(server.start());
        ApiManager.INSTANCE.configure("Bearer tok-42", USER_AGENT);
        ApiManager.INSTANCE.reset(true);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    // Every signed-in call carries the session token and the app's user agent.
    @Test
    public void sendsTheSessionTokenAndTheUserAgent() throws InterruptedException {
        ApiManager.INSTANCE.getMainApi().sendVerificationSms("+15551234567").blockingAwait();

        // takeRequest returns the first recorded request, which is the only one this test sends.
        RecordedRequest request = server.takeRequest();
        assertEquals("Bearer tok-42", request.getHeader("Authorization"));
        assertEquals(USER_AGENT, request.getHeader("User-Agent"));
    }

    // A number the server refuses reaches the screen as the server's own message.
    @Test
    public void anErrorAnswerBecomesAnApiExceptionWithTheServersMessage() {
        // The answer for "12" is an error, and blockingGet returns that error instead of throwing
        // it, so the test can inspect it.
        Throwable error = ApiManager.INSTANCE.getMainApi().sendVerificationSms("12").blockingGet();

        // String.valueOf(error) becomes the failure message, so a null or an unexpected type shows
        // in the report.
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals(400, ((ApiException) error).getResponse().code());
        // The server's message is returned, not the fallback text passed in.
        assertEquals("The phone number is not valid", ErrorUtils.toResponseException(error, "fallback").getMessage());
    }
}
