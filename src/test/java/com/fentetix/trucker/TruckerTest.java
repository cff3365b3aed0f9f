/*
 * Drives the rider app's trucker screens under Robolectric through the Rider harness, one scenario
 * per test. Each test starts a run and may first prime its server with registered trucker codes or
 * with charge actions sent through BoltApi. It then shows an activity from an Intent, clicks views
 * found through their view bindings, and waits with Rider.idle for the app's work to finish. A
 * started screen is only recorded as an Intent, so the test reads it with nextStarted, shows it
 * itself and hands results back with receiveResult. Results are read from FeatureFlags, the app
 * config, toasts, the fragment a screen holds, and the server's record.
 */
package com.fentetix.trucker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionRowBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.ConstraintFormBinding;
import app.platform.trucker.databinding.FragmentAddScooterToCategoryBinding;
import app.session.AppContainer;
import app.ui.binding7.ButtonBarBinding;
import app.ui.binding7.FormLayoutBinding;
import app.ui.binding7.FullListBinding;
import app.ui.binding7.SpinnerBinding;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.EnterValueDialog;
import app.ui.dialog.InfoDialog;
import app.intercom.FeatureFlags;
import app.vehicle.state.DamageLevel;
import bolt.api.BoltApi;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.presentation.main.MainRun;
import com.fentetix.bolt.presentation.main.trucker.map.TruckerMapFragment;
import com.fentetix.settings.SettingsActivity;
import com.fentetix.trucker.presentation.TruckerActivity;
import com.fentetix.trucker.presentation.category.AddScooterToCategoryActivity;
import com.fentetix.trucker.presentation.category.AddScooterToCategoryFragment;
import com.fentetix.trucker.presentation.category.CategorySuccessFragment;
import com.fentetix.trucker.presentation.history.BoosterHistoryActivity;
import com.fentetix.trucker.presentation.settings.TruckerSettingsActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Trucker (booster) mode off the map: becoming a trucker, categories, earnings history, trucker settings. */
@RunWith(RobolectricTestRunner.class)
public class TruckerTest {

    /**
     * Set at the start of every test so that stop() can end the run even when a later assertion
     * fails.
     */
    private Rider run;

    @After
    public void stop() throws Exception {
        // Stays null when new Rider().start() throws, because the assignment never happens; the
        // check keeps that failure from turning into a second exception in teardown.
        if (run != null) {
            run.stop();
        }
    }

    // From the rider's main screen (drawer, "become trucker") the trucker screen; a registered code turns the
    // account trucker, and the main screen shows the trucker map. Drawn as on a phone, the code field and the apply
    // button say what they are for, and the toolbar's title reads.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRegisteredCodeTurnsTheRiderIntoATrucker() throws Exception {
        run = new Rider().start();
        // The code has to be registered before apply is clicked, because the app asks the server
        // about the code only at that moment.
        run.server.registerTruckerCode("TRUCK-7", true, false);
        MainActivity main = run.openMain();
        main.openLeftDrawer();
        // Gives the drawer time to open before the item inside it is clicked.
        Rider.idle(500);
        main.findViewById(com.fentetix.bolt.R.id.becomeTrucker).performClick();
        // Robolectric records the started activity instead of launching it, so the test takes the
        // Intent and launches the screen itself with run.show.
        Intent started = run.nextStarted();
        assertEquals(TruckerActivity.class.getName(), started.getComponent().getClassName());

        TruckerActivity screen = (TruckerActivity) run.show(started);
        FormLayoutBinding form = TruckerActivity.getBinding(screen);
        // The form comes prefilled with the run's account name, which shows that the screen loaded
        // the rider's profile before a code was typed.
        assertEquals("Ada Rider", form.name.getText().toString());
        Drawn.png(screen.getWindow().getDecorView(), "trucker_form");
        assertEquals("Trucker code", String.valueOf(form.referralCode.getHint()));
        assertEquals("Apply code", form.apply.getText().toString());
        ArrayList<View> title = new ArrayList<>();
        // findViewsWithText matches case-insensitively on text that contains "Trucker"; if no
        // toolbar view matches, title.get(0) throws and the test fails on a missing title.
        form.toolbar.findViewsWithText(title, "Trucker", View.FIND_VIEWS_WITH_TEXT);
        Drawn.readable(screen.getWindow().getDecorView(), (TextView) title.get(0));
        form.referralCode.setText("TRUCK-7");
        form.apply.performClick();
        // Waits out the server round trip that follows apply.
        Rider.idle(1500);

