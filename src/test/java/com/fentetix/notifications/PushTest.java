/*
 * Drives the app's messaging service directly with built data-only messages, then reads the
 * results back through Robolectric's shadows: the notifications the notification manager holds and
 * the broadcasts the application sent. Each notification is turned into a "title | text" string
 * from its extras, so the assertions compare plain strings. Tests share no state, because JUnit
 * makes a new instance, and with it a new service, for each test method.
 */
package com.fentetix.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.session.AppContainer;

import com.fentetix.notifications.service.BoltFcmService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's messaging service shows the server's pushes and keeps a new push token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * buildService(...).create() runs the service's onCreate, so the service is set up as it would
     * be once started, before any message or token reaches it.
     */
    private final BoltFcmService service = Robolectric.buildService(BoltFcmService.class).create().get();

    /**
     * Builds a data message from alternating keys and values: push("a", "1", "b", "2") adds a=1
     * and b=2. The count must be even, because keyValues[i + 1] is read for every key.
     */
    private static RemoteMessage push(String... keyValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("rider@push");
        for (int i = 0; i < keyValues.length; i += 2) {
            builder.addData(keyValues[i], keyValues[i + 1]);
        }
        return builder.build();
    }

    /**
     * Reads every notification the shadowed notification manager has posted as "title | text". A
     * missing extra shows as the word null, since concatenating a null CharSequence yields "null".
     */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    @Test
    public void serverPushesAreShownWithTheirTitleAndText() {
        service.onMessageReceived(push("eventType", "throttleDisabledOnEntry",
                "title_loc_key", "throttleDisabledOnEntry_message", "body_loc_key", "throttleDisabledOnEntry_body"));
        service.onMessageReceived(push("eventType", "deviceBatteryLowPercentage", "attributes", "{\"percentage\":\"15\"}",
                "title_loc_key", "deviceBatteryLowPercentage_message", "body_loc_key", "deviceBatteryLowPercentage_body"));
        service.onMessageReceived(push("eventType", "geofenceProhibited", "user", "{\"id\":7}"));
        service.onMessageReceived(push("eventType", "somethingNew", "message", "Hello rider"));

        // Compared as sets, so the order in which the manager returns the notifications does not
        // matter. The battery push's attributes JSON supplies the 15 in its text. The expected
        // strings show that the pushes without loc keys take the app's name as their title.
        assertEquals(Set.of(
                "Throttle disabled | The throttle was disabled when you entered this area.",
                "Battery low | The battery of your vehicle is at 15%.",
                "Rider app | You entered a no ride zone.",
                "Rider app | Hello rider"), Set.copyOf(shown()));
        // The check is that at least one push in this batch broadcasts the rentals update action;
        // it does not tie the broadcast to a particular push.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.fentetix.bolt.ACTION_UPDATE_RENTALS".equals(i.getAction())));
    }

    @Test
    public void aPushWhoseTextNamesNoResourceShowsNothing() {
        service.onMessageReceived(push("eventType", "autolock", "title_loc_key", "no_such_text", "body_loc_key", "autolock_body"));

        // A title key that names no string resource stops the whole notification, even though the
        // body key is valid.
        assertTrue(shown().isEmpty());
    }

    @Test
    public void aNewTokenIsKeptAndAnnouncedButABlankOneIsIgnored() {
        service.onNewToken("push-token-1");
        service.onNewToken("  ");

        assertEquals("push-token-1", AppContainer.AppConfig.getAppConfig().getFcmToken());
        // get(0) reads the earliest broadcast. It must be the new-token action from the first
        // call, and the blank token must not have replaced the stored one.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.fentetix.bolt.ACTION_NEW_TOKEN", last.getAction());
    }
}
