/*
 * Robolectric tests that drive the settings screens of a signed-in rider and check both what the
 * app shows and what the in-test server behind `run.server` records. Every test first calls
 * `signedIn`, which builds a new `AppRun`, seeds the server, signs the rider in, runs the splash
 * and loads the areas into the app's config. The test then opens screens with `run.show`, clicks
 * their views and waits with `AppRun.idle`. `stop` ends the run after each test. `settings`,
 * `chooseArea` and `userApi` read `AppContainer`'s config, so they only work after `signedIn` has
 * run.
 */
package com.fentetix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UserApi;
import app.data.bolt.AccountServiceFactory;
import app.data.bolt.BoltRepository;
import app.data.bolt.GeofenceRepository;
import app.data.cache.GeofenceStore;
import app.data.repository.TruckerRepositoryImpl;
import app.data.cache.TopUpStoreProvider;
import app.data.repository.UserRepositoryImpl;
import app.databinding.ButtonPairBinding;
import app.databinding.ConstraintFormBinding;
import app.databinding.MainContentBinding;
import app.domain.usecase.legal.AcceptTermsUseCase;
import app.domain.usecase.legal.GetLegalDocsVersionUseCase;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import app.intercom.GeofenceConfig;
import app.network2.ApiManager;
import app.prefs.AppConfigPrefs;
import app.resources2.IdResources;
import app.session.AppContainer;
import app.ui.binding2.PhoneInputBinding;
import app.ui.binding2.PinEntryBinding;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.EnterValueDialog;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.geofence.SelectGeofenceDialog;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.domain.enums.LegalDocsVersionState;
import com.fentetix.bolt.splash.presentation.SplashActivity;
import com.fentetix.codeverification.presentation.LoggedInUserPhoneVerificationActivity;
import com.fentetix.codeverification.presentation.verify.CodeVerificationActivity;
import com.fentetix.codeverification.presentation.verify.VerificationType;
import com.fentetix.settings.legal.LegalActivity;
import com.fentetix.settings.updateaccount.UpdateMyAccountActivity;
import com.fentetix.trucker.presentation.settings.TruckerSettingsActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings of a signed-in rider, its rows clicked and its dialogs filled as a rider does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The signed-in rider's number, used as the key for the server's account and user records.
     * Without its "+1" prefix it is the "5550003333" the phone screen shows.
     */
    private static final String PHONE = "+15550003333";

    /**
     * Assigned only in `signedIn`, so `stop` relies on every test having called `signedIn` first.
     */
    private AppRun run;
    /**
     * The id `addCity` returns. The area test compares it with the server's stored area and with
     * the app's active geofence.
     */
    private int cityId;

    @After
    public void stop() throws Exception {
        // Runs after every test, pass or fail, so each test starts from a new `AppRun`.
        run.stop();
    }

    /**
     * A city with a welcome message, a signed-in rider, and the app started through its splash (which loads the
     * rider). Each test is a new start of the app, as in a new process.
     */
    private void signedIn(Map<String, String> serverAttributes) throws Exception {
        // `start()` hands back the `AppRun` it was called on, which is why the call can be chained
        // into the assignment.
        run = new AppRun().start();
        // Attributes are set before the city, the sign-in and the splash. Values such as
        // "legalDocsVersion" = "us:2" are therefore already on the server when the app first
        // loads.
        serverAttributes.forEach(run.server::setServerAttribute);
        // The area is a four-corner polygon of latitude and longitude pairs. The welcome test
        // expects the dialog title "BAY CITY" and the text after the bar, "Park inside the hubs".
        cityId = run.server.addCity("Bay City", "BAY", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52",
                Map.of("showWelcomeMessage", "true", "welcomeMessage", "Hello rider|Park inside the hubs", "country", "US"));
        run.signIn(PHONE);
        // Follows the splash through to the screen it leads to; the rider is loaded along the way.
        run.launchAndFollow(new Intent(run.app, SplashActivity.class));
        // The main screen's map loads the areas as it opens; here the app's geofence repository does it.
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        // The store wraps the same config object the app reads. `blockingGet` waits until the
        // areas are stored, so the area dialog and `chooseArea` (`getGeofences().get(0)`) can rely
        // on them.
        new GeofenceRepository(AppContainer.AppConfig.getApiHolder(), state, new GeofenceStore(state)).fetchGeofences().blockingGet();
    }

    private FragmentActivity settings() throws Exception {
        // `run.show` returns a plain `Activity`; the settings screen is a `FragmentActivity`, so
        // its fragment managers can be reached.
        return (FragmentActivity) run.show(new Intent(run.app, SettingsActivity.class));
    }

    private static Fragment screen(FragmentActivity activity) {
        // The settings content is the fragment in this container. Its own dialogs (area, welcome
        // message, log out) live in that fragment's child manager, not in the activity's.
        return activity.getSupportFragmentManager().findFragmentById(IdResources.fragmentContainer);
    }

    /** The dialog shown under this tag, after letting it open. */
    private static DialogFragment dialog(FragmentManager manager, String tag) throws InterruptedException {
        // A shown `DialogFragment` is added through a fragment transaction that runs later.
        // Without this wait, `findFragmentByTag` could still return null.
        AppRun.idle(300);
        DialogFragment d = (DialogFragment) manager.findFragmentByTag(tag);
        // The failure message names the tag, so a missing dialog is easy to tell apart from a
        // wrong cast.
        assertNotNull("dialog " + tag, d);
        return d;
    }

    private static String text(View view) {
        // Fails with a `ClassCastException` if the view is not a `TextView`.
        return ((TextView) view).getText().toString();
    }

    // The rider picks the city in the area dialog; the server keeps it as the rider's area and settings closes with the result.
    @Test
    public void areaPickedInTheDialogBecomesTheRidersArea() throws Exception {
        signedIn(Map.of());
        FragmentActivity activity = settings();

        activity.findViewById(R.id.area).performClick();
        // The area dialog is opened by the settings fragment, so its child manager is the one
        // searched.
        DialogFragment picker = dialog(screen(activity).getChildFragmentManager(), SelectGeofenceDialog.Companion.getTag());
        RecyclerView list = picker.requireView().findViewById(IdResources.recyclerView);
        // Row 0 is "use my current location", then the areas.
        assertEquals("Bay City", text(list.findViewHolderForAdapterPosition(1).itemView.findViewById(IdResources.frameText)));
        // Position 1 is the single city added in `signedIn`; position 0 would choose by current
        // location instead.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A longer wait than elsewhere, covering the server update and the screen closing with its
        // result.
        AppRun.idle(1000);

        // The server keeps the area id as a string, hence the `String.valueOf`.
        assertEquals(String.valueOf(cityId), run.server.userAttribute(PHONE, "curGeoId"));
        assertEquals(cityId, AppContainer.AppConfig.getAppConfig().getActiveGeofence().getId());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default is false, so a missing extra fails the check just as a false value would.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("KEY_GEOFENCE_SELECTED", false));
    }

    // With an area chosen (as the main screen does), "welcome message" shows that area's message again.
    @Test
    public void aWelcomeMessageOfTheAreaIsShownAgain() throws Exception {
        signedIn(Map.of());
        // Runs before settings opens, so the welcome row finds an active area whose message it can
        // show.
        chooseArea();
        FragmentActivity activity = settings();

        activity.findViewById(R.id.welcomeMessage).performClick();
        AppRun.idle(700);

        // `dialog` waits another 300 ms on top of the 700 above before it looks the message up.
        DialogFragment message = dialog(screen(activity).getChildFragmentManager(), InfoImageBorderedDialog.Companion.getDialogTag());
        MainContentBinding b = MainContentBinding.bind(message.requireView());
        assertEquals("BAY CITY", text(b.dialogTitle));
        assertEquals("Park inside the hubs", text(b.dialogText));
    }

    // "Update account" opens the account screen; a new name and a new password typed in its dialogs reach the server.
    @Test
    public void nameAndPasswordAreUpdated() throws Exception {
        signedIn(Map.of());
        FragmentActivity activity = settings();
        activity.findViewById(R.id.updateAccount).performClick();
        // `nextStarted` returns the intent settings started; `run.show` then brings that screen up
        // for real.
        Intent next = run.nextStarted();
        assertEquals(UpdateMyAccountActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity account = (FragmentActivity) run.show(next);
        // The name the server already holds for `PHONE` before any change.
        assertEquals("Ada Rider", text(account.findViewById(R.id.nameValue)));

        account.findViewById(R.id.nameView).performClick();
        // `enter` finds the name dialog, types the value, confirms it and waits, so the server
        // check below sees the result.
        enter(account, "Ada Lovelace");
        account.findViewById(R.id.changePasswordView).performClick();
        enter(account, "new-secret-9");

        assertEquals("Ada Lovelace", run.server.account(PHONE, "name"));
        assertEquals("new-secret-9", run.server.account(PHONE, "password"));
        // The account screen refreshes its shown name once the update succeeds.
        assertEquals("Ada Lovelace", text(account.findViewById(R.id.nameValue)));
    }

    // Updating the account, its mistakes: a blank name is not taken (the dialog stays, nothing is sent); a password the server
    // finds too short is refused with the server's reason, and the account keeps its password.
    @Test
    public void blankNameAndShortPasswordAreRefused() throws Exception {
        signedIn(Map.of());
        FragmentActivity account = (FragmentActivity) run.show(new Intent(run.app, UpdateMyAccountActivity.class));

        account.findViewById(R.id.nameView).performClick();
        // A value of spaces only counts as blank: the dialog stays added and no name reaches the
        // server.
        DialogFragment name = enter(account, "   ");
        assertTrue(name.isAdded());
        assertEquals("Ada Rider", run.server.account(PHONE, "name"));
        // Both value dialogs share one tag, so this one is dismissed so the next lookup finds the
        // password dialog.
        name.dismiss();

        account.findViewById(R.id.changePasswordView).performClick();
        enter(account, "abc");
        // "abc" has 3 characters, under the 6 the server requires, so the server's refusal text is
        // shown as a toast.
        assertEquals("The password needs at least 6 characters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The password the rider signed in with stays on the server.
        assertEquals("secret-pass-1", run.server.account(PHONE, "password"));
    }

    /** Types a value into the open value dialog and presses its enter button; returns the dialog. */
    private static DialogFragment enter(FragmentActivity activity, String value) throws InterruptedException {
        // Unlike the settings dialogs, this dialog sits on the activity's own fragment manager.
        DialogFragment d = dialog(activity.getSupportFragmentManager(), EnterValueDialog.Companion.getDialogTag());
        ConstraintFormBinding b = ConstraintFormBinding.bind(d.requireView());
        b.dialogValue.setText(value);
        b.dialogEnterValue.performClick();
        AppRun.idle(700);
        return d;
    }

    // The legal row lists the documents; tapping one opens it (the server's URL) in the web screen.
    // Signing (as the main screen asks when the terms changed) takes both documents ticked, one after the other.
    // A URL given to the legal screen is opened as it is.
    @Test
    public void legalDocumentsAreViewedSignedAndOpened() throws Exception {
        // The two document URLs come from server attributes, so the checks below can match them
        // exactly.
        signedIn(Map.of("privacyPolicyAndTermsURL", "https://legal.example/privacy", "rentalAgreementURL", "https://legal.example/rental"));
        FragmentActivity activity = settings();
        activity.findViewById(R.id.legal).performClick();
        Intent next = run.nextStarted();
        assertEquals(LegalActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity legal = (FragmentActivity) run.show(next);
        legal.findViewById(R.id.rentalAgreement).performClick();
        AppRun.idle(700);
        // The web view lives inside the legal screen's fragment, so it is reached through that
        // fragment's view.
        assertEquals("https://legal.example/rental", shadowOf((WebView) screen(legal).requireView().findViewById(R.id.webView)).getLastLoadedUrl());

        // In `SIGN` mode the privacy document comes first and the rental agreement second.
        FragmentActivity sign = (FragmentActivity) run.show(new Intent(run.app, LegalActivity.class).putExtra("KEY_MODE", LegalActivity.Mode.SIGN));
        WebView page = sign.findViewById(R.id.webView);
        assertEquals("https://legal.example/privacy", shadowOf(page).getLastLoadedUrl());
        View agree = sign.findViewById(R.id.checkBox), proceed = sign.findViewById(R.id.actionButton);
        // Proceed starts disabled and is enabled only while the box is ticked.
        assertTrue(!proceed.isEnabled());
        // Ticked and at once unticked again: the box decides, so there is no going on unticked.
        agree.performClick();
        agree.performClick();
        assertTrue(!proceed.isEnabled());
        agree.performClick();
        proceed.performClick();
        AppRun.idle(700);
        // Proceeding moves the same web view on to the second document.
        assertEquals("https://legal.example/rental", shadowOf(page).getLastLoadedUrl());
        // The box is cleared for the second document, so proceed is disabled again and the screen
        // stays open.
        assertTrue(!proceed.isEnabled() && !sign.isFinishing());
        agree.performClick();
        proceed.performClick();
        // The second accepted document finishes the screen with `RESULT_OK`.
        assertTrue(sign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());

        // `SHOW_URL` mode loads `KEY_URL` as given, without reading it from the server.
        FragmentActivity url = (FragmentActivity) run.show(new Intent(run.app, LegalActivity.class)
                .putExtra("KEY_MODE", LegalActivity.Mode.SHOW_URL).putExtra("KEY_URL", "https://legal.example/charger"));
        assertEquals("https://legal.example/charger", shadowOf((WebView) url.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // The notifications row opens the system's notification settings of this app.
    @Test
    public void notificationsRowOpensTheSystemSettings() throws Exception {
        signedIn(Map.of());
        FragmentActivity activity = settings();

        activity.findViewById(R.id.notifications).performClick();

        Intent next = run.nextStarted();
        // This is the platform's app-notification-settings action, and the extra names which app's
        // settings to open.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.getAction());
        assertEquals(run.app.getPackageName(), next.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    // A trucker (the server took the rider's trucker code) sees the trucker settings row and it opens the
    // trucker settings; what they change there closes settings with that result. A rider does not see the row.
    @Test
    public void truckerSettingsRowOpensTheTruckerSettings() throws Exception {
        signedIn(Map.of());
        // Before a trucker code, the row is hidden (`GONE`), not just disabled.
        assertEquals(View.GONE, settings().findViewById(R.id.truckSettings).getVisibility());
        // As the app's trucker screen applies a code: registerTruck, then the user cached.
        run.server.registerTruckerCode("TRUCK-7", true, false);
        // `updateProfile` applies the code and returns the updated user, which is cached. A new
        // settings screen is then opened so it reads that user.
        userApi().cacheUser(new TruckerRepositoryImpl(new BoltRepository(AppContainer.AppConfig.getApiHolder())).updateProfile("TRUCK-7").blockingGet());
        FragmentActivity activity = settings();
        View row = activity.findViewById(R.id.truckSettings);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();

        Intent next = run.nextStarted();
        assertEquals(TruckerSettingsActivity.class.getName(), next.getComponent().getClassName());
        // This stands in for the trucker screen returning `RESULT_OK` with its mode flag. Settings
        // reacts by finishing and passing that flag on.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("KEY_GM_MODE_CHANGED", true));
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("KEY_TRUCKER_SETTINGS_CHANGED", false));
        // Settings adds its own changed flag and also copies the trucker screen's
        // `KEY_GM_MODE_CHANGED` into its result.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("KEY_GM_MODE_CHANGED", false));
    }

    // Log out, confirmed in its dialog, ends the session on the server and starts the app again at the splash.
    @Test
    public void logOutEndsTheSessionAndRestartsTheApp() throws Exception {
        signedIn(Map.of());
        String token = AppContainer.AppConfig.getTracToken();
        // Checks the session first, so the null check after log out shows a real change.
        assertNotNull(run.server.userIdForToken(token));
        FragmentActivity activity = settings();

        activity.findViewById(R.id.logOut).performClick();
        DialogFragment confirm = dialog(screen(activity).getChildFragmentManager(), ConfirmationDialog.FACTORY.getTag());
        // Only the confirm button ends the session; the row click alone just opens this dialog.
        ButtonPairBinding.bind(confirm.requireView()).dialogConfirm.performClick();

        Intent next = run.nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The server no longer maps the old token to a user.
        assertNull(run.server.userIdForToken(token));
    }

    // Phone: the signed-in rider changes the number; the server texts a code to it, and the code typed in
    // verifies the new number.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newPhoneNumberIsVerifiedWithTheTextedCode() throws Exception {
        signedIn(Map.of());
        // The verification screen is opened directly, with no intent extras.
        FragmentActivity activity = (FragmentActivity) run.show(new Intent(run.app, LoggedInUserPhoneVerificationActivity.class));
        PhoneInputBinding phone = PhoneInputBinding.bind(screen(activity).requireView());
        // Non-digits are stripped so the check holds however the field formats the number.
        assertEquals("5550003333", phone.phoneNumber.getText().toString().replaceAll("\\D", ""));

        // Drawn as on a phone: the continue button shows its icon and says what it does.
        Drawn.png(activity.getWindow().getDecorView(), "phone-change");
        assertNotNull(phone.verifyPhoneContinue.getDrawable());
        assertEquals("Continue", phone.verifyPhoneContinue.getContentDescription());
        // The country is set explicitly so that "5550004444" becomes "+15550004444", the number
        // the server texts.
        phone.countryCodePicker.setCountryForNameCode("US");
        phone.phoneNumber.setText("5550004444");
        phone.verifyPhoneContinue.performClick();
        AppRun.idle(700);
        // The server records the code under the full international number.
        String code = run.server.smsCode("+15550004444");
        assertNotNull(code);
        // Filling the pin view with the whole code starts the check on its own; no button is
        // pressed.
        PinEntryBinding.bind(screen(activity).requireView()).pinView.setText(code);
        AppRun.idle(700);

        assertEquals("true", run.server.userAttribute("+15550004444", "hasPhoneVerified"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // E-mail: with a code sent to the address (as the pass screen does before it asks), a wrong code is
    // refused and marked; the code the server sent verifies the address.
    @Test
    public void emailIsVerifiedWithTheSentCode() throws Exception {
        signedIn(Map.of());
        // The code is requested through the main API before the screen opens, just as the pass
        // screen does.
        ApiManager.INSTANCE.getMainApi().addEmail("ada@example.com").blockingAwait();
        String code = run.server.emailCode("ada@example.com");
        FragmentActivity activity = (FragmentActivity) run.show(new Intent(run.app, CodeVerificationActivity.class)
                .putExtra("KEY_VERIFICATION_TARGET", "ada@example.com").putExtra("KEY_VERIFICATION_TYPE", VerificationType.EMAIL));
        PinEntryBinding pin = PinEntryBinding.bind(screen(activity).requireView());
        // The rider looks for the mail in another app and comes back: once the countdown ends, the code may be sent again.
        run.leftAndBack(activity);
        // Advances the main looper 21 seconds, past the end of the resend countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(pin.didNotReceiveCode.isShown());

        // Picks a code sure to differ from the real one: "54321" if the real code is "12345",
        // otherwise "12345".
        pin.pinView.setText(code.equals("12345") ? "54321" : "12345");
        AppRun.idle(700);
        assertTrue(!activity.isFinishing());
        // An empty string means the account has no verified e-mail yet.
        assertEquals("", run.server.account(PHONE, "verifiedEmails"));
        pin.pinView.setText(code);
        AppRun.idle(700);

        assertEquals("ada@example.com", run.server.account(PHONE, "verifiedEmails"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // The legal version check the main screen runs at each start: a rider who never accepted the
    // server's version for the area's country is asked (NONE); accepting records that version on the server; a newer
    // version on the server asks again (OUTDATED).
    @Test
    public void legalVersionCheckAsksUntilTheCurrentVersionIsAccepted() throws Exception {
        // The version string carries the country ("us") and the number ("2"). The rider's area
        // supplies the country "US".
        signedIn(Map.of("legalDocsVersion", "us:2"));
        // The check is made for the area's country, so an area must be chosen first.
        chooseArea();
        UserApi users = userApi();
        assertEquals(LegalDocsVersionState.NONE, new GetLegalDocsVersionUseCase(users).execute().blockingGet());

        new AcceptTermsUseCase(users).execute().blockingAwait();
        // Accepting stores exactly the server's current version string on the rider's record.
        assertEquals("us:2", run.server.userAttribute(PHONE, "legalDocsVersion"));
        assertEquals(LegalDocsVersionState.UP_TO_DATE, new GetLegalDocsVersionUseCase(users).execute().blockingGet());

        run.server.setServerAttribute("legalDocsVersion", "us:3");
        // The splash runs again, as on the next start, before the version check is made once more.
        run.launchAndFollow(new Intent(run.app, SplashActivity.class));
        assertEquals(LegalDocsVersionState.OUTDATED, new GetLegalDocsVersionUseCase(users).execute().blockingGet());
    }

    /** Makes the city the rider's area through the app's own use case, as the main screen's area choice does. */
    private void chooseArea() {
        // The same config object `signedIn` filled with the areas; the city added there is its
        // first entry.
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        new UpdateCurrentAreaGeofenceUseCase(userApi(), state)
                .execute(new UpdateCurrentAreaGeofenceUseCase.Params(state.getGeofences().get(0))).blockingAwait();
        // Re-initialises the geofence config after the new area is stored, so the welcome row
        // reads the chosen area.
        GeofenceConfig.instance.reInit();
    }

    private static UserApi userApi() {
        // Builds a new repository on each call over the app's shared API holder and a new top-up
        // store.
        return new UserRepositoryImpl(AccountServiceFactory.newInstance(AppContainer.AppConfig.getApiHolder()), TopUpStoreProvider.createStore());
    }
}
