/*
 * Runs the rental screens end to end under Robolectric against the rental server. Each test builds
 * the same city through start(), signs the rider in, and sets up the ride with RideRun's use-case
 * steps. It then opens screens, clicks their views, and checks both what the screens show and what
 * the server recorded. Screens the map starts are read from the started-intent queue with
 * nextScreen; where their result matters, it is handed back through receiveResult or
 * onActivityResult. Tests under NATIVE graphics also draw screens with Drawn to check layout and
 * legibility, and the @After method stops the run each test started.
 */
package com.fentetix.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.data.bolt.DeviceService;
import app.session.AppContainer;
import app.ui.base.BaseFragment;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoDialog;
import app.ui.dialog.InfoImageDialog;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.bolt.domain.model.rental.UnlockData;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.payment.presentation.PaymentActivity;
import com.fentetix.rental.presentation.endride.InsertCableLockActivity;
import com.fentetix.rental.presentation.lock.LockActivity;
import com.fentetix.rental.presentation.parking.ParkingPhotoActivity;
import com.fentetix.rental.presentation.unlock.UnlockActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A ride in progress and its end through the app's screens, against the rental server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {

    /**
     * The phone number the rider signs in with. The server also reports it as the holder of a
     * rented vehicle, which riderOf checks.
     */
    private static final String RIDER = "+15550003333";

    /**
     * Made anew by start() or withASecondRental in every test, since each test needs a fresh
     * server and app.
     */
    private RideRun run;

    @After
    public void stop() throws Exception {
        // Stops the server and the app so the next test can bind the same port again.
        run.stop();
    }

    /**
     * The test city: one area with rates and three vehicles (batteries 87%, 45% and 10%); a rider may ride three at once, fines are charged, and a parked
     * vehicle's photo is asked for. The rider signs in there with the checks passed (no age check, no deposit, no quiz).
     * Every test makes the same city (the app keeps the first city settings it reads in this JVM for good).
     */
    private void start() throws Exception {
        run = new RideRun().start();
        // The city's outline is four lat-lng corners, and its settings are strings: a deposit of
        // 0, up to three rentals at once, fines of 25 charged, and a parking photo required.
        int city = run.server.addCity("Bay City", "BC", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52",
                Map.of("currency", "$", "deposit", "0", "maxScooterRentalCount", "3", "requiresParkingVerification", "true",
                        "chargeFines", "true", "fineAmount", "25"));
        // Downtown lies inside the city's outline. Its initialPayAmount of 1.0 and priceMinRate of
        // 0.15 are the rates the receipts below come from.
        run.server.addArea(city, "Downtown", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45",
                Map.of("initialPayAmount", "1.0", "priceMinRate", "0.15"));
        // All three vehicles sit inside Downtown. The last argument is the battery percent the
        // low-battery tests rely on: 45 gets a warning and 10 is refused. The second argument is
        // passed as it stands.
        run.server.addVehicle("200001", "ORIGINAL", 37.785, -122.41, 87);
        run.server.addVehicle("200002", "ONE", 37.786, -122.411, 45);
        run.server.addVehicle("200003", "ORIGINAL", 37.787, -122.412, 10);
        // Sign-in must come before chooseCity, because the chosen area is stored for the signed-in
        // user.
        run.signIn(RIDER).chooseCity();
    }

    private static DialogFragment dialog(Fragment host, String tag) {
        // Returns null if no child fragment has the tag; a fragment that is not a DialogFragment
        // fails the cast.
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    // During a ride the rider pauses and resumes the vehicle from its rental dialog, then ends the
    // ride: the server prices it, the ride summary opens with the receipt, the parking photo is asked for, and as no card
    // paid the ride the main screen asks for the unpaid balance.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRideIsPausedResumedAndEnded() throws Exception {
        start();
        // The rental exists on the server before the main screen opens, so the map shows the ride
        // from its first load.
        run.rented("200001");
        // Granted before openMain, so the map can use location from the start.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = run.openMain();
        RideRun.idle(300);
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(RideRun.texts(main).contains("End ride"));
        // Renting leaves the vehicle unlocked on the server.
        assertFalse(run.server.isLocked("200001"));

        DialogFragment rental = dialog(map, "ScooterDialog");
        assertTrue(RideRun.dialogTexts(rental).contains("200001"));
        // Pausing locks the vehicle on the server; the 500 ms idle waits for that request to
        // complete.
        rental.getDialog().findViewById(R.id.lock).performClick();
        RideRun.idle(500);
        assertTrue(run.server.isLocked("200001"));
        assertTrue(RideRun.dialogTexts(dialog(map, "InfoDialog")).contains("Your ride is paused"));

        RecyclerView rentals = main.findViewById(R.id.multiRentals);
        // Tapping the rental's row opens its dialog again; the dialog is then looked up anew by
        // its tag rather than reusing the earlier reference.
        rentals.getChildAt(0).findViewById(R.id.rentalBg).performClick();
        RideRun.idle(300);
        dialog(map, "ScooterDialog").getDialog().findViewById(R.id.unLock).performClick();
        RideRun.idle(500);
        assertFalse(run.server.isLocked("200001"));

        // Moving the server's clock ten minutes gives the ride a duration to price.
        run.server.advanceClock(Duration.ofMinutes(10));
        main.findViewById(R.id.rideBtn).performClick();
        RideRun.idle(300);
        // findFirst().get() fails the test with NoSuchElementException if the map shows no
        // ConfirmationDialog.
        DialogFragment confirm = (DialogFragment) map.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmationDialog).findFirst().get();
        assertTrue(RideRun.dialogTexts(confirm).contains("end your ride"));
        confirm.getDialog().findViewById(R.id.primaryButton).performClick();
        Intent summary = run.nextScreen();
        // Confirming ends the ride on the server and starts LockActivity with the receipt in
        // KEY_RECEIPT.
        assertEquals(LockActivity.class.getName(), summary.getComponent().getClassName());
        Receipt2 receipt = (Receipt2) summary.getSerializableExtra("KEY_RECEIPT");
        // The total is in cents, as theRideSummaryShowsTheReceipt shows its 250 as $2.50.
        assertEquals(265, receipt.getTotalAmount());
        // A null rider means the server released the vehicle.
        assertNull(run.server.riderOf("200001"));
        RideRun.idle(300);
        // With no ride held, the main button is back to its scan label.
        assertTrue(RideRun.texts(main).contains("Scan to ride"));

        // The unpaid-balance prompt and the parking check are on the map at the same time, each
        // found by its own tag.
        DialogFragment unpaid = dialog(map, InfoImageDialog.FACTORY.getTag());
        assertTrue(RideRun.dialogTexts(unpaid).contains("unpaid"));
        // Drawn as on a phone, the dialog on its own card: its title and text read.
        View card = unpaid.getDialog().getWindow().getDecorView();
        Drawn.png(card, "unpaid");
        Drawn.readable(card, card.findViewById(R.id.headerText));
        Drawn.readable(card, card.findViewById(R.id.messageText));
        unpaid.getDialog().findViewById(R.id.primaryButton).performClick();
        Intent pay = run.nextScreen();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The extra goes through String.valueOf, so the check holds whatever type the payment type
        // is stored as, such as an enum.
        assertEquals("RESOLVE", String.valueOf(pay.getSerializableExtra("KEY_PAYMENT_TYPE")));

        DialogFragment photo = dialog(map, ConfirmationDialog.getDialogTag());
        assertTrue(RideRun.dialogTexts(photo).contains("Parking check"));
        photo.getDialog().findViewById(R.id.primaryButton).performClick();
        Intent camera = run.nextScreen();
        assertEquals(ParkingPhotoActivity.class.getName(), camera.getComponent().getClassName());
        // The photo screen is told which vehicle's ride it photographs.
        assertEquals("200001", camera.getStringExtra("KEY_RIDE_QR"));
    }

    // In a city that allows three rentals, a rider who rents a second vehicle for a friend during a ride (the
    // unlock screen's result on the map) sees the multiple-rentals label, both rentals and the "+" for another; the
    // friend's rental opens its dialog with the call, close, pause and resume buttons.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aSecondRentalShowsTheMultipleRentalsLabel() throws Exception {
        MainActivity main = withASecondRental(new ContactInfo("Bo Rider", "bo@example.com", "+15550004444"));
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The label shows only once the rider holds more than one rental.
        assertTrue(RideRun.texts(main).contains(main.getString(R.string.click_yellow_plus_for_additional_rental)));
        // Drawn as on a phone, both rentals and the "+" with its word are apart, above the label.
        Drawn.png(main.getWindow().getDecorView(), "rentals");
        RecyclerView rentals = main.findViewById(R.id.multiRentals);
        // Three rows: the two rentals, then the row with the "+".
        assertEquals("rows drawn", 3, rentals.getChildCount());
        Drawn.apart(rentals.getChildAt(0).findViewById(R.id.rentalBg), rentals.getChildAt(1).findViewById(R.id.rentalBg),
                rentals.getChildAt(2).findViewById(R.id.addExtended), main.findViewById(R.id.multiRentalsLabel), main.findViewById(R.id.helperBtn));
        assertTrue(RideRun.texts(main).contains("+ Rent another"));
        // Each rental's background shows around its vehicle's icon (every rental the rider holds is in the list the
        // code gives the bad-parking background), and the two vehicles' icons differ.
        android.graphics.Bitmap screen = Drawn.bitmap(main.getWindow().getDecorView());
        // Each row's center pixel is taken as its vehicle's icon color. The pixel an eighth of the
        // row's height below its top is the background, which must differ from the icon; the two
        // icon colors must also differ from each other.
        int[] icon = new int[2];
        for (int i = 0; i < 2; i++) {
            android.graphics.Rect box = new android.graphics.Rect();
            rentals.getChildAt(i).findViewById(R.id.rentalBg).getGlobalVisibleRect(box);
            icon[i] = screen.getPixel(box.centerX(), box.centerY());
            assertNotEquals(icon[i], screen.getPixel(box.centerX(), box.top + box.height() / 8));
        }
        assertNotEquals(icon[0], icon[1]);
        // Ten seconds on, the "+" collapses to its round button, still shown with its sign.
        RideRun.idleUntil(() -> rentals.getChildAt(2).findViewById(R.id.addShrinked).isShown());
        Drawn.png(main.getWindow().getDecorView(), "rentals_collapsed");
        Drawn.apart(rentals.getChildAt(1).findViewById(R.id.rentalBg), rentals.getChildAt(2).findViewById(R.id.addShrinked));
        RideRun.iconsShown(rentals.getChildAt(2).findViewById(R.id.addShrinked));

        // Row 1 is the second rental, made for the other rider, so its dialog shows that rider's
        // name.
        rentals.getChildAt(1).findViewById(R.id.rentalBg).performClick();
        RideRun.idle(300);
        DialogFragment rental = dialog(map, "ScooterDialog");
        View window = rental.getDialog().getWindow().getDecorView();
        Drawn.png(window, "rental");
        Drawn.apart(window.findViewById(R.id.call), window.findViewById(R.id.close), window.findViewById(R.id.lock),
                window.findViewById(R.id.riderName), window.findViewById(R.id.scooterQr), window.findViewById(R.id.unLock));
        RideRun.iconsShown(window.findViewById(R.id.call), window.findViewById(R.id.close));
        String shown = RideRun.dialogTexts(rental);
        assertTrue(shown, shown.contains("Bo Rider") && shown.contains("Pause") && shown.contains("Resume"));
    }

    @Test
    public void aSecondRentalWithNoOtherRiderIsListedToo() throws Exception {
        // With a null rider the second rental is the rider's own, and the list still draws three
        // rows.
        MainActivity main = withASecondRental(null);
        assertEquals("rows drawn", 3, ((RecyclerView) main.findViewById(R.id.multiRentals)).getChildCount());
    }

    /**
     * A rider on a ride opens the map, then rents a second vehicle for the given rider (null: for themselves), which
     * the map's scanner hands back.
     */
    private MainActivity withASecondRental(ContactInfo rider) throws Exception {
        start();
        run.rented("200001");
        // The location is inside Downtown, so the map selects that area.
        run.locatedAt(37.786, -122.41);
        MainActivity main = run.openMain();
        // The map chooses the area from the location (the renting state comes with it).
        RideRun.idle(1000);
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // Rented on the server before the map is told, so the map's reload finds both rentals.
        run.rented("200002", rider);
        // Calls the map's onActivityResult directly, with request code 10201 and the second
        // vehicle in KEY_BIKE_QR, the way the scanner's result would reach it.
        map.onActivityResult(10201, Activity.RESULT_OK, new Intent().putExtra("KEY_BIKE_QR", "200002"));
        RideRun.idle(300);
        return main;
    }

    // The ride summary shows the receipt the server priced, takes the rider's thumbs-up once, opens the
    // full receipt, and asks Google Play for a review.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRideSummaryShowsTheReceipt() throws Exception {
        start();
        run.rented("200001");
        run.server.advanceClock(Duration.ofMinutes(10));
        // Returned through the use case, so the summary gets a receipt the server priced, without
        // the map.
        Receipt2 receipt = run.returned();
        // 250 cents equals the area's initialPayAmount of 1.0 plus ten minutes at priceMinRate
        // 0.15, which is 2.50.
        assertEquals(250, receipt.getTotalAmount());
        // The summary is started directly with the receipt in KEY_RECEIPT, the same extra the map
        // fills when a ride ends.
        Activity summary = run.show(new Intent(run.app, LockActivity.class).putExtra("KEY_RECEIPT", receipt));
        assertTrue(RideRun.texts(summary).contains("Total: $2.50"));
        // Issue 20: drawn as on a phone, the summary's views are apart and readable.
        Drawn.png(summary.getWindow().getDecorView(), "summary");
        Drawn.apart(summary.findViewById(R.id.closeButton), summary.findViewById(R.id.titleLabel), summary.findViewById(R.id.valueText),
                summary.findViewById(R.id.promoButton), summary.findViewById(R.id.leftButton), summary.findViewById(R.id.rightButton),
                summary.findViewById(R.id.ctaButton));
        RideRun.iconsShown(summary.findViewById(R.id.closeButton), summary.findViewById(R.id.leftButton), summary.findViewById(R.id.rightButton));
        Fragment lock = ((FragmentActivity) summary).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // Only the first thumb counts.
        ImageButton up = summary.findViewById(R.id.rightButton), down = summary.findViewById(R.id.leftButton);
        // The two thumbs look unlike each other.
        assertNotEquals(((GradientDrawable) up.getDrawable()).getColor().getDefaultColor(),
                ((GradientDrawable) down.getDrawable()).getColor().getDefaultColor());
        up.performClick();
        down.performClick();
        // The first click leaves the thumbs-up selected; the second click changes neither drawable
        // and raises no toast.
        assertEquals(R.drawable.thumb_up_selected, shadowOf(up.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.thumb_down_unselected, shadowOf(down.getDrawable()).getCreatedFromResId());
        assertNull(ShadowToast.getTextOfLatestToast());

        summary.findViewById(R.id.promoButton).performClick();
        RideRun.idle(300);
        // The promo button opens the full receipt as ReceiptDialog, a child of the summary's
        // fragment.
        assertTrue(RideRun.dialogTexts(dialog(lock, "ReceiptDialog")).contains("TOTAL"));

        // The review is asked of Google Play, which this machine has not: the rider is not marked as having rated.
        assertNull(run.server.userAttribute(RIDER, "hasRatedApp"));
        summary.findViewById(R.id.closeButton).performClick();
        // Closing finishes the summary.
        assertTrue(summary.isFinishing());
    }

    // After a ride in a city that checks parking, the rider photographs the parked vehicle; the photo
    // is saved and its upload left to WorkManager, whose worker sends it to the server for that ride.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theParkingPhotoIsTakenAndUploaded() throws Exception {
        start();
        run.rented("200002");
        // The ride is ended first, since the photo belongs to the vehicle's last ride.
        run.returned();
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        // WorkManager starts as the manifest's startup provider starts it when the app's process starts.
        androidx.startup.AppInitializer.getInstance(run.app).initializeComponent(androidx.work.WorkManagerInitializer.class);
        Activity camera = run.show(new Intent(run.app, ParkingPhotoActivity.class).putExtra("KEY_RIDE_QR", "200002"));
        // Before any picture is taken, the processing layout is hidden.
        assertEquals(View.GONE, camera.findViewById(R.id.processPictureLayout).getVisibility());
        // Drawn as on a phone, the info, flash and shutter buttons show their icons apart from the instructions.
        Drawn.png(camera.getWindow().getDecorView(), "parking_photo");
        Drawn.apart(camera.findViewById(R.id.collapsedParkingInstructions), camera.findViewById(R.id.info), camera.findViewById(R.id.flash),
                camera.findViewById(R.id.takePicture));
        RideRun.iconsShown(camera.findViewById(R.id.info), camera.findViewById(R.id.flash), camera.findViewById(R.id.takePicture));
        camera.findViewById(R.id.takePicture).performClick();
        RideRun.idle(300);
        // Taking the picture shows the processing layout with its continue button.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.processPictureLayout).getVisibility());
        camera.findViewById(R.id.continueBtn).performClick();
        assertTrue(camera.isFinishing());
        // Continuing finishes the camera screen with RESULT_OK. The upload is only enqueued at
        // this point, not run.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        List<WorkInfo> queued = WorkManager.getInstance(run.app).getWorkInfosForUniqueWork("UploadWork").get();
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        // The server has no photo until runWork below runs the enqueued worker.
        assertNull(run.server.lastParkingPhoto("200002"));
        // runWork runs the worker to completion, so the photo is on the server when it returns.
        assertEquals(ListenableWorker.Result.success(), run.runWork("UploadWork"));
        // The server keeps the photo, a JPEG.
        String photo = run.server.lastParkingPhoto("200002");
        // lastParkingPhoto returns a URL the test can open and read.
        try (java.io.InputStream in = new java.net.URL(photo).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // A JPEG file begins with the bytes FF D8, its start-of-image marker.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
        }
    }

    // The cable-lock instructions (Gotcha bikes), opened by the map during a ride, end the ride only when the
    // rider confirms the lock is in: back on the map the ride goes on after "Go back", and ends (its summary opens) after
    // the confirmation.
    @Test
    public void theCableLockScreenEndsTheRideOnlyWhenConfirmed() throws Exception {
        start();
        run.rented("200001");
        MainActivity main = run.openMain();
        BaseFragment<?> map = (BaseFragment<?>) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // The map fragment starts the screen; the test shows it, then plays its result back to the
        // main activity.
        InsertCableLockActivity.Companion.start(map);
        Intent asked = run.nextScreen();
        Activity back = run.show(asked);
        assertTrue(RideRun.texts(back).contains("Go back"));
        back.findViewById(R.id.goBackBtn).performClick();
        assertTrue(back.isFinishing());
        // receiveResult hands the finished screen's result code and data to main, as the system
        // would.
        shadowOf(main).receiveResult(asked, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        RideRun.idle(800);
        // After "Go back" the server still has the rider on the vehicle, so the ride goes on.
        assertEquals(RIDER, run.server.riderOf("200001"));

        InsertCableLockActivity.Companion.start(map);
        asked = run.nextScreen();
        Activity locked = run.show(asked);
        locked.findViewById(R.id.endRideBtn).performClick();
        assertTrue(locked.isFinishing());
        // After the confirmation the map ends the ride: the server frees the vehicle and the
        // summary screen starts.
        shadowOf(main).receiveResult(asked, shadowOf(locked).getResultCode(), shadowOf(locked).getResultIntent());
        RideRun.idle(800);
        assertNull(run.server.riderOf("200001"));
        assertEquals(LockActivity.class.getName(), run.nextScreen().getComponent().getClassName());
    }

    // The map rents the last vehicle again: after a ride from the last ride (request 11701) it opens the
    // vehicle's unlock screen; after the payment screen (10501) it first pays with the saved card, which comes from
    // Stripe and can't be loaded here, so the rider is sent to pay for that vehicle instead.
    @Test
    public void theLastVehicleIsRentedAgain() throws Exception {
        start();
        run.rented("200001");
        run.returned();
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = run.openMain();
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // Request code 11701 with no data makes the map reopen the last vehicle, which rented()
        // stored through setLastScooterQr.
        map.onActivityResult(11701, Activity.RESULT_OK, null);
        Intent unlock = run.nextScreen();
        assertEquals(UnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("200001", ((UnlockData) unlock.getSerializableExtra("KEY_UNLOCK_DATA")).getQrCode());

        // Request code 10501 with no data: the saved card can't be used here, so the map sends the
        // rider to pay for that same vehicle.
        map.onActivityResult(10501, Activity.RESULT_OK, null);
        Intent pay = run.nextScreen();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("200001", pay.getStringExtra("KEY_BIKE_QR"));
        assertEquals("RESOLVE", String.valueOf(pay.getSerializableExtra("KEY_PAYMENT_TYPE")));
    }

    // The server's ride events come over the vehicle stream: a battery running low during the ride is shown.
    @Test
    public void aLowBatteryDuringTheRideIsShown() throws Exception {
        start();
        run.rented("200001");
        run.locatedAt(37.786, -122.41);
        MainActivity main = run.openMain();
        // Called after openMain, so the app's network callbacks are registered and the vehicle
        // stream opens.
        run.networkUp();
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // The rented vehicle's battery drops to 40%. The map learns of it over the stream, and
        // idleUntil waits for the InfoDialog instead of a fixed time.
        run.server.setBattery("200001", 40);
        RideRun.idleUntil(() -> map.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InfoDialog));
        DialogFragment warning = (DialogFragment) map.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InfoDialog).findFirst().get();
        assertTrue(RideRun.dialogTexts(warning).contains("The battery of your vehicle is at 40%."));
    }

    /** The rider scans a vehicle from the main screen: the scanner's typed code goes back to the map. */
    private void scan(MainActivity main, String qr) throws Exception {
        // With no ride held, the main button starts the scanner.
        main.findViewById(R.id.rideBtn).performClick();
        Intent scan = run.nextScreen();
        Activity scanner = run.show(scan);
        // enterCode switches the scanner to typed entry; the idle lets the input appear before it
        // is filled.
        scanner.findViewById(R.id.enterCode).performClick();
        RideRun.idle(300);
        ((EditText) scanner.findViewById(R.id.pinInput)).setText(qr);
        scanner.findViewById(R.id.confirmButton).performClick();
        // The typed code comes back to main through the scanner's result, as the system would
        // deliver it.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        RideRun.idle(500);
    }

    // A scanned vehicle's battery (from the vehicle stream) is checked before its unlock screen opens: below
    // the area's warning level the rider confirms; below the level vehicles may be rented at, it is refused.
    @Test
    public void aLowBatteryIsConfirmedOrRefusedBeforeUnlocking() throws Exception {
        start();
        run.locatedAt(37.786, -122.41);
        MainActivity main = run.openMain();
        run.networkUp();
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // Vehicle 200003 has a 10% battery and is refused, so no unlock screen starts.
        scan(main, "200003");
        InfoDialog refused = (InfoDialog) map.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InfoDialog).findFirst().get();
        assertTrue(RideRun.dialogTexts(refused).contains("The battery is too low to rent this vehicle."));
        // screens() drains the started-activity queue, so the next scan starts with an empty
        // queue.
        assertFalse(run.screens().contains(UnlockActivity.class.getName()));

        // Vehicle 200002 has a 45% battery; it gets a warning and opens its unlock screen only
        // after the rider confirms.
        scan(main, "200002");
        ConfirmationDialog confirm = (ConfirmationDialog) map.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmationDialog).findFirst().get();
        assertTrue(RideRun.dialogTexts(confirm).contains("Battery level: 45"));
        confirm.getDialog().findViewById(R.id.primaryButton).performClick();
        Intent unlock = run.nextScreen();
        assertEquals(UnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("200002", ((UnlockData) unlock.getSerializableExtra("KEY_UNLOCK_DATA")).getQrCode());
    }
}
