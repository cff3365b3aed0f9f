/*
 * Streams vehicle state from RentalServer's socket through DeviceStateRepository, using a
 * connection source that always reports Connected. The test waits for the opening events, moves a
 * vehicle on the server, then checks the resulting message and the frame the server sent.
 */
package app.realtime.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network2.ApiHolder;
import app.network2.ApiManager;
import app.network2.TimeSyncManager;
import com.fentetix.bolt.domain.model.ConnectionState;
import com.fentetix.bolt.domain.model.events.StreamEvent;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.RentalServer;

/** The realtime vehicle stream, from the server's socket through the app's socket classes. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateRepositoryTest {

    private final RentalServer server = new RentalServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void aMovedVehicleReachesTheListenerAsAStreamMessage() throws Exception {
        String base = server.start();
        ApiManager.INSTANCE.setBaseUrl(base);
        server.addVehicle("QR-1", "ONE", 37.77, -122.42, 80);
        ApiHolder api = new ApiHolder(TimeSyncManager.instance.getConfigurationApi(), ApiManager.INSTANCE.getMainApi(), ApiManager.INSTANCE.getTraccarApi(), SocketFactory.INSTANCE.createSocket(base, "tok-9", null));
        // Observable.just(Connected) reports connected at once and never changes.
        DeviceStateRepository states = new DeviceStateRepository(() -> Observable.just(ConnectionState.Connected), api);

        TestObserver<StreamEvent> events = states.states().test();
        // The empty runnable is the wait strategy, so this re-checks without pausing for up to
        // 5000 ms. awaitCount does not fail on timeout, so a missing event shows later as an index
        // error.
        events.awaitCount(2, () -> { }, 5000);
        // Moving only after two events makes the move arrive as the third event, at index 2.
        server.moveVehicle("QR-1", 37.78, -122.41);
        events.awaitCount(3, () -> { }, 5000);
        states.close();

        assertEquals(StreamEvent.Idle.INSTANCE, events.values().get(0));
        StreamEvent.StreamMessageEvent moved = (StreamEvent.StreamMessageEvent) events.values().get(2);
        assertEquals("QR-1", moved.getDevices().get(0).getUniqueId());
        // Frame 1, the second one the server sent, must carry the new latitude.
        assertTrue(server.socketFrames().get(1).contains("37.78"));
    }
}
