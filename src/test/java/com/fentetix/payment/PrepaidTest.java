/*
 * Drives PrepaidActivity under Robolectric at phone size against the test's rental server, for a
 * rider in a city with prepaid enabled, three top-up amounts in cents and a bonus percentage per
 * amount. Each test opens the screen through prepaid(), which waits for the amounts and for the
 * card-loading error. It then taps amounts, toggles and buttons, and checks both the labels and
 * the balances that run.userState() reads back. Cards reach the screen only through addCard's
 * answer to the add-card screen, and the server declines CARD until setCardPays is called, so each
 * test decides which path a payment takes.
 */
package com.fentetix.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.data.bolt.ProfileService;
import app.data.cache.CouponCacheFactory;
import app.data.repository.BucksRepository;
import app.session.AppContainer;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoDialog;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.prepaid.PrepaidActivity;
import com.fentetix.promocode.presentation.BucksActivity;

import java.time.Duration;
import java.util.ArrayList;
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

/** The prepaid balance topped up, auto-reload turned on and off, ride bucks refreshed, on the app's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PrepaidTest {

    /**
     * The card id the add-card answer carries; setCardPays must name the same id for the server to
     * charge it.
     */
    private static final String CARD = "src_card_4242";
    private PassRun run;

    @Before
    public void riderInAPrepaidCity() throws Exception {
        run = new PassRun().signIn("+15550003333");
        // Amounts are in cents and pair by position with the bonus percentages. 1000, 2000 and
        // 3000 read as $10, $20 and $30, and the 10 paired with the third gives the "+10% bonus"
        // label, so a $30 top-up earns 3000 × 10% = 300 in ride bucks.
        int city = run.server.addCity("Harbor City", "HC", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52",
                Map.of("timeZone", "America/Los_Angeles", "currency", "$", "isPrepaidEnabled", "true",
                        "topupAmounts", "1000,2000,3000", "topupBonusPercentages", "0,5,10"));
        run.inCity(city);
        run.userState();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** The prepaid screen with the extras OpenPrepaidAction puts (the default mode, from a fragment). */
    private Activity prepaid() throws Exception {
        // These extras mirror what OpenPrepaidAction puts; their keys must match what
        // PrepaidActivity reads.
        Activity screen = run.show(new Intent(run.app, PrepaidActivity.class)
                .putExtra("KEY_PREPAID_MODE", PrepaidActivity.PrepaidMode.DEFAULT).putExtra("KEY_IS_CLIPPER_CARD", true));
        // "$30" showing means the city's amounts have been bound to the three buttons.
        PassRun.until(() -> PassRun.texts(screen.getWindow().getDecorView()).contains("$30"));
        // The saved cards come from Stripe, which can't be reached here: the screen says so and the rider adds a card.
        PassRun.until(() -> ShadowToast.showedToast(screen.getString(R.string.payment_error)));
        return screen;
    }

    /** Taps "add payment method" and answers for the add-card screen with a card. */
    private static void addCard(Activity screen) throws Exception {
        // totalDivider is the add-payment-method row; the tap must start the add-card screen,
        // which is then answered with CARD as if the rider had entered it.
        PassRun.tap(screen.findViewById(R.id.totalDivider));
        ShadowActivity.IntentForResult started = PassRun.nextStarted(screen);
        assertEquals(AddPaymentMethodActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("KEY_PAYMENT_METHOD", new PaymentMethodDto(CARD, "card", "4242", "Visa", true)));
        PassRun.idle(300);
    }

    /** A frame drawn, as a phone draws one, then 300 ms: the buttons' background fades and scaling (250 ms) are done. */
    private static void settle(Activity screen) throws Exception {
        // The frame is drawn first, and only then is the main looper's clock moved on 300 ms, past
        // the 250 ms the fades and scaling take, so later checks see the final look.
        Drawn.png(screen.getWindow().getDecorView(), "prepaid_frame");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String text(Activity screen, int id) {
        // Throws if the view is missing or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // The rider picks an amount and a card and tops up; the server charges the card and credits the balance
    // (and the city's bonus in ride bucks), and the screen shows the new balance.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBalanceIsToppedUpWithTheChosenAmountAndCard() throws Exception {
        Activity screen = prepaid();
        assertTrue(PassRun.texts(screen.getWindow().getDecorView()).containsAll(List.of("$10", "$20", "$30", "+10% bonus")));
        // The balance starts at 0.00, shown without the currency sign.
        assertEquals("0.00", text(screen, R.id.fiatAmount));
        // Issue 20: drawn as on a phone, each amount and the labels over and under it are apart and readable once the
        // picked amount's background has faded in (in 250 ms from the first frame); the picked amount ($20, the
        // rider's auto-reload amount) is on another background than the others.
        settle(screen);
        Drawn.png(screen.getWindow().getDecorView(), "prepaid");
        // Collects every shown header, amount and footer of the three buttons and skips hidden
        // ones; more than three means at least one label besides the amounts is shown.
        List<View> amounts = new ArrayList<>();
        for (int button : new int[] {R.id.firstTopUpButton, R.id.secondTopUpButton, R.id.thirdTopUpButton}) {
            for (int part : new int[] {R.id.topUpHeader, R.id.topUpAmount, R.id.topUpFooter}) {
                View view = screen.findViewById(button).findViewById(part);
                if (view.isShown()) {
                    amounts.add(view);
                }
            }
        }
        assertTrue(amounts.size() > 3);
        Drawn.apart(amounts.toArray(new View[0]));
        for (View amount : amounts) {
            Drawn.readable(screen.getWindow().getDecorView(), (TextView) amount);
        }
        // The values Drawn.readable gives for the picked amount and for an unpicked one differ,
        // which is how the picked button's other background is detected.
        assertNotEquals(Drawn.readable(screen.getWindow().getDecorView(), screen.findViewById(R.id.secondTopUpButton).findViewById(R.id.topUpAmount)),
                Drawn.readable(screen.getWindow().getDecorView(), screen.findViewById(R.id.firstTopUpButton).findViewById(R.id.topUpAmount)));
        // coinCaption shows before the first top-up and is gone after it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coinCaption).getVisibility());

        // The first amount picked, then the third: the amounts still read as each button changes its look.
        PassRun.tap(screen.findViewById(R.id.firstTopUpButton));
        // Picking an amount saves it on the server as the auto-reload amount, so the wait watches
        // the rider's state: 1000 after the first button, 3000 after the third.
        PassRun.until(() -> run.userState().getPrepaidAutoRefillAmount() == 1000);
        PassRun.tap(screen.findViewById(R.id.thirdTopUpButton));
        PassRun.until(() -> run.userState().getPrepaidAutoRefillAmount() == 3000);
        assertEquals(3000, run.userState().getPrepaidAutoRefillAmount());
        settle(screen);
        Drawn.png(screen.getWindow().getDecorView(), "prepaid_picked");
        for (View amount : amounts) {
            Drawn.readable(screen.getWindow().getDecorView(), (TextView) amount);
        }
        addCard(screen);
        // insuranceLabel is the card row; it shows the card's last digits once the answer is in.
        assertTrue(text(screen, R.id.insuranceLabel), text(screen, R.id.insuranceLabel).contains("4242"));
        // Only now does the server charge CARD, so the top-up below succeeds.
        run.server.setCardPays(CARD, true);
        PassRun.tap(screen.findViewById(R.id.triggerButton));

        PassRun.until(() -> PassRun.dialog(screen, InfoDialog.class) != null);
        // 3000 cents read as $30.00 in the dialog and as 30.00 in the balance.
        assertTrue(PassRun.texts(PassRun.dialog(screen, InfoDialog.class).requireView()).contains("$30.00 was added to your balance."));
        assertEquals("30.00", text(screen, R.id.fiatAmount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.infoOverview).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.coinCaption).getVisibility());
        UserState2 state = run.userState();
        // The server credits 3000 to the prepaid balance and 300, ten percent, to ride bucks.
        assertEquals(3000, state.getPrepaidBalance());
        assertEquals(300, state.getBoltBucksBalance());
    }

    // Auto-reload is turned on (after the rider confirms, with the selected amount) and off again.
    @Test
    public void autoReloadIsTurnedOnAndOff() throws Exception {
        run.server.setCardPays(CARD, true);
        // Unlike the no-card rules test, this one first runs fetchPackage with CARD, which now
        // pays, and reads the rider's state before the screen opens; after that, auto-reload can
        // be turned on.
        run.users().fetchPackage(1000, false, CARD).blockingGet();
        run.userState();
        Activity screen = prepaid();
        // fiatLabel tells whether auto-reload is on; fiatDivider is its toggle.
        assertEquals(screen.getString(R.string.AUTO_RELOAD_OFF_INFO), text(screen, R.id.fiatLabel));

        PassRun.tap(screen.findViewById(R.id.fiatDivider));
        PassRun.until(() -> PassRun.dialog(screen, ConfirmationDialog.class) != null);
        assertTrue(PassRun.texts(PassRun.dialog(screen, ConfirmationDialog.class).requireView())
                .contains("When your balance falls below $1.00, your card is charged the amount you picked to reload it."));
        // Turning it on needs the rider's confirmation, and the amount saved comes back as 2000.
        PassRun.tap(PassRun.dialog(screen, ConfirmationDialog.class).requireView().findViewById(R.id.primaryButton));
        PassRun.until(() -> run.userState().isPrepaidAutoRefillEnabled());
        UserState2 on = run.userState();
        assertTrue(on.isPrepaidAutoRefillEnabled());
        assertEquals(2000, on.getPrepaidAutoRefillAmount());
        assertEquals(screen.getString(R.string.AUTO_RELOAD_ON_INFO), text(screen, R.id.fiatLabel));

        // Turning it off takes no confirmation: the same tap switches it off, and an info dialog
        // says so.
        PassRun.tap(screen.findViewById(R.id.fiatDivider));
        PassRun.until(() -> !run.userState().isPrepaidAutoRefillEnabled());
        assertFalse(run.userState().isPrepaidAutoRefillEnabled());
        assertTrue(PassRun.texts(PassRun.dialog(screen, InfoDialog.class).requireView())
                .contains("Auto-reload is off. Your rides will be charged to your default payment method."));
        assertEquals(screen.getString(R.string.AUTO_RELOAD_OFF_INFO), text(screen, R.id.fiatLabel));
    }

    // Back from the bucks screen, where the rider redeemed a code, the prepaid screen shows the new bucks.
    @Test
    public void rideBucksAreRefreshedAfterTheBucksScreen() throws Exception {
        Activity screen = prepaid();
        assertEquals("$0.00 in ride bucks", text(screen, R.id.infoText));

        // coinDivider opens the bucks screen. That screen is not run, so the code is redeemed
        // below through the app's BucksRepository, and the screen is then answered with RESULT_OK
        // and no data.
        PassRun.tap(screen.findViewById(R.id.coinDivider));
        ShadowActivity.IntentForResult bucks = PassRun.nextStarted(screen);
        assertEquals(BucksActivity.class.getName(), bucks.intent.getComponent().getClassName());
        // A promo code worth 500 is registered before it is redeemed.
        run.server.registerPromoCode("SPRING5", 500, 0);
        new BucksRepository(new ProfileService(AppContainer.AppConfig.getApiHolder()), CouponCacheFactory.getInstance().get()).getSetting("SPRING5").blockingGet();
        shadowOf(screen).receiveResult(bucks.intent, Activity.RESULT_OK, null);

        // On that result the prepaid screen reloads the bucks: 500 reads as $5.00.
        PassRun.until(() -> text(screen, R.id.infoText).equals("$5.00 in ride bucks"));
        assertEquals("$5.00 in ride bucks", text(screen, R.id.infoText));
        // The prepaid screen also passes RESULT_OK on to its own caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    // Rules of the prepaid screen: no pay button before a card is known; a card the server declines adds nothing;
    // auto-reload can't be turned on with no card on file, and the toggle goes back off.
    @Test
    public void noCardNoPayADeclinedCardAddsNothingAndAutoReloadNeedsACard() throws Exception {
        Activity screen = prepaid();
        // With no card known, the pay button is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.triggerButton).getVisibility());

        PassRun.tap(screen.findViewById(R.id.fiatDivider));
        PassRun.until(() -> PassRun.dialog(screen, ConfirmationDialog.class) != null);
        // The toast count is taken before the confirm tap, so the wait can tell the new toast from
        // the earlier payment error.
        int toasts = ShadowToast.shownToastCount();
        PassRun.tap(PassRun.dialog(screen, ConfirmationDialog.class).requireView().findViewById(R.id.primaryButton));
        PassRun.until(() -> ShadowToast.shownToastCount() > toasts);
        // endsWith allows text before the message; the label stays off, and the rider's state
        // still shows auto-reload off.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Add a card before turning on auto refill"));
        assertEquals(screen.getString(R.string.AUTO_RELOAD_OFF_INFO), text(screen, R.id.fiatLabel));
        assertFalse(run.userState().isPrepaidAutoRefillEnabled());

        // A card makes the pay button show, but the server still declines CARD, so the balance
        // stays 0.
        addCard(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.triggerButton).getVisibility());
        PassRun.tap(screen.findViewById(R.id.triggerButton));
        PassRun.until(() -> ShadowToast.showedToast("Your card was declined"));
        assertTrue(ShadowToast.showedToast("Your card was declined"));
        assertEquals("0.00", text(screen, R.id.fiatAmount));
        assertEquals(0, run.userState().getPrepaidBalance());
    }
}
