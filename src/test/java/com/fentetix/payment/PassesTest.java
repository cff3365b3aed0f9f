/*
 * Drives the pass screens end to end under Robolectric at a 360×800 dp phone size. Each test
 * starts from a rider signed in to a city with one area and three passes on the test's rental
 * server. It opens PackagesActivity in a given mode, taps through its rows, dialogs and forms, and
 * checks both what the screens show and what the server then reports through run.userState().
 * Every payment uses one card id, and the server declines it until setCardPays is called, so the
 * same flow covers both a decline and a success. The helpers wait on the main looper, so tests
 * call them in the order the screens appear.
 */
package com.fentetix.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoDialog;
import app.ui.dialog.InfoImageBorderedDialog;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.codeverification.presentation.verify.CodeVerificationActivity;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.packages.PackagesActivity;
import com.fentetix.payment.presentation.packages.PackagesMode;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Passes browsed, bought, unlocked with an access code and a subscription cancelled, on the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PassesTest {

    /**
     * The card id every test adds; the add-card answer carries it and setCardPays names it, so the
     * two must stay equal or the server never charges the card the screen chose.
     */
    private static final String CARD = "src_card_4242";
    private PassRun run;
    /**
     * Kept from setup because the subscription test buys the monthly pass for this area directly
     * through PaymentRepository.
     */
    private int area;

    @Before
    public void riderInACityWithPasses() throws Exception {
        run = new PassRun().signIn("+15550002222");
        // The currency "$" is what makes the list read "$10", "$30" and "$0", and the
        // subscriptions page set here is the one the info button must open in the subscription
        // test.
        int city = run.server.addCity("Harbor City", "HC", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52",
                Map.of("timeZone", "America/Los_Angeles", "currency", "$", "subscriptionURL", "https://ride.example/subscriptions"));
        area = run.server.addArea(city, "Downtown", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45", Map.of());
        // The tests open row 0 for the day pass and row 2 for the campus pass, so they count on
        // the list keeping this order; a fourth pass would also break the wait for exactly three
        // rows.
        run.server.addPass(area, "day_pass", "Day pass", 10, 1, false, false);
        run.server.addPass(area, "monthly", "Monthly", 30, 30, true, false);
        run.server.addPass(area, "campus", "Campus pass", 0, 30, false, true);
        run.inCity(city);
        run.userState();
    }

    @After
    public void stop() throws Exception {
        // @After runs even when a test failed, so whatever run.stop releases is released after
        // every test.
        run.stop();
    }

    /** The passes list, as ChangePackageAction and the main screen open it (CHANGE mode). */
    private Activity passesList() throws Exception {
        // The extra's key must match what PackagesActivity reads; CHANGE is the browse-and-buy
        // mode, unlike the VIEW mode the subscription test uses.
        Activity list = run.show(new Intent(run.app, PackagesActivity.class).putExtra("KEY_PACKAGES_MODE", PackagesMode.CHANGE));
        RecyclerView rows = list.findViewById(R.id.packages);
        // Three rows, one per pass added in setup, mean the server's answer has been bound to the
        // list.
        PassRun.until(() -> rows.getChildCount() == 3);
        return list;
    }

    /** Taps the pass on this row of the list; its details open. */
    private static void openPass(Activity list, int row) throws Exception {
        RecyclerView rows = list.findViewById(R.id.packages);
        PassRun.tap(rows.getChildAt(row));
        // The pay button existing is the sign that the details have opened; it may still be
        // hidden, as in the e-mail domain test.
        PassRun.until(() -> list.findViewById(R.id.payButton) != null);
    }

    /** Answers for the add-card screen the pass screen opened, with a card. */
    private static void addCard(Activity screen) throws Exception {
        // The pass screen must already have started the add-card screen. It is answered as if the
        // rider had entered a card, and the 300 ms idle lets the screen take it in, which the card
        // row's "4242" later proves.
        ShadowActivity.IntentForResult started = PassRun.nextStarted(screen);
        assertEquals(AddPaymentMethodActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("KEY_PAYMENT_METHOD", new PaymentMethodDto(CARD, "card", "4242", "Visa", true)));
        PassRun.idle(300);
    }

    /** Taps the shown confirmation dialog's confirm button. */
    private static void confirm(Activity screen) throws Exception {
        // The dialog appears only after the tap's work runs, so it is awaited; its primary button
        // is the confirm action.
        PassRun.until(() -> PassRun.dialog(screen, ConfirmationDialog.class) != null);
        ConfirmationDialog dialog = PassRun.dialog(screen, ConfirmationDialog.class);
        PassRun.tap(dialog.requireView().findViewById(R.id.primaryButton));
    }

    // The map's passes banner (drawn as on a phone: its word shows and reads) opens the list, which shows
    // the passes the server offers in the rider's city, with their prices.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListShowsTheCitysPasses() throws Exception {
        Activity main = run.openMain();
        View banner = main.findViewById(R.id.mapPackagesBanner);
        // The screenshot is taken only once the banner is shown.
        PassRun.until(banner::isShown);
        Drawn.png(main.getWindow().getDecorView(), "passes_banner");
        // The banner's label is its first child; the cast fails if the layout puts another view
        // first.
        TextView word = (TextView) ((ViewGroup) banner).getChildAt(0);
        assertEquals(main.getString(R.string.packages_banner_text), word.getText().toString());
        Drawn.apart(word);
        Drawn.readable(main.getWindow().getDecorView(), word);
        PassRun.tap(banner);
        // The tap only records the started intent; the list is then run by hand with show.
        Intent next = run.nextStartedScreen();
        assertEquals(PackagesActivity.class.getName(), next.getComponent().getClassName());
        Activity list = run.show(next);
        RecyclerView rows = list.findViewById(R.id.packages);
        PassRun.until(() -> rows.getChildCount() == 3);

        List<String> shown = PassRun.texts(list.getWindow().getDecorView());
        // "Pay per ride" is shown alongside the three passes although no such pass was added, and
        // the empty-list text must not appear.
        assertTrue(shown.toString(), shown.containsAll(List.of("Day pass", "$10", "Monthly", "$30", "Campus pass", "$0", "Pay per ride")));
        assertFalse(shown.contains(list.getString(R.string.noPackages)));
    }

    // A pass is bought with a card the rider adds (Stripe has none to offer here: buying with no card opens
    // the add-card screen); the card the server declines buys nothing, one it charges does.
    @Test
    public void aPassIsBoughtWithTheChosenCardOnceTheCardPays() throws Exception {
        Activity list = passesList();
        openPass(list, 0);
        // The details are shown, not held back at alpha 0 by their postponed enter transition.
        for (View v = list.findViewById(R.id.payButton); v.getParent() instanceof View; v = (View) v.getParent()) {
            assertEquals(1f, v.getAlpha(), 0f);
        }
        // Before a card is known the card row is gone; after addCard it carries the card's digits.
        assertEquals(View.GONE, list.findViewById(R.id.deliveryRow).getVisibility());
        assertEquals("Buy for $10", ((TextView) list.findViewById(R.id.payButton)).getText().toString());
        // With no card yet, the confirmed purchase leads to the add-card screen rather than to a
        // charge.
        PassRun.tap(list.findViewById(R.id.payButton));
        confirm(list);
        addCard(list);
        TextView cardRow = list.findViewById(R.id.deliveryRow).findViewById(R.id.sectionText);
        assertTrue(cardRow.getText().toString(), cardRow.getText().toString().contains("4242"));

        PassRun.tap(list.findViewById(R.id.payButton));
        // The confirmation names the pass by its id, day_pass, not by its title.
        assertTrue(PassRun.texts(PassRun.dialog(list, ConfirmationDialog.class).requireView()).contains("Buy day_pass for $10?"));
        confirm(list);
        // The server has not been told this card pays, so it declines. The condition is asserted
        // again so that a wait that runs out fails here, and no active package is recorded.
        PassRun.until(() -> ShadowToast.showedToast("Your card was declined"));
        assertTrue(ShadowToast.showedToast("Your card was declined"));
        assertNull(run.userState().getActivePackage());

        // From here the server charges CARD, so the same three taps now succeed.
        run.server.setCardPays(CARD, true);
        PassRun.tap(list.findViewById(R.id.payButton));
        confirm(list);
        PassRun.until(() -> PassRun.dialog(list, InfoDialog.class) != null);
        InfoDialog activated = PassRun.dialog(list, InfoDialog.class);
        // The success text is the template filled with the pass id.
        assertTrue(PassRun.texts(activated.requireView()).toString(), PassRun.texts(activated.requireView()).contains(list.getString(R.string.you_successfully_activated_tmpl, "day_pass")));
        assertEquals("Day pass", run.userState().getActivePackage().getTitle());

        // The success dialog's action ends the screen with RESULT_OK for its caller.
        PassRun.tap(activated.requireView().findViewById(R.id.actionButton));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    // A pass for one e-mail domain: an address outside it can't be sent; one inside it gets a code mailed
    // and the code screen opens for it.
    @Test
    public void aPassForADomainAsksForAVerifiedAddressThere() throws Exception {
        // Restricts the day pass to this domain before the list loads, so its details show the
        // e-mail form in place of a pay button.
        run.server.setPassEmailDomains("day_pass", "campus.edu");
        Activity list = passesList();
        openPass(list, 0);
        // The e-mail form is the view with id taxRow; its label shows the required domain with a
        // leading @.
        View emailForm = list.findViewById(R.id.taxRow);
        assertEquals(View.VISIBLE, emailForm.getVisibility());
        assertEquals("@campus.edu", ((TextView) emailForm.findViewById(R.id.input_fab_label_text)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.payButton).getVisibility());

        TextView email = emailForm.findViewById(R.id.input_fab_input_field);
        View send = emailForm.findViewById(R.id.input_fab_fab);
        assertNotNull(((android.widget.ImageView) send).getDrawable());
        assertEquals("Send a code to this e-mail", send.getContentDescription().toString());
        // An address outside the domain leaves send disabled; one inside it enables it.
        email.setText("ada@example.com");
        assertFalse(send.isEnabled());
        email.setText("ada@campus.edu");
        assertTrue(send.isEnabled());
        PassRun.tap(send);

        // The code screen gets the address as its verification target, and by then the server
        // holds a code for that address.
        ShadowActivity.IntentForResult codeScreen = PassRun.nextStarted(list);
        assertEquals(CodeVerificationActivity.class.getName(), codeScreen.intent.getComponent().getClassName());
        assertEquals("ada@campus.edu", codeScreen.intent.getStringExtra("KEY_VERIFICATION_TARGET"));
        assertNotNull(run.server.emailCode("ada@campus.edu"));
    }

    // An access-code pass is unlocked with the code the server issued for it; drawn as on a phone, the
    // code's field and its send button (with its icon) are apart.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPassIsUnlockedWithItsAccessCode() throws Exception {
        // Registers the code the server will accept for the campus pass before the list is
        // fetched.
        run.server.registerPassUnlockCode("campus", "CAMPUS-42");
        Activity list = passesList();
        openPass(list, 2);
        // The code form is the view with id checkoutSummary in the campus pass's details.
        View codeForm = list.findViewById(R.id.checkoutSummary);
        assertEquals(View.VISIBLE, codeForm.getVisibility());

        TextView code = codeForm.findViewById(R.id.input_form_input_field);
        // Padded with spaces: the unlock still succeeds, so the surrounding spaces don't count
        // against the code.
        code.setText(" CAMPUS-42 ");
        Drawn.png(list.getWindow().getDecorView(), "pass_code");
        android.widget.ImageView send = codeForm.findViewById(R.id.input_form_fab);
        assertNotNull(send.getDrawable());
        assertEquals("Unlock the pass with this code", send.getContentDescription().toString());
        Drawn.apart(code, send);
        PassRun.tap(codeForm.findViewById(R.id.input_form_fab));

        PassRun.until(() -> PassRun.dialog(list, InfoImageBorderedDialog.class) != null);
        List<String> shown = PassRun.texts(PassRun.dialog(list, InfoImageBorderedDialog.class).requireView());
        // The unlock dialog names the pass by its id, and the server then reports the campus pass
        // as active.
        assertTrue(shown.toString(), shown.contains("campus"));
        assertEquals("Campus pass", run.userState().getActivePackage().getTitle());
    }

    // The rider's subscription is shown with its next charge and cancelled; "change plan" leads to the list,
    // whose info button opens the city's subscriptions page.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSubscriptionIsCancelledAndItsPagesOpen() throws Exception {
        // The card must pay before the direct purchase, or there would be no subscription to view.
        run.server.setCardPays(CARD, true);
        // Buys the monthly pass for the setup's area straight through the app's repository,
        // without the screens; blockingGet waits for the server's answer, and the userState read
        // that follows picks the subscription up.
        new app.data.bolt.PaymentRepository(app.session.AppContainer.AppConfig.getApiHolder(), app.session.AppContainer.AppConfig.getAppConfig())
                .purchasePackage("monthly", area, null, CARD).blockingGet();
        run.userState();

        // VIEW mode shows the rider's own pass rather than the list; the wait is for its id,
        // monthly, to be drawn.
        Activity mine = run.show(new Intent(run.app, PackagesActivity.class).putExtra("KEY_PACKAGES_MODE", PackagesMode.VIEW));
        PassRun.until(() -> PassRun.texts(mine.getWindow().getDecorView()).contains("monthly"));
        List<String> shown = PassRun.texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of(mine.getString(R.string.your_package), "monthly", "$30")));
        // shippingRow holds the next charge of the renewing subscription.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.shippingRow).getVisibility());
        // Issue 20: drawn as on a phone, the next charge's title, text and date are apart and readable.
        View nextCharge = mine.findViewById(R.id.shippingRow);
        Drawn.png(mine.getWindow().getDecorView(), "pass");
        Drawn.apart(nextCharge.findViewById(R.id.sectionTitle), nextCharge.findViewById(R.id.sectionText), nextCharge.findViewById(R.id.valueText));
        assertEquals("Cancel subscription", ((TextView) mine.findViewById(R.id.payButton)).getText().toString());

        // The pay button now cancels; once confirmed, the server stops the renewal and drops the
        // next charge.
        PassRun.tap(mine.findViewById(R.id.payButton));
        assertTrue(PassRun.texts(PassRun.dialog(mine, ConfirmationDialog.class).requireView()).contains(mine.getString(R.string.cancel_subscription_message)));
        confirm(mine);
        PassRun.until(() -> PassRun.dialog(mine, InfoDialog.class) != null);
        assertTrue(PassRun.texts(PassRun.dialog(mine, InfoDialog.class).requireView()).contains(mine.getString(R.string.you_successfully_canceled_subscription)));
        UserState2 after = run.userState();
        assertFalse(after.getActivePackage().isRenewal());
        assertNull(after.getActivePackage().getNextCharge());

        // applyButton is the change-plan action; it brings in the list, whose packagesInfo button
        // opens the subscriptions page set for the city.
        PassRun.tap(mine.findViewById(R.id.applyButton));
        PassRun.until(() -> mine.findViewById(R.id.packagesInfo) != null);
        PassRun.tap(mine.findViewById(R.id.packagesInfo));
        ShadowActivity.IntentForResult page = PassRun.nextStarted(mine);
        // The page opens in LegalActivity, named by string, with the city's subscriptionURL as its
        // KEY_URL extra.
        assertEquals("com.fentetix.settings.legal.LegalActivity", page.intent.getComponent().getClassName());
        assertEquals("https://ride.example/subscriptions", page.intent.getStringExtra("KEY_URL"));
    }

    // Rules of the access code: a blank one can't be sent, a wrong one unlocks nothing.
    @Test
    public void aBlankOrWrongCodeUnlocksNothing() throws Exception {
        run.server.registerPassUnlockCode("campus", "CAMPUS-42");
        Activity list = passesList();
        openPass(list, 2);
        View codeForm = list.findViewById(R.id.checkoutSummary);
        TextView code = codeForm.findViewById(R.id.input_form_input_field);
        View send = codeForm.findViewById(R.id.input_form_fab);

        // A code of only spaces counts as blank and keeps send disabled.
        code.setText("   ");
        assertFalse(send.isEnabled());
        code.setText("NOPE-1");
        assertTrue(send.isEnabled());
        // A non-blank wrong code is sent and rejected: a toast shows, no unlock dialog appears and
        // no pass becomes active.
        PassRun.tap(send);
        PassRun.until(() -> ShadowToast.showedToast("This code is not valid"));
        assertTrue(ShadowToast.showedToast("This code is not valid"));
        assertNull(PassRun.dialog(list, InfoImageBorderedDialog.class));
        assertNull(run.userState().getActivePackage());
    }
}
