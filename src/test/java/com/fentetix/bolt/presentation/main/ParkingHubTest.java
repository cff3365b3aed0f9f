/*
 * Robolectric test that walks a parking hub from its map pin through its details panel to the
 * screens the panel leads to. MainRun starts the app and builds a town, and the fake server gets
 * one hub zone. After sign-in and opening the map, the test taps the hub's pin. The panel then
 * leads to the parking rules and to the device list, and a device row leads to a ring command and
 * the QR scanner.
 */
package com.fentetix.bolt.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.presentation.main.marker.CytaLioMarker;
import app.map.marker.ScooterMarker;
import com.fentetix.cytalio.presentation.devices.CytaLioDevicesActivity;
import com.fentetix.cytalio.presentation.zones.ParkingZonesActivity;
import com.fentetix.qrcode.presentation.QrCodeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A parking hub on the map, its details panel, and the vehicles parked in it. */
@RunWith(RobolectricTestRunner.class)
public class ParkingHubTest {

    private AppRun run;

    @After
    public void stop() throws Exception {
        // Runs after the test whether it passed or failed, shutting down what MainRun.start began.
        run.stop();
    }

    // Drawn as on a phone, the panel's hub name, parking rules and buttons are apart and readable,
    // and the map's buttons (the ride button hidden) stay in their column between the toolbar and the panel.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHubsPanelListsItsVehiclesWhichRingAndLeadToTheScanner() throws Exception {
        run = MainRun.start();
        int area = MainRun.town(run, Map.of());
        // The corners make a box from 37.78 to 37.79 latitude and -122.42 to -122.405 longitude.
        // Of the properties, the test only checks that displayName appears in the panel.
        run.server.addZone(area, "Market hub", "cytaLio", "37.78 -122.42, 37.78 -122.405, 37.79 -122.405, 37.79 -122.42",
                Map.of("description", "HUB-7|Park inside the painted box", "displayName", "Market hub"));
        run.signIn(MainRun.PHONE);
        MainActivity main = MainRun.openMap(run);
        // Markers appear asynchronously, so the test idles until exactly one hub marker exists;
        // reading them earlier could find none.
        AppRun.idleUntil(() -> MainRun.markers(main, CytaLioMarker.class).size() == 1);

        List<com.google.android.libraries.maps.model.Marker> hubs = MainRun.markers(main, CytaLioMarker.class);
        assertEquals(1, hubs.size());
        // The hub's pin shows on the map's light ground.
        android.graphics.Bitmap pin = MainRun.icon(hubs.get(0));
        Drawn.png(pin, "hub-pin");
        // Samples the pixel in the middle column, two rows from the top, and requires a contrast
        // ratio of at least 3 against white.
        assertTrue("the hub pin barely shows", Drawn.contrast(pin.getPixel(pin.getWidth() / 2, 2), android.graphics.Color.WHITE) >= 3);
        MainRun.map(main).tapMarker(hubs.get(0));
        AppRun.idle(500);
        View panel = main.findViewById(R.id.cytaLioDetails);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel's collected texts double as the failure message, so a failure prints what the
        // panel actually shows.
        assertTrue(MainRun.texts(panel), MainRun.texts(panel).contains("Market hub"));
        Drawn.png(main.getWindow().getDecorView(), "hub");
        // loyaltyView belongs to the activity rather than the panel, so the map's own view is
        // checked against the panel's views too.
        Drawn.apart(main.findViewById(R.id.loyaltyView), panel.findViewById(R.id.form_subtitle_view), panel.findViewById(R.id.form_value_view),
                panel.findViewById(R.id.primary_button), panel.findViewById(R.id.secondary_button));
        Rect toolbar = new Rect();
        Rect column = new Rect();
        Rect shown = new Rect();
        main.findViewById(R.id.mapToolbar).getGlobalVisibleRect(toolbar);
        main.findViewById(R.id.bottomButtonsLayout).getGlobalVisibleRect(column);
        panel.getGlobalVisibleRect(shown);
        // Global rectangles share screen coordinates, so edges can be compared directly; a column
        // whose edges exactly touch the toolbar or the panel still passes.
        assertTrue("the map's buttons " + column + " are not between the toolbar " + toolbar + " and the panel " + shown,
                column.top >= toolbar.bottom && column.bottom <= shown.top);
        assertEquals(1, ((TextView) panel.findViewById(R.id.primary_button)).getLineCount());
        assertEquals(1, ((TextView) panel.findViewById(R.id.secondary_button)).getLineCount());

        panel.findViewById(R.id.form_value_view).performClick();
        // nextStarted yields the app's next started intent, so each click's intent must be taken
        // before the following click.
        assertEquals(ParkingZonesActivity.class.getName(), run.nextStarted().getComponent().getClassName());

        // In this brand the stream carries no hub contents (only the alternate brand fills them): the hub's list is empty.
        panel.findViewById(R.id.secondary_button).performClick();
        Intent devices = run.nextStarted();
        assertEquals(CytaLioDevicesActivity.class.getName(), devices.getComponent().getClassName());
        // The intent the panel started carries no device ids, so the list shown from it must be in
        // its empty state.
        Activity empty = run.show(devices);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_state).getVisibility());

        // A hub with the vehicle parked in it, as the alternate brand hands it on: the row rings it and scans for it.
        long parked = ((ScooterMarker) MainRun.markerAt(main, 37.785, -122.41).getTag()).getDeviceId();
        // An ArrayList is passed because putExtra needs a Serializable type, and List.of is only
        // typed as List.
        Activity list = run.show(new Intent(run.app, CytaLioDevicesActivity.class).putExtra("KEY_DEVICE_IDS", new ArrayList<>(List.of(parked))));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.empty_state).getVisibility());
        View row = rows.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.ringTv).performClick();
        AppRun.idle(1000);
        // Commands are read for vehicle 100001, not by the parked id, so this holds only while
        // that vehicle is the one at 37.785, -122.41.
        assertTrue(run.server.vehicleCommands("100001").get(0).startsWith("RING_BIKE@"));
        row.findViewById(R.id.scanTv).performClick();
        assertEquals(QrCodeActivity.class.getName(), run.nextStarted().getComponent().getClassName());
    }
}
