/*
 * Robolectric tests take a rider through renting: typing a vehicle code, the unlock checks, paying
 * the deposit, the safety quiz, redeeming a loyalty free ride and adding a frequent rider. Each
 * test calls start() to build a RideRun holding the same city, area, vehicle and survey, sign in
 * and choose the city; the @After method stops the run. Screens are chained by hand:
 * run.nextScreen() takes the intent a screen started, run.show() opens it, and receiveResult hands
 * the finished screen's result back to its caller, so every hop is checked. Server records
 * (riderOf, userAttribute, surveyAnswers) confirm what the app sent.
 */
package com.fentetix.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.bolt.DeviceService;
import app.session.AppContainer;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.dialog.InfoImageDialog;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.bolt.domain.model.rental.UnlockData;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.idverification.presentation.verifyid.VerifyIdActivity;
import com.fentetix.payment.presentation.PaymentActivity;
import com.fentetix.qrcode.presentation.QrCodeActivity;
import com.fentetix.rental.presentation.loyalty.reward.LoyaltyRewardActivity;
import com.fentetix.settings.legal.LegalActivity;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.material.textfield.TextInputLayout;
import com.fentetix.rental.presentation.riders.RidersActivity;
import com.fentetix.rental.presentation.unlock.UnlockActivity;
import com.fentetix.rental.presentation.unlock.loading.UnlockLoadingActivity;
import com.fentetix.rental.presentation.unlock.quiz.SafetyQuizActivity;
import com.fentetix.rental.presentation.unlock.slowride.SlowRideDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Unlocking and renting a vehicle through the app's screens, against the rental server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest {

    /**
     * The rider's phone number; server lookups of a vehicle's rider and of user attributes are
     * keyed by it.
     */
    private static final String RIDER = "+15550001111";

    /**
     * Set by start() and stopped after every test.
     */
    private RideRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * The test city: its one area has rates, one vehicle is parked in it; riders there need their age verified, a $5
     * deposit, and the safety quiz every 5 rides; their first 3 rides are slow; rides earn loyalty points; a survey asks how they found the vehicle. Every test makes the same
     * city (the app keeps the first city settings it reads in this JVM for good, as it does in its one process).
     */
    private void start() throws Exception {
        run = new RideRun().start();
        // These settings drive the checks below: the $5 deposit is what the payment screen shows,
        // slowRidesTreshold 3 gives the "first 3 rides" dialog, and the quiz URL reaches the quiz
        // screen as KEY_URL.
        int city = run.server.addCity("Harbor City", "HC", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52",
                Map.of("currency", "$", "deposit", "5", "isAgeVerificationRequired", "true",
                        "safetyQuizRidesInterval", "5", "safetyQuizURL", "https://quiz.example/hc", "slowRidesTreshold", "3", "isLoyaltyProgramEnabled", "true"));
        // The area's prices appear on the unlock screen as $1.00 and $0.15.
        run.server.addArea(city, "Downtown", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45",
                Map.of("initialPayAmount", "1.0", "priceMinRate", "0.15"));
        // Vehicle 100001 sits at a point inside both the city's and the area's corners.
        run.server.addVehicle("100001", "ORIGINAL", 37.785, -122.41, 87);
        // One question with two answers, numbered from 1, so tapping the second row posts answer 2
        // to question 1.
        run.server.addSurvey(city, "How did you find the vehicle?", "On the map", "Walking by");
        // The city exists on the server before the rider chooses it.
        run.signIn(RIDER).chooseCity();
    }

    /** A rider who already passed every check: age verified, deposit paid, safety quiz passed. */
    private void riderReady() {
        // Age, deposit and quiz are all set on the server, so the unlock screen meets no check.
        run.ageVerified();
        run.depositPaid("100001", "src_visa", 5);
        run.quizPassed();
    }

    /** The unlock screen for a vehicle as the map opens it (UnlockActivity.Launcher: the device as the server gives it). */
    private Intent unlockScreen(String qr) {
        // Fetches the device as the map would and builds UnlockData from its position and alias.
        DevicePosition found = new DeviceService(AppContainer.AppConfig.getApiHolder()).fetchDevice(qr).blockingGet();
        UnlockData data = new UnlockData(found.getPosition(), found.getDeviceAlias(), found.getDeviceAlias().getModel(), null, false);
        return new Intent(run.app, UnlockActivity.class).putExtra("KEY_UNLOCK_DATA", data);
    }

    private static String screenOf(Intent intent) {
        // A missing next screen gives null, so assertEquals reports a mismatch instead of
        // throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // From the main screen a rider types the vehicle's code, passes the checks, answers the
    // survey while the vehicle unlocks, and the main screen shows the ride.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTypedCodeRentsTheVehicleFromTheMainScreen() throws Exception {
        start();
        riderReady();
        // Location permissions are granted before the main screen opens.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = run.openMain();
        assertTrue(RideRun.texts(main).contains("Scan to ride"));

        // The ride button starts the scanner for a result.
        main.findViewById(R.id.rideBtn).performClick();
        Intent scan = run.nextScreen();
        assertEquals(QrCodeActivity.class.getName(), screenOf(scan));
        Activity scanner = run.show(scan);
        // Drawn as on a phone, the scanner's toolbar, camera frame, light and code button are apart.
        Drawn.png(scanner.getWindow().getDecorView(), "scan");
        Drawn.apart(scanner.findViewById(R.id.toolbar), scanner.findViewById(R.id.pictureBorder), scanner.findViewById(R.id.light),
                scanner.findViewById(R.id.enterCode));
        // Switches the scanner to typing a code; the wait lets the input appear before it is
        // filled.
        scanner.findViewById(R.id.enterCode).performClick();
        RideRun.idle(300);
        ((EditText) scanner.findViewById(R.id.pinInput)).setText("100001");
        RideRun.idle(100);
        // Issue 20: drawn as on a phone, the code's input and its button are apart and readable; issue 26: the back
        // button shows its icon and the field says what to type.
        Drawn.png(scanner.getWindow().getDecorView(), "code");
        Drawn.apart(scanner.findViewById(R.id.backButton), scanner.findViewById(R.id.pinInput), scanner.findViewById(R.id.confirmButton));
        RideRun.iconsShown(scanner.findViewById(R.id.backButton));
        assertEquals("Vehicle code", String.valueOf(((TextInputLayout) scanner.findViewById(R.id.pinLayoutField)).getHint()));
        scanner.findViewById(R.id.confirmButton).performClick();
        // The scanner returns the typed code under KEY_QR_CODE.
        assertEquals("100001", shadowOf(scanner).getResultIntent().getStringExtra("KEY_QR_CODE"));
        // Handing the scanner's result to main by hand makes main start the unlock screen.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        Intent unlockIntent = run.nextScreen();
        assertEquals(UnlockActivity.class.getName(), screenOf(unlockIntent));
        Activity unlock = run.show(unlockIntent);
        String shown = RideRun.texts(unlock);
        // The unlock screen must show the code and the area's two prices.
        assertTrue(shown, shown.contains("100001") && shown.contains("$1.00") && shown.contains("$0.15"));
        Drawn.png(unlock.getWindow().getDecorView(), "unlock");
        Drawn.apart(unlock.findViewById(R.id.closeBtn), unlock.findViewById(R.id.bikeQrTv), unlock.findViewById(R.id.priceLabel),
                unlock.findViewById(R.id.priceValue), unlock.findViewById(R.id.quantityView), unlock.findViewById(R.id.unlockBtn));
        RideRun.iconsShown(unlock.findViewById(R.id.closeBtn));
        // With every check passed beforehand, unlock goes straight to the loading screen.
        unlock.findViewById(R.id.unlockBtn).performClick();

        Intent loadingIntent = run.nextScreen();
        assertEquals(UnlockLoadingActivity.class.getName(), screenOf(loadingIntent));
        Activity loading = run.show(loadingIntent);
        // The rental request runs during this wait; the server then records the rider against the
        // vehicle.
        RideRun.idle(1000);
        assertEquals(RIDER, run.server.riderOf("100001"));
        assertTrue(RideRun.texts(loading).contains("How did you find the vehicle?"));
        RecyclerView answers = loading.findViewById(R.id.recyclerView);
        // Taps the second answer; the posted ids read back as decimals, so question 1 with answer
        // 2 appears as 1.0 and 2.0.
        answers.getChildAt(1).performClick();
        RideRun.idle(300);
        assertTrue(loading.isFinishing());
        List<Map<String, Object>> posted = run.server.surveyAnswers();
        assertEquals(1, posted.size());
        assertEquals("[{questionId=1.0, answerIds=[2.0]}]", String.valueOf(posted.get(0).get("results")));

        // Loading's result reaches unlock, which finishes with the vehicle's code; that result is
        // then handed to main.
        shadowOf(unlock).receiveResult(loadingIntent, shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
        assertTrue(unlock.isFinishing());
        assertEquals("100001", shadowOf(unlock).getResultIntent().getStringExtra("KEY_BIKE_QR"));
        shadowOf(main).receiveResult(unlockIntent, shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        // 2200 ms lets the ride timer tick, so the time shown is a mm:ss value from 00:01 to
        // 00:09, which the pattern below matches anywhere in the text.
        RideRun.idle(2200);
        shown = RideRun.texts(main);
        assertTrue(shown, shown.contains("End ride") && shown.matches("(?s).*\\b00:0[1-9]\\b.*"));
        Drawn.png(main.getWindow().getDecorView(), "ride");
        Drawn.apart(main.findViewById(R.id.multiRentals), main.findViewById(R.id.locateBtn), main.findViewById(R.id.timeValue),
                main.findViewById(R.id.distanceValue), main.findViewById(R.id.distanceUnits), main.findViewById(R.id.modeIcon), main.findViewById(R.id.rideBtn));
        RideRun.iconsShown(main.findViewById(R.id.modeIcon));
        // The distance's unit stands next to it (miles: the city sets no unit).
        assertEquals("MI", String.valueOf(((TextView) main.findViewById(R.id.distanceUnits)).getText()));
    }

    // The checks run in their order (age, deposit, safety quiz); each failing one sends the
    // rider to its screen and nothing is rented until the last passes; a new rider is told the first rides are slow; the
    // quiz, once its page reaches the callback, is stored as passed and the unlock goes on.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChecksRunInOrderAndEachFailingOneBlocksTheUnlock() throws Exception {
        start();
        UnlockActivity unlock = (UnlockActivity) run.show(unlockScreen("100001"));
        // A rider with no rides yet sees the slow-ride dialog as soon as the unlock screen opens.
        DialogFragment slow = (DialogFragment) unlock.getSupportFragmentManager().findFragmentByTag(SlowRideDialog.Factory.getTag());
        assertTrue(RideRun.dialogTexts(slow).contains("first 3 rides"));
        slow.getDialog().findViewById(R.id.okBtn).performClick();
        RideRun.idle(100);
        // OK dismisses it.
        assertNull(unlock.getSupportFragmentManager().findFragmentByTag(SlowRideDialog.Factory.getTag()));

        // Age is the first failing check, so ID verification starts and the vehicle stays
        // unrented.
        unlock.findViewById(R.id.unlockBtn).performClick();
        Intent age = run.nextScreen();
        assertEquals(VerifyIdActivity.class.getName(), screenOf(age));
        assertNull(run.server.riderOf("100001"));

        // Age is marked verified on the server before the OK result arrives, so the recheck passes
        // and moves on to the deposit.
        run.ageVerified();
        shadowOf(unlock).receiveResult(age, Activity.RESULT_OK, null);
        Intent deposit = run.nextScreen();
        assertEquals(PaymentActivity.class.getName(), screenOf(deposit));
        // The deposit is sent to the payment screen as DEPOSIT for this vehicle.
        assertEquals("DEPOSIT", String.valueOf(deposit.getSerializableExtra("KEY_PAYMENT_TYPE")));
        assertEquals("100001", deposit.getStringExtra("KEY_BIKE_QR"));
        assertNull(run.server.riderOf("100001"));

        // The deposit is paid on the app's payment screen (the area's $5, sent as the screen sends it) with the
        // card Google Pay hands back; Google Pay's stand-in pays only as this test sets it.
        Activity payment = run.show(deposit);
        assertTrue(RideRun.texts(payment).contains("$5.00"));
        // Lets the card behind this token pay.
        run.server.setCardPays("tok_4242", true);
        // The token JSON the Google Pay client hands back when its button is pressed.
        PaymentsClient.answerWithToken("{\"id\":\"tok_4242\",\"object\":\"token\",\"type\":\"card\",\"created\":1700000000,"
                + "\"livemode\":false,\"used\":false,\"card\":{\"id\":\"card_4242\",\"object\":\"card\",\"brand\":\"Visa\",\"last4\":\"4242\",\"exp_month\":12,\"exp_year\":2040}}");
        Drawn.png(payment.getWindow().getDecorView(), "deposit");
        Drawn.apart(payment.findViewById(R.id.paymentAmountValue), payment.findViewById(R.id.pay_button), payment.findViewById(R.id.google_pay_button));
        try {
            // The finally block clears the canned answer even if the click throws, so no later
            // test receives it.
            payment.findViewById(R.id.google_pay_button).performClick();
        } finally {
            PaymentsClient.answerWithToken(null);
        }
        RideRun.idle(500);
        assertTrue(payment.isFinishing());
        // Only the result code is passed on; unlock rechecks and goes on to the quiz.
        shadowOf(unlock).receiveResult(deposit, shadowOf(payment).getResultCode(), null);
        Intent quiz = run.nextScreen();
        assertEquals(SafetyQuizActivity.class.getName(), screenOf(quiz));
        assertEquals("https://quiz.example/hc", quiz.getStringExtra("KEY_URL"));
        assertNull(run.server.riderOf("100001"));

        // A quiz left unfinished changes nothing: the rider stays on the unlock screen.
        shadowOf(unlock).receiveResult(quiz, Activity.RESULT_CANCELED, null);
        // A cancelled quiz starts no further screen.
        RideRun.idle(300);
        assertNull(shadowOf(run.app).getNextStartedActivity());

        Activity quizScreen = run.show(quiz);
        WebView page = quizScreen.findViewById(R.id.webView);
        assertEquals("https://quiz.example/hc", shadowOf(page).getLastLoadedUrl());
        // The quiz page, once answered, goes to its callback address.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.rental.example/quiz_callback?passed=1", null);
        // Reaching the callback address counts as passing: the quiz screen finishes with OK and
        // the server stores 0 as the ride count when the quiz was passed.
        RideRun.idle(500);
        assertTrue(quizScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quizScreen).getResultCode());
        assertEquals("0", run.server.userAttribute(RIDER, "ridesCountSafetyQuizPassedLastTime"));

        // OK from the quiz clears the last check, so the loading screen starts.
        shadowOf(unlock).receiveResult(quiz, Activity.RESULT_OK, null);
        assertEquals(UnlockLoadingActivity.class.getName(), screenOf(run.nextScreen()));
    }

    // A rider who earned a free ride (10 rides of 3 minutes or more) is offered it when unlocking; using it
    // rents the vehicle on the loyalty credit.
    @Test
    public void anEarnedFreeRideIsRedeemedWhenUnlocking() throws Exception {
        start();
        run.ageVerified();
        run.depositPaid("100001", "src_visa", 5);
        // Ten rentals of 4 minutes each, every one 3 minutes or longer, earn the single free ride
        // checked below.
        DeviceService rides = new DeviceService(AppContainer.AppConfig.getApiHolder());
        for (int i = 0; i < 10; i++) {
            // Each round rents, moves the server's clock 4 minutes, then fetches the device
            // status.
            rides.startRental("100001", false).blockingGet();
            run.server.advanceClock(Duration.ofMinutes(4));
            rides.fetchDeviceStatus(null).blockingGet();
        }
        // The quiz is passed only after the ten rides; the city asks for it every 5 rides.
        run.quizPassed();
        assertEquals(1, run.stateRefreshed().getLoyaltyStats().getFreeRidesAvailable());

        Activity unlock = run.show(unlockScreen("100001"));
        // With a free ride available, opening unlock goes first to the reward screen.
        Intent reward = run.nextScreen();
        assertEquals(LoyaltyRewardActivity.class.getName(), screenOf(reward));
        Activity rewardScreen = run.show(reward);
        assertTrue(RideRun.texts(rewardScreen).contains("You have 1 free rides of 15 minutes."));
        // The loyalty button accepts the free ride; its result tells unlock to redeem it.
        rewardScreen.findViewById(R.id.loyaltyButton).performClick();
        shadowOf(unlock).receiveResult(reward, shadowOf(rewardScreen).getResultCode(), shadowOf(rewardScreen).getResultIntent());

        Intent loading = run.nextScreen();
        assertEquals(UnlockLoadingActivity.class.getName(), screenOf(loading));
        // Loading is told to redeem through KEY_REDEEM_FREE_RIDE.
        assertTrue(loading.getBooleanExtra("KEY_REDEEM_FREE_RIDE", false));
        run.show(loading);
        RideRun.idle(500);
        assertEquals(RIDER, run.server.riderOf("100001"));
        // Redeeming used the one free ride.
        assertEquals(0, run.stateRefreshed().getLoyaltyStats().getFreeRidesAvailable());
    }

    // A rider adds a frequent rider (the form checks its fields first; the age check and the rider agreement
    // come before the save), then picks the new rider for the next rental.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFrequentRiderIsAddedAndPicked() throws Exception {
        start();
        RidersActivity riders = (RidersActivity) run.show(new Intent(run.app, RidersActivity.class));
        assertTrue(RideRun.texts(riders).contains("You have not added any riders yet."));
        // With no riders yet, the list's action button first shows the rider agreement dialog; its
        // first button opens the form.
        riders.findViewById(R.id.listActionButton).performClick();
        RideRun.idle(300);
        Fragment list = riders.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        DialogFragment agreement = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(InfoImageBorderedDialog.Companion.getDialogTag());
        agreement.getDialog().findViewById(R.id.firstButton).performClick();
        RideRun.idle(300);
        Fragment form = riders.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Drawn as on a phone, the form's fields and its save button (with its icon) are apart.
        Drawn.png(riders.getWindow().getDecorView(), "add_rider");
        Drawn.apart(form.requireView().findViewById(R.id.nameInput), form.requireView().findViewById(R.id.phoneInput),
                form.requireView().findViewById(R.id.extraInput), form.requireView().findViewById(R.id.fab));
        RideRun.iconsShown(form.requireView().findViewById(R.id.fab));

        // A form sent with its fields empty only shows what is missing.
        form.requireView().findViewById(R.id.fab).performClick();
        RideRun.idle(200);
        assertEquals("Enter a name", String.valueOf(((EditText) form.requireView().findViewById(R.id.nameInput)).getError()));
        assertEquals("Enter a valid e-mail", String.valueOf(((EditText) form.requireView().findViewById(R.id.phoneInput)).getError()));
        assertEquals("Enter a phone number", String.valueOf(((EditText) form.requireView().findViewById(R.id.extraInput)).getError()));
        // While fields are invalid, no confirmation dialog appears.
        assertNull(form.getChildFragmentManager().findFragmentByTag(ConfirmationDialog.getDialogTag()));

        ((EditText) form.requireView().findViewById(R.id.nameInput)).setText("Bo Rider");
        ((EditText) form.requireView().findViewById(R.id.phoneInput)).setText("bo@example.com");
        ((EditText) form.requireView().findViewById(R.id.extraInput)).setText("5550002222");
        // With all three fields valid, the save shows the age confirmation dialog.
        form.requireView().findViewById(R.id.fab).performClick();
        RideRun.idle(300);
        DialogFragment ageDialog = (DialogFragment) form.getChildFragmentManager().findFragmentByTag(ConfirmationDialog.getDialogTag());
        ageDialog.getDialog().findViewById(R.id.primaryButton).performClick();
        // The city asks riders' age: the new rider's ID is checked first.
        Intent idCheck = run.nextScreen();
        assertEquals(VerifyIdActivity.class.getName(), screenOf(idCheck));
        // The verification is for an additional rider, not for the signed-in one.
        assertEquals("ADDITIONAL_RIDER", String.valueOf(idCheck.getSerializableExtra("EXTRA_VERIFICATION_TYPE")));
        // RESULT_OK from the ID check leads to the authorization dialog.
        shadowOf(riders).receiveResult(idCheck, Activity.RESULT_OK, null);
        RideRun.idle(300);
        DialogFragment authorization = (DialogFragment) form.getChildFragmentManager().findFragmentByTag(InfoImageDialog.FACTORY.getTag());
        authorization.getDialog().findViewById(R.id.primaryButton).performClick();
        // Then the rider agreement is signed.
        Intent terms = run.nextScreen();
        assertEquals(LegalActivity.class.getName(), screenOf(terms));
        // Nothing is saved before the agreement comes back.
        assertNull(run.server.userAttribute(RIDER, "frequentRiders"));
        shadowOf(riders).receiveResult(terms, Activity.RESULT_OK, null);
        RideRun.idle(500);
        // Stored as name|e-mail|phone, the typed 5550002222 kept as +15550002222.
        assertEquals("Bo Rider|bo@example.com|+15550002222", run.server.userAttribute(RIDER, "frequentRiders"));
        assertTrue(RideRun.texts(riders).contains("Bo Rider"));

        RecyclerView list2 = riders.findViewById(R.id.recyclerView);
        // Tapping a rider row picks it: the screen finishes with the rider under KEY_RIDER.
        list2.getChildAt(0).performClick();
        assertTrue(riders.isFinishing());
        ContactInfo picked = (ContactInfo) shadowOf(riders).getResultIntent().getSerializableExtra("KEY_RIDER");
        assertEquals("Bo Rider", picked.getName());
    }
}
