package com.fentetix.trucker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.data.cache.DataStorage;
import app.databinding.ButtonPairBinding;
import app.model.RideAction;
import app.intercom.FeatureFlags;
import app.ui.binding.TruckBinding;
import app.ui.dialog.ConfirmationDialog;
import app.map.marker2.MarkerRegistry;

import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.presentation.main.home.CustomerMapFragment;
import com.fentetix.bolt.presentation.main.trucker.map.TruckerMapFragment;
import com.fentetix.qrcode.presentation.QrCodeActivity;
import com.fentetix.trucker.presentation.dialog.MakeTruckActionDialog;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trucker map (MainActivity with TruckerMapFragment on the maps stand-in) and what is done from it. */
@RunWith(RobolectricTestRunner.class)
public class TruckerMapTest {

    @AfterClass
    public static void stop() throws Exception {
        Rider.stopServer();
    }

    // Job 19.2: a trucker's main screen is the trucker map, with a marker per vehicle the server streams.
    @Test
    public void aTruckersMainScreenIsTheTruckerMap() throws Exception {
        Rider run = new Rider().start().trucker(false);

        MainActivity main = run.openMain();
        run.chooseArea(main);
        Rider.idle(1500);

        assertTrue(main.getSupportFragmentManager().findFragmentById(com.fentetix.bolt.R.id.fragmentContainer) instanceof TruckerMapFragment);
        System.out.println("DEVICES " + DataStorage.INSTANCE.getDevices() + " MARKERS " + MarkerRegistry.INSTANCE.getMarkers());
    }

    // Job 19.3: a vehicle picked up, deployed and its battery unlocked by scanning its code from the trucker map's buttons.
    @Test
    public void scanActionsPickUpDeployAndUnlockTheBattery() throws Exception {
        Rider run = new Rider().start().trucker(false);
        MainActivity main = run.openMain();
        run.chooseArea(main);
        TruckBinding map = TruckBinding.bind(truckerMap(main).requireView());

        assertEquals("Charging unlocked", scan(run, main, map.truckRightAction, "100001", RideAction.PICK_UP));
        assertTrue(run.server.truckerView("100001"), run.server.truckerView("100001").startsWith("PICKED_UP|"));

        assertEquals("Deployed locked", scan(run, main, map.truckLeftAction, "100001", RideAction.DEPLOY));
        assertTrue(run.server.truckerView("100001"), run.server.truckerView("100001").startsWith("DEPLOYED|"));

        map.truckModeBtn.performClick();
        assertEquals("Battery mode", map.truckerModeLabel.getText().toString());
        assertEquals("Battery was unlocked", scan(run, main, map.truckRightAction, "100001", RideAction.BATTERY_UNLOCK));
        assertTrue(run.server.truckerView("100001"), run.server.truckerView("100001").endsWith("|BATTERY_UNLOCKED"));
    }

    // Job 19.9: a trucker leaves trucker mode from the map's manager button; the server's answer turns the flag off and the rider's map opens.
    @Test
    public void aTruckerLeavesTruckerMode() throws Exception {
        Rider run = new Rider().start().trucker(false);
        run.server.registerTruckerCode("kasutaja", false, false);
        MainActivity main = run.openMain();
        run.chooseArea(main);
        TruckerMapFragment truckerMap = truckerMap(main);
        TruckBinding map = TruckBinding.bind(truckerMap.requireView());

        map.manager.performClick();
        assertTrue(map.disableTruckMode.isShown());
        map.disableTruckMode.performClick();
        Rider.idle(300);
        ButtonPairBinding.bind(Rider.dialog(truckerMap.getChildFragmentManager(), ConfirmationDialog.class).requireView()).dialogConfirm.performClick();
        Rider.idle(1500);

        assertFalse(FeatureFlags.INSTANCE.isTruckerModeEnabled());
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.fentetix.bolt.R.id.fragmentContainer) instanceof CustomerMapFragment);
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
        Rider.idle(1200);
        MakeTruckActionDialog done = Rider.dialog(main.getSupportFragmentManager(), MakeTruckActionDialog.class);
        ButtonPairBinding dialog = ButtonPairBinding.bind(done.requireView());
        String text = dialog.dialogText.getText().toString();
        dialog.dialogConfirm.performClick();
        Rider.idle(200);
        return text;
    }
}
