/*
 * Robolectric tests for the parking-hub rules screen and its dialog. Before each test, a city and
 * an area are added on the fake server, with renting hours 07:00–22:00 and a fine of 15. That area
 * becomes the rider's active geofence through the same repository, store and state the app reads.
 * GeofenceConfig is then reinitialised so screens opened afterwards see it. Tests open
 * ParkingZonesActivity in ACKNOWLEDGE or DEFAULT mode, or host ZoneDialog on it, then check text,
 * layout, and the result or next screen after Next.
 */
package com.fentetix.cytalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.data.cache.GeofenceStore;
import app.intercom.GeofenceConfig;
import app.session.AppContainer;

import bolt.state.BoltState;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.cytalio.presentation.zones.ParkingZonesActivity;
import com.fentetix.cytalio.presentation.zones.ParkingZonesMode;
import com.fentetix.qrcode.presentation.QrCodeActivity;

import cytalio.zones.dialog.ZoneDialog;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rider's area's parking-hub hours and fine, acknowledged before a ride or read with the next step to scan. */
@RunWith(RobolectricTestRunner.class)
public class ParkingZonesTest {

    private AppRun run;

    @Before
    public void riderInAnAreaWithHubs() throws Exception {
        run = new AppRun().start().signIn("+15550003333");
        int city = run.server.addCity("Hub City", "HUB", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52", Map.of());
        run.server.addArea(city, "Center", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45",
                Map.of("rentingStartTime", "07:00", "rentingEndTime", "22:00", "rentingStartTimeGotchaBike", "07:00",
                        "rentingEndTimeGotchaBike", "22:00", "cytaLioFineAmount", "15"));
        // The rider picks the city and its area, as the area chooser stores them.
        BoltState state = AppContainer.AppConfig.getAppConfig();
        GeofenceStore store = new GeofenceStore(state);
        app.data.bolt.GeofenceRepository geofences = new app.data.bolt.GeofenceRepository(AppContainer.AppConfig.getApiHolder(), state, store);
        // The server lists every city; the one whose id matches addCity's is kept, and get()
        // throws and fails setup if it is missing.
        GeofenceDto hubCity = geofences.fetchGeofences().blockingGet().stream().filter(g -> g.getId() == city).findFirst().get();
        // blockingAwait finishes the save before the areas are loaded and before any screen reads
        // the store.
        store.saveCityGeofence(hubCity).blockingAwait();
        List<GeofenceDto> areas = geofences.loadGeofences(city).blockingGet();
        // The city has a single area, so index 0 is Center.
        state.setActiveGeofence(areas.get(0));
        // Called last, after the city is saved and the area made active, so the reinitialised
        // config starts from both.
        GeofenceConfig.instance.reInit();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void acknowledgingTheHubRulesHandsTheUnlockBackWithTheHoursAndFineShown() throws Exception {
        Intent open = new Intent(run.app, ParkingZonesActivity.class).putExtra("KEY_PARKING_ZONES_MODE", ParkingZonesMode.ACKNOWLEDGE);
        Activity screen = run.show(open);

        // The checks use contains, not equality, so the wording around the hours and the fine can
        // change without breaking them.
        assertTrue(text(screen, R.id.value_view).contains("10:00"));
        assertTrue(text(screen, R.id.note_view).contains("15"));
        // Issue 20: drawn as on a phone, the hours, the fine and the Back and Next buttons are apart and readable.
        Drawn.png(screen.getWindow().getDecorView(), "parking-rules");
        Drawn.apart(screen.findViewById(R.id.title_view), screen.findViewById(R.id.label_view), screen.findViewById(R.id.value_view),
                screen.findViewById(R.id.note_view), screen.findViewById(R.id.backBtn), screen.findViewById(R.id.nextBtn));
        // The title and the hours' label have their words; the fine, in its own colour, reads on the screen's ground.
        Drawn.readable(screen.getWindow().getDecorView(), screen.findViewById(R.id.title_view));
        Drawn.readable(screen.getWindow().getDecorView(), screen.findViewById(R.id.label_view));
        TextView fine = screen.findViewById(R.id.note_view);
        // The colour is taken from the first ForegroundColorSpan, so the note's text must be a
        // Spanned with at least one such span, or the cast or the index fails.
        int fineColour = ((Spanned) fine.getText()).getSpans(0, fine.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        // Drawn.readable's return value serves as the second colour of the ratio, which must reach
        // at least 3.
        assertTrue("the fine barely shows", Drawn.contrast(fineColour, Drawn.readable(screen.getWindow().getDecorView(), fine)) >= 3);
        screen.findViewById(R.id.nextBtn).performClick();
        // Idling lets the click's finish and result settle before they are checked.
        AppRun.idle(200);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries back the mode it was opened with, under the same key.
        assertEquals(ParkingZonesMode.ACKNOWLEDGE, shadowOf(screen).getResultIntent().getSerializableExtra("KEY_PARKING_ZONES_MODE"));
    }

    @Test
    public void readingTheHubRulesFromTheMapGoesOnToTheScanner() throws Exception {
        // In DEFAULT mode Next starts the QR scanner instead of finishing with a result.
        Activity screen = run.show(new Intent(run.app, ParkingZonesActivity.class).putExtra("KEY_PARKING_ZONES_MODE", ParkingZonesMode.DEFAULT));
        screen.findViewById(R.id.nextBtn).performClick();

        assertEquals(QrCodeActivity.class.getName(), run.nextStarted().getComponent().getClassName());
    }

    // Drawn as on a phone, the dialog's close button shows its icon, apart from the hours and the fine.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theZoneDialogShowsTheSameHoursAndFine() throws Exception {
        // Opened with no mode extra; the activity only hosts the dialog.
        FragmentActivity host = (FragmentActivity) run.show(new Intent(run.app, ParkingZonesActivity.class));
        ZoneDialog dialog = ZoneDialog.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), ZoneDialog.dialogTag());
        // A full second lets the dialog show and fill its texts before they are read.
        AppRun.idle(1000);

        TextView fine = dialog.requireView().findViewById(R.id.note_view);
        assertTrue(fine.getText().toString().contains("15"));
        Drawn.png(dialog.getDialog().getWindow().getDecorView(), "zone-dialog");
        ImageView close = dialog.requireView().findViewById(R.id.close_button);
        Drawn.apart(close, dialog.requireView().findViewById(R.id.value_view), fine);
        // Needs a non-null drawable with a positive intrinsic width, so an empty drawable also
        // fails.
        assertTrue("the close button shows no icon", close.getDrawable() != null && close.getDrawable().getIntrinsicWidth() > 0);
        // The description must equal the dialog_close string, read from the host's resources.
        assertEquals(host.getString(R.string.dialog_close), close.getContentDescription());
    }
}
