package com.fentetix.trucker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.cache.DataStorage;
import app.databinding.ButtonPairBinding;
import app.intercom.FeatureFlags;
import app.map.marker.ScooterMarker;
import app.map.marker2.MarkerRegistry;
import app.model.RideAction;
import app.session.AppContainer;
import app.ui.binding.DeviceDetailsBinding;
import app.ui.binding.TruckBinding;
import app.ui.binding7.ConstraintDetailBinding;
import app.ui.binding7.ZoomImageBinding;
import app.ui.dialog.ConfirmationDialog;
import bolt.api.BoltApi;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.presentation.main.home.CustomerMapFragment;
import com.fentetix.bolt.presentation.main.trucker.map.TruckerMapFragment;
import com.fentetix.feature.databinding.DialogRadarBinding;
import com.fentetix.qrcode.presentation.QrCodeActivity;
import com.fentetix.trucker.presentation.category.AddScooterToCategoryActivity;
import com.fentetix.trucker.presentation.dialog.MakeTruckActionDialog;
import com.fentetix.trucker.presentation.dialog2.ImageFullScreenDialog;
import com.fentetix.trucker.presentation.dialog2.TruckerScooterInfoDialog;
import com.fentetix.trucker.presentation.radar.RadarDialog;
import com.fentetix.trucker.presentation.radar.RadarGeofenceSingleChoiceDialog;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The trucker map (MainActivity with TruckerMapFragment on the maps stand-in) and what is done from it. */
@RunWith(RobolectricTestRunner.class)
public class TruckerMapTest {

    private Rider run;

    @After
    public void stop() throws Exception {
        if (run != null) {
            run.stop();
        }
    }

    // A trucker's main screen is the trucker map: once an area is chosen, a marker per vehicle the server streams;
    // a vehicle's update redraws the markers, and the old ones leave the map.
    @Test
    public void aTruckersMainScreenIsTheTruckerMap() throws Exception {
        run = new Rider().start().trucker(false);

        MainActivity main = run.openMain();
        run.chooseArea(main);
        run.networkUp();
        Rider.idleUntil(() -> qrCodesOnTheMap().equals(List.of("100001", "100002", "100003")));

        assertTrue(truckerMap(main) instanceof TruckerMapFragment);
        assertEquals(List.of("100001", "100002", "100003"), qrCodesOnTheMap());
        run.server.setBattery("100001", 50);
        Rider.idle(1000);
        assertEquals(3, map(truckerMap(main)).markers().stream().filter(marker -> marker.getTag() instanceof ScooterMarker).count());
    }

    // A vehicle picked up, deployed and its battery unlocked by scanning its code from the trucker map's buttons.
    // Drawn as on a phone, the two buttons of each mode are readable, each on its own colour.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanActionsPickUpDeployAndUnlockTheBattery() throws Exception {
        run = new Rider().start().trucker(false);
        MainActivity main = run.openMain();
        run.chooseArea(main);
        TruckBinding map = TruckBinding.bind(truckerMap(main).requireView());
        View screen = main.getWindow().getDecorView();
        Drawn.png(screen, "trucker_scooter_mode");
        HashSet<Integer> colours = new HashSet<>(List.of(Drawn.readable(screen, map.truckLeftAction), Drawn.readable(screen, map.truckRightAction)));

        assertEquals("Picked up: the vehicle is unlocked for charging.", scan(run, main, map.truckRightAction, "100001", RideAction.PICK_UP));
        assertTrue(run.server.truckerView("100001"), run.server.truckerView("100001").startsWith("PICKED_UP|"));

        assertEquals("Deployed: the vehicle is locked.", scan(run, main, map.truckLeftAction, "100001", RideAction.DEPLOY));
        assertTrue(run.server.truckerView("100001"), run.server.truckerView("100001").startsWith("DEPLOYED|"));