        // FeatureFlags.INSTANCE is process-wide, so this reads the flag that the apply flow itself
        // set.
        assertTrue(FeatureFlags.INSTANCE.isTruckerModeEnabled());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The trucker-on dialog on its own card: its button, title and text apart and readable.
        View done = Rider.dialog(screen.getSupportFragmentManager(), InfoDialog.class).getDialog().getWindow().getDecorView();
        Drawn.png(done, "trucker_on");
        Drawn.apart(done.findViewById(com.fentetix.bolt.R.id.actionButton), done.findViewById(com.fentetix.bolt.R.id.headerText),
                done.findViewById(com.fentetix.bolt.R.id.messageText));
        Drawn.readable(done, done.findViewById(com.fentetix.bolt.R.id.headerText));
        Drawn.readable(done, done.findViewById(com.fentetix.bolt.R.id.messageText));
        // Nothing routes the finished screen's result back automatically, so the main activity is
        // handed the trucker screen's result code and Intent as if that screen had closed. Only
        // then does it swap its fragment container to the trucker map.
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Rider.idle(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.fentetix.bolt.R.id.fragmentContainer) instanceof TruckerMapFragment);
    }

    // An empty code is stopped on the form (no request); a code the server never registered is refused
    // with the server's message, and the rider stays a rider.
    @Test
    public void theTruckerFormWantsACodeAndTheServerRefusesAnUnknownOne() throws Exception {
        run = new Rider().start();

        TruckerActivity screen = (TruckerActivity) run.show(new Intent(run.app, TruckerActivity.class));
        FormLayoutBinding form = TruckerActivity.getBinding(screen);
        // Apply with an empty field must stop at validation: a field error appears and no toast
        // does.
        form.apply.performClick();
        Rider.idle(300);
        assertEquals(screen.getString(com.fentetix.bolt.R.string.error_referral_code_required), String.valueOf(form.referralCode.getError()));
        // A null latest toast means nothing was reported from a request, which backs the claim
        // that an empty code sends none.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        form.referralCode.setText("NOT-A-CODE");
        Rider.idle(600);
        form.apply.performClick();
        Rider.idle(1500);
        // Typing a code clears the earlier validation error, so a null error here shows the
        // refusal came from the server and not from the form.
        assertEquals(null, form.referralCode.getError());
        assertEquals("This trucker code is not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(FeatureFlags.INSTANCE.isTruckerModeEnabled());
        // Unlike the success path, the screen does not finish on a refusal.
        assertFalse(screen.isFinishing());
    }

    // A scan action on a vehicle the server doesn't know (categorizing code 999999): the server's refusal is shown
    // and the form stays, with no success screen.
    @Test
    public void aCategoryForAnUnknownVehicleIsRefused() throws Exception {
        run = new Rider().start().trucker(true);

        // The vehicle code reaches the category screen through the KEY_QR_CODE extra, as a scan
        // would pass it.
        AppCompatActivity screen = (AppCompatActivity) run.show(new Intent(run.app, AddScooterToCategoryActivity.class).putExtra("KEY_QR_CODE", "999999"));
        // Assumes the activity holds the form fragment first in its fragment list, and binds the
        // form to that fragment's view.
        FragmentAddScooterToCategoryBinding form = FragmentAddScooterToCategoryBinding.bind(
                screen.getSupportFragmentManager().getFragments().get(0).requireView());
        // Picks a category by its DamageLevel ordinal, which relies on the list showing categories
        // in enum order. Reordering either the list or the enum makes this click a different
        // category.
        form.categories.getChildAt(DamageLevel.BROKEN.ordinal()).performClick();
        Rider.idle(200);
        form.btnSave.performClick();
        Rider.idle(1500);

        assertEquals("No vehicle with code 999999", ShadowToast.getTextOfLatestToast());
        // The same form fragment is still first, so no success screen replaced it.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof AddScooterToCategoryFragment);
    }

    // A scanned vehicle put in a damage category with a note; the server keeps both and the success screen shows.
    // Drawn as on a phone, the save button and the success screen's two buttons show their words, apart.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVehicleIsPutInADamageCategory() throws Exception {
        run = new Rider().start().trucker(true);

        AppCompatActivity screen = (AppCompatActivity) run.show(new Intent(run.app, AddScooterToCategoryActivity.class).putExtra("KEY_QR_CODE", "100002"));
        FragmentAddScooterToCategoryBinding form = FragmentAddScooterToCategoryBinding.bind(
                screen.getSupportFragmentManager().getFragments().get(0).requireView());
        assertEquals("100002", form.qrCodeTextView.getText().toString());
        // The list has its title until a category is picked; then the empty note field says what it is for.
        Drawn.apart(form.selectCategoryTitle, form.categories);
        form.categories.getChildAt(DamageLevel.LOST.ordinal()).performClick();
        Rider.idle(200);
        // The note field only matters once a category is picked, so its hint is checked after the
        // click.
        assertTrue("the note field says nothing", form.note.getHint() != null && form.note.getHint().length() > 0);
        form.note.setText("left at the pier");
        Drawn.png(screen.getWindow().getDecorView(), "trucker_category");
        assertEquals("Save", form.btnSave.getText().toString());
        form.btnSave.performClick();
        Rider.idle(1500);

        // The server's pipe-separated record for vehicle 100002 must hold both the picked category
        // and the typed note.
        assertEquals("LOST|left at the pier|LOST", run.server.truckerView("100002"));
        // The success screen replaces the form as the activity's first fragment.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof CategorySuccessFragment);
        ButtonBarBinding done = ButtonBarBinding.bind(screen.getSupportFragmentManager().getFragments().get(0).requireView());
        Drawn.png(screen.getWindow().getDecorView(), "trucker_category_done");
        Drawn.apart(done.close, done.scanAnother);
        // Comparing lists checks both the words and which button carries each.
        assertEquals(List.of("Close", "Scan another vehicle"), List.of(done.close.getText().toString(), done.scanAnother.getText().toString()));
    }

    // The earnings history, from the trucker's drawer, lists the day of a pick-up and deploy with its payout.
    @Test
    public void theBoosterHistoryShowsTheDaysEarnings() throws Exception {
        run = new Rider().start().trucker(false);
        // The two charge actions go straight through the app's API, not through the UI, so the
        // history has data before the main screen opens.
        BoltApi api = AppContainer.AppConfig.getApiHolder().getBoltApi();
        // blockingFirst waits for each call's first answer, so the pick-up is recorded before the
        // deploy is sent.
        api.chargeBike("100003", "PICK_UP").blockingFirst();
        api.chargeBike("100003", "DEPLOY").blockingFirst();

        MainActivity main = run.openMain();
        MainRun.tapDrawerItem(main, main.getString(com.fentetix.bolt.R.string.menuItemBoosterHistory));
        Intent started = run.nextStarted();
        assertEquals(BoosterHistoryActivity.class.getName(), started.getComponent().getClassName());

        AppCompatActivity screen = (AppCompatActivity) run.show(started);
        List<String> shown = Rider.texts(screen.getWindow().getDecorView());
        // The history's day label is the ISO form of today's date, for example 2024-03-01.
        String today = LocalDate.now().toString();
        assertTrue(shown.toString(), shown.contains(today));
        // The payout is the second text after the date in the screen's text order. If the date
        // sits at index i, index i + 2 must read $5.00, so any change to the row layout moves this
        // index.
        assertEquals("$5.00", shown.get(shown.indexOf(today) + 2));

        RecyclerView days = FullListBinding.bind(screen.getSupportFragmentManager().getFragments().get(0).requireView()).recyclerView;
        // Clicking the first day row opens that day's details in the same activity's first
        // fragment.
        days.getChildAt(0).performClick();
        Rider.idle(300);
        List<String> details = Rider.texts(screen.getSupportFragmentManager().getFragments().get(0).requireView());
        // Vehicle 100003 must appear twice in the details, once for each of the two charge actions
        // sent above.
        assertEquals(details.toString(), 2, java.util.Collections.frequency(details, "100003"));
    }

    // Trucker settings, reached from the profile screen: a GM code turns GM mode on and the change goes back
    // through the profile screen; a no-action days pick is kept; GM mode is turned off again.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void truckerSettingsTurnGmModeOnAndOffAndKeepTheNoActionDays() throws Exception {
        run = new Rider().start().trucker(false);
        run.server.registerTruckerCode("GM-42", true, true);

        Activity profile = run.show(new Intent(run.app, SettingsActivity.class));
        // The trucker settings screen is reached from the profile screen's truckSettings view, and
        // that path is checked through the recorded Intent.
        profile.findViewById(com.fentetix.bolt.R.id.truckSettings).performClick();
        Intent next = run.nextStarted();
        assertEquals(TruckerSettingsActivity.class.getName(), next.getComponent().getClassName());

        AppCompatActivity screen = (AppCompatActivity) run.show(next);
        SpinnerBinding form = SpinnerBinding.bind(screen.getSupportFragmentManager().getFragments().get(0).requireView());
        // Spinner positions count from zero, so position 6 is the seventh entry, and it must store
        // 7 days in the app config.
        form.spinner.setSelection(6);
        Rider.idle(200);
        assertEquals(7, AppContainer.AppConfig.getAppConfig().getNoActionDays());

        // While GM mode is off, clicking the label asks for a code with an EnterValueDialog.
        form.labelView.performClick();
        Rider.idle(200);
        EnterValueDialog enter = Rider.dialog(screen.getSupportFragmentManager(), EnterValueDialog.class);
        ConstraintFormBinding codeForm = ConstraintFormBinding.bind(enter.requireView());
        // Drawn as on a phone, the code dialog's title, field and buttons are apart and the title reads.
        View codeCard = enter.getDialog().getWindow().getDecorView();
        Drawn.png(codeCard, "trucker_gm_code");
        Drawn.apart(codeForm.dialogText, codeForm.dialogValue, codeForm.dialogCancel, codeForm.dialogEnterValue);
        Drawn.readable(codeCard, codeForm.dialogText);
        codeForm.dialogValue.setText("GM-42");
        codeForm.dialogEnterValue.performClick();
        // Waits for the server to check the GM code.
        Rider.idle(1500);

        assertTrue(FeatureFlags.INSTANCE.isGmModeEnabled());
        InfoDialog done = Rider.dialog(screen.getSupportFragmentManager(), InfoDialog.class);
        // Only the first three texts, in view order, are checked: the title, the message and the
        // button.
        assertEquals(List.of("GM mode", "GM mode enabled", "OK"), Rider.texts(done.requireView()).subList(0, 3));
        ActionRowBinding.bind(done.requireView()).dialogBtn.performClick();
        Rider.idle(200);
        // Confirming the info dialog finishes the settings screen.
        assertTrue(screen.isFinishing());
        // the profile screen hands the change on to the main screen
        shadowOf(profile).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(profile.isFinishing());
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("KEY_TRUCKER_SETTINGS_CHANGED", false));
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("KEY_GM_MODE_CHANGED", false));

        // GM mode off again: the app asks the server for the rider's own profile (its "nothingToLose" code)
        screen = (AppCompatActivity) run.show(new Intent(run.app, TruckerSettingsActivity.class));
        // With GM mode on, the same label click opens a ConfirmationDialog instead of asking for a
        // code.
        SpinnerBinding.bind(screen.getSupportFragmentManager().getFragments().get(0).requireView()).labelView.performClick();
        Rider.idle(200);
        ButtonPairBinding.bind(Rider.dialog(screen.getSupportFragmentManager(), ConfirmationDialog.class).requireView()).dialogConfirm.performClick();
        Rider.idle(1500);
        assertFalse(FeatureFlags.INSTANCE.isGmModeEnabled());
        // Turning GM mode off leaves trucker mode on.
        assertTrue(FeatureFlags.INSTANCE.isTruckerModeEnabled());
    }
}