        map.truckModeBtn.performClick();
        assertEquals("Battery mode", map.truckerModeLabel.getText().toString());
        colours.add(Drawn.readable(screen, map.truckLeftAction));
        colours.add(Drawn.readable(screen, map.truckRightAction));
        assertEquals(4, colours.size());
        assertEquals("The battery was unlocked.", scan(run, main, map.truckRightAction, "100001", RideAction.BATTERY_UNLOCK));
        assertTrue(run.server.truckerView("100001"), run.server.truckerView("100001").endsWith("|BATTERY_UNLOCKED"));
    }

    // On the scanner: a trucker sees its mode buttons, each readable, and Pick up and Deploy switch the scan
    // mode (the toolbar names it).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScannersModeButtonsSwitchTheMode() throws Exception {
        run = new Rider().start().trucker(false);
        MainActivity main = run.openMain();
        run.chooseArea(main);
        while (shadowOf(run.app).getNextStartedActivity() != null) { }
        TruckBinding.bind(truckerMap(main).requireView()).truckLeftAction.performClick();
        AppCompatActivity scanner = (AppCompatActivity) run.show(run.nextStarted());
        assertEquals("Scan to deploy", scanner.getSupportActionBar().getTitle().toString());
        for (int row : new int[]{com.fentetix.bolt.R.id.scooterModeActions, com.fentetix.bolt.R.id.batteryModeActions}) {
            assertEquals(View.VISIBLE, scanner.findViewById(row).getVisibility());
        }

        View screen = scanner.getWindow().getDecorView();
        Drawn.png(screen, "scanner_modes");
        int[] buttons = {com.fentetix.bolt.R.id.scooterDeploy, com.fentetix.bolt.R.id.scooterPickUp, com.fentetix.bolt.R.id.batteryLock,
                com.fentetix.bolt.R.id.batteryUnlock};
        for (int button : buttons) {
            Drawn.readable(screen, scanner.findViewById(button));
        }
        scanner.findViewById(com.fentetix.bolt.R.id.scooterPickUp).performClick();
        Rider.idle(200);
        assertEquals("Scan to pick up", scanner.getSupportActionBar().getTitle().toString());
    }

    // In GM mode the map's add-category button opens the scanner to categorize; the scanned vehicle's code
    // opens the category screen.
    @Test
    public void categorizingStartsFromTheMapsButton() throws Exception {
        run = new Rider().start().trucker(true);
        MainActivity main = run.openMain();
        run.chooseArea(main);
        // The safety pages open on their own two seconds after the area is chosen; they are passed over.
        Rider.idleUntil(() -> shadowOf(run.app).peekNextStartedActivity() != null);
        while (shadowOf(run.app).getNextStartedActivity() != null) { }

        main.findViewById(com.fentetix.bolt.R.id.addCategoryBtn).performClick();
        Intent scanner = run.nextStarted();
        assertEquals(QrCodeActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(RideAction.CATEGORIZE, scanner.getSerializableExtra("KEY_SCAN_MODE"));
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("KEY_QR_CODE", "100002").putExtra("KEY_SCAN_MODE", RideAction.CATEGORIZE));
        Intent category = run.nextStarted();

        assertEquals(AddScooterToCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("100002", category.getStringExtra("KEY_QR_CODE"));
    }

    // A trucker leaves trucker mode from the map's manager button; the server's answer turns the flag off and the rider's map opens.
    // Drawn as on a phone, both buttons show their words.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTruckerLeavesTruckerMode() throws Exception {
        run = new Rider().start().trucker(false);
        MainActivity main = run.openMain();
        run.chooseArea(main);
        TruckerMapFragment truckerMap = truckerMap(main);
        TruckBinding map = TruckBinding.bind(truckerMap.requireView());

        map.manager.performClick();
        assertTrue(map.disableTruckMode.isShown());
        Rider.idle(100);
        Drawn.png(main.getWindow().getDecorView(), "trucker_manager");
        assertEquals(List.of("Manager tools", "Leave trucker mode"), List.of(map.manager.getText().toString(), map.disableTruckMode.getText().toString()));
        map.disableTruckMode.performClick();
        Rider.idleUntil(() -> Rider.dialog(truckerMap.getChildFragmentManager(), ConfirmationDialog.class) != null);
        ButtonPairBinding.bind(Rider.dialog(truckerMap.getChildFragmentManager(), ConfirmationDialog.class).requireView()).dialogConfirm.performClick();
        Rider.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(com.fentetix.bolt.R.id.fragmentContainer) instanceof CustomerMapFragment);

        assertFalse(FeatureFlags.INSTANCE.isTruckerModeEnabled());
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.fentetix.bolt.R.id.fragmentContainer) instanceof CustomerMapFragment);
    }

    // A tapped vehicle's details, "view more" looks it up and opens its info dialog with the server's
    // last action and last parking (its photo full screen); the dialog refreshes the vehicle (deployed again) and rings it.
    // Native graphics, as on a phone: the details' buttons show their words and the bell its icon, apart; each row and
    // the photo, ping and bell buttons of the info dialog have height. On a phone's screen, the details sit above the
    // scan actions.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aVehiclesInfoDialogShowsItsLastActionsRefreshesAndRingsIt() throws Exception {
        run = new Rider().start().trucker(false);
        BoltApi api = AppContainer.AppConfig.getApiHolder().getBoltApi();
        // The rider's parking photo: a blue picture, as a JPEG.
        Bitmap blue = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        run.server.parkedWithPhoto("100002", jpeg.toByteArray());
        api.chargeBike("100002", "PICK_UP").blockingFirst();
        MainActivity main = run.openMain();
        run.chooseArea(main);
        run.networkUp();
        TruckerMapFragment truckerMap = truckerMap(main);

        // native graphics draws the markers' icons slower
        Rider.idleUntil(() -> MarkerRegistry.INSTANCE.getMarkers().get(DataStorage.INSTANCE.findDeviceByQr("100002").getDeviceId()) != null);
        Device device = DataStorage.INSTANCE.findDeviceByQr("100002");
        map(truckerMap).tapMarker(MarkerRegistry.INSTANCE.getMarkers().get(device.getDeviceId()));
        Rider.idle(300);
        TruckBinding shownMap = TruckBinding.bind(truckerMap.requireView());
        DeviceDetailsBinding details = DeviceDetailsBinding.bind(shownMap.deviceDetails.getChildAt(0));
        Drawn.png(main.getWindow().getDecorView(), "trucker_vehicle_details");
        Drawn.apart(details.actionNextBtn, details.batteryTv, details.bell, details.deviceQrTv, details.openInMaps, details.vehicleTypeTv,
                shownMap.truckerModeLabel, shownMap.truckLeftAction, shownMap.manager);
        assertEquals(List.of("View more", "Directions"), List.of(details.actionNextBtn.getText().toString(), details.openInMaps.getText().toString()));
        assertNotNull(details.bell.getDrawable());
        assertEquals("Ring", details.bell.getContentDescription());
        Rider.click(truckerMap.requireView(), main.getString(com.fentetix.bolt.R.string.view_more));
        // the dialog shows, then fills in the server's answer
        Rider.idleUntil(() -> ConstraintDetailBinding.bind(Rider.dialog(truckerMap.getChildFragmentManager(), TruckerScooterInfoDialog.class)
                .requireView()).lastActionName.length() > 0);

        TruckerScooterInfoDialog info = Rider.dialog(truckerMap.getChildFragmentManager(), TruckerScooterInfoDialog.class);
        ConstraintDetailBinding shown = ConstraintDetailBinding.bind(info.requireView());
        assertEquals("100002", shown.deviceQr.getText().toString());
        assertEquals(main.getString(com.fentetix.bolt.R.string.pickedUp), shown.lastActionName.getText().toString());
        assertEquals("Downtown", shown.lastParkingLocationAddress.getText().toString());
        for (View row : new View[] {shown.lastActionName, shown.lastActionDate, shown.lastParkingLocationAddress,
                shown.lastParkingLocationDate, shown.lastRentalDuration, shown.lastParkingPhotoImage, shown.ping, shown.bell}) {
            assertTrue(row.getResources().getResourceEntryName(row.getId()), row.getHeight() > 0);
        }
        // the thumbnail and the full-screen view show the photo itself
        assertTrue(showsBlue(shown.lastParkingPhotoImage));
        shown.lastParkingPhotoImage.performClick();
        Rider.idle(300);
        ImageFullScreenDialog photo = Rider.dialog(info.getChildFragmentManager(), ImageFullScreenDialog.class);
        ZoomImageBinding zoomed = ZoomImageBinding.bind(photo.requireView());
        assertTrue(showsBlue(zoomed.zoomImage));
        zoomed.getRoot().performClick();
        Rider.idle(200);

        shown.ping.performClick();
        Rider.idleUntil(() -> run.server.truckerView("100002").startsWith("DEPLOYED|"));
        assertTrue(run.server.truckerView("100002"), run.server.truckerView("100002").startsWith("DEPLOYED|"));
        shown.bell.performClick();
        Rider.idleUntil(() -> !run.server.vehicleCommands("100002").isEmpty());
        assertEquals(1, run.server.vehicleCommands("100002").size());
    }

    // The city radar from the map's toolbar: a city picked from the server's list, then its deployed vehicles
    // and when the server counted them. Drawn as on a phone, the mode toggles, total label and buttons show their words,
    // apart, and the chosen mode stands out from the other.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRadarCountsACitysDeployedVehicles() throws Exception {
        run = new Rider().start().trucker(false);
        run.server.setStatsPassword("vaatamemidagi");
        int bay = run.server.addCity("Radar Bay", "RB", "40.70 -74.02, 40.70 -73.98, 40.74 -73.98, 40.74 -74.02", Map.of());
        run.server.addArea(bay, "Harbor", "40.71 -74.01, 40.71 -73.99, 40.73 -73.99, 40.73 -74.01", Map.of("code", "HB"));
        run.server.addVehicle("200001", "ONE", 40.72, -74.00, 80);
        run.server.addVehicle("200002", "ONE", 40.72, -74.005, 70);
        MainActivity main = run.openMain();
        run.chooseArea(main);

        shadowOf(main).clickMenuItem(com.fentetix.bolt.R.id.action_radar);
        Rider.idleUntil(() -> ((AlertDialog) Rider.dialog(main.getSupportFragmentManager(), RadarGeofenceSingleChoiceDialog.class).getDialog())
                .getListView().getAdapter().getCount() > 0);
        RadarGeofenceSingleChoiceDialog cities = Rider.dialog(main.getSupportFragmentManager(), RadarGeofenceSingleChoiceDialog.class);
        ListView list = ((AlertDialog) cities.getDialog()).getListView();
        assertEquals("Harbor", list.getAdapter().getItem(0));
        SimpleDateFormat minute = new SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a", Locale.getDefault());
        String before = minute.format(new Date());
        shadowOf(list).performItemClick(0);
        Rider.idleUntil(() -> !Rider.texts(DialogRadarBinding.bind(Rider.dialog(main.getSupportFragmentManager(), RadarDialog.class).requireView())
                .groups).isEmpty());

        RadarDialog radarDialog = Rider.dialog(main.getSupportFragmentManager(), RadarDialog.class);
        DialogRadarBinding radar = DialogRadarBinding.bind(radarDialog.requireView());
        assertEquals("2", radar.radarTotal.getText().toString());
        View window = radarDialog.getDialog().getWindow().getDecorView();
        Drawn.png(window, "trucker_radar");
        Drawn.apart(radar.byScooterState, radar.byGeofence, radar.radarTotalLabel, radar.radarTotal, radar.btnProgress, radar.edit, radar.ok);
        assertEquals(List.of("By vehicle state", "By area", "Total", "Refresh", "Change city", "OK"), List.of(radar.byScooterState.getText().toString(),
                radar.byGeofence.getText().toString(), radar.radarTotalLabel.getText().toString(), radar.btnProgress.getText().toString(),
                radar.edit.getText().toString(), radar.ok.getText().toString()));
        assertTrue(Drawn.readable(window, radar.byScooterState) != Drawn.readable(window, radar.byGeofence));
        Drawn.readable(window, (TextView) ((ViewGroup) radar.groups.getChildAt(0)).getChildAt(0));
        assertEquals(List.of("HARBOR", "2"), Rider.texts(radar.groups));
        // The server's time to the second, shown to the minute (the minute may turn while the radar loads).
        String shownTime = radar.radarLastUpdated.getText().toString();
        assertTrue(shownTime, shownTime.equals(before) || shownTime.equals(minute.format(new Date())));
    }

    // "Show all" in the map's filter drawer loads the area's offline vehicles as lost (not one that has just
    // reported); saving redraws the map with them.
    @Test
    public void showAllFiltersLoadsTheLostVehicles() throws Exception {
        run = new Rider().start().trucker(false);
        MainActivity main = run.openMain();
        run.chooseArea(main);
        run.networkUp();
        // the streamed vehicles are on the map before the filters change
        Rider.idleUntil(() -> qrCodesOnTheMap().equals(List.of("100001", "100002", "100003")));
        run.server.advanceClock(Duration.ofHours(25));
        run.server.setBattery("100003", 80);

        shadowOf(main).clickMenuItem(com.fentetix.bolt.R.id.action_filter);
        Rider.idle(300);
        TextView showHide = main.findViewById(com.fentetix.bolt.R.id.showHideFilters);
        showHide.performClick();
        Rider.idle(600);
        assertEquals(main.getString(com.fentetix.bolt.R.string.show_all), showHide.getText().toString());
        showHide.performClick();
        Rider.idleUntil(() -> DataStorage.INSTANCE.findDeviceByQr("100001").isLost() && DataStorage.INSTANCE.findDeviceByQr("100002").isLost());
        for (String qr : List.of("100001", "100002")) {
            assertTrue(qr, DataStorage.INSTANCE.findDeviceByQr(qr).isLost());
        }
        assertFalse(DataStorage.INSTANCE.findDeviceByQr("100003").isLost());
        main.findViewById(com.fentetix.bolt.R.id.saveBtn).performClick();
        Rider.idle(1000);
        Rider.idleUntil(() -> qrCodesOnTheMap().equals(List.of("100001", "100002", "100003")));
        assertEquals(List.of("100001", "100002", "100003"), qrCodesOnTheMap());
    }

    private static List<String> qrCodesOnTheMap() {
        List<String> out = new ArrayList<>();
        for (Long id : MarkerRegistry.INSTANCE.getMarkers().keySet()) {
            out.add(DataStorage.INSTANCE.getDevices().get(id).getQrCode());
        }
        Collections.sort(out);
        return out;
    }

    /**
     * The picture in the view, once there, is blue at its centre (a photo, not a black and white code). Loaded
     * pictures are handed over in batches after 200 ms on the phone's clock, which here moves only when told.
     */
    private static boolean showsBlue(ImageView view) throws InterruptedException {
        Rider.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return view.getDrawable() != null;
        });
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60;
    }

    private static GoogleMap map(TruckerMapFragment truckerMap) throws InterruptedException {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) truckerMap.getChildFragmentManager().findFragmentById(com.fentetix.bolt.R.id.map)).getMapAsync(m -> map[0] = m);
        Rider.idle(50);
        return map[0];
    }

    private static TruckerMapFragment truckerMap(MainActivity main) {
        return (TruckerMapFragment) main.getSupportFragmentManager().findFragmentById(com.fentetix.bolt.R.id.fragmentContainer);
    }

    /**
     * Taps an action button with no vehicle selected: the map opens the QR scanner in that mode, and the code comes
     * back as QrCodeActivity.returnResult gives it (the camera reading is a device's). Returns the result dialog's text.
     */
    private static String scan(Rider run, MainActivity main, View button, String qr, RideAction expected) throws Exception {
        while (shadowOf(run.app).getNextStartedActivity() != null) { }
        button.performClick();
        Intent scanner = run.nextStarted();
        assertEquals(QrCodeActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(expected, scanner.getSerializableExtra("KEY_SCAN_MODE"));
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("KEY_QR_CODE", qr).putExtra("KEY_SCAN_MODE", expected));
        Rider.idleUntil(() -> Rider.dialog(main.getSupportFragmentManager(), MakeTruckActionDialog.class) != null);
        MakeTruckActionDialog done = Rider.dialog(main.getSupportFragmentManager(), MakeTruckActionDialog.class);
        ButtonPairBinding dialog = ButtonPairBinding.bind(done.requireView());
        String text = dialog.dialogText.getText().toString();
        dialog.dialogConfirm.performClick();
        Rider.idle(600); // the app ignores a second tap on a button within half a second
        return text;
    }
}
