/*
 * Drives BucksActivity through a signed-in Rider against its RentalServer. Each test sets up the
 * server's city and promo codes, opens the screen and types codes through redeem. It then checks
 * what the screen shows: texts, the result dialog or a toast. Finally it reads the bucks balance
 * back from the server. A new Rider is made in every test and ended in stop, so it lives in a
 * field rather than a local.
 */
package com.fentetix.leaderboard.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.ui.dialog.InfoImageBorderedDialog;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.promocode.presentation.BucksActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The bucks screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BucksTest {

    /**
     * A closed ring of latitude and longitude pairs (the fifth point repeats the first) handed to
     * addCity as the city's shape; it spans 37.70 to 37.82 north and 122.35 to 122.50 west.
     */
    private static final String HARBOR = "37.70 -122.50, 37.70 -122.35, 37.82 -122.35, 37.82 -122.50, 37.70 -122.50";

    /**
     * Set by each test's first line, since stop calls it after every test.
     */
    private Rider rider;

    @After
    public void stop() throws Exception {
        // Ends the run that signIn started, whether the test passed or failed.
        rider.stop();
    }

    /** Types a code and taps redeem (shown while the code field has the keyboard up, which Robolectric has none of). */
    private static void redeem(BucksActivity screen, String code) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.promoCode)).setText(code);
        screen.findViewById(R.id.redeemCode).performClick();
        // The 800 ms idle lets the redeem request reach the server and its answer reach the screen
        // before the caller asserts; with less, the dialog or toast may not be shown yet.
        Rider.idle(800);
    }

    // The bucks screen shows the city's referral coupon; a typed code is redeemed into the bucks balance.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTypedPromoCodeIsRedeemedOnTheBucksScreen() throws Exception {
        rider = new Rider().signIn("+15550002001", "Bea Rider");
        // couponAmount is in cents: 500 is the $5.00 the description below quotes, and the city's
        // short code hc is expected back as the referral code HC.
        rider.inCity(rider.server.addCity("Harbor City", "hc", HARBOR, Map.of("couponAmount", "500")));
        // The two numbers are the code's bucks in cents and its free unlocks, as the asserts bear
        // out: 750 gives the $7.50 dialog and a balance of 750, while FREE2 in the next test has 0
        // and 2.
        rider.server.registerPromoCode("SPRING5", 750, 0);
        BucksActivity screen = rider.show(BucksActivity.class);

        assertEquals("HC", Rider.text(screen, R.id.referralCode));
        assertEquals("Share your code with friends. You get $5.00 in ride bucks when a friend rides with it.", Rider.text(screen, R.id.bucksDescription));

        redeem(screen, "SPRING5");

        assertEquals(750, Rider.bucksOnServer());
        assertEquals(List.of("Code redeemed", "$7.50 Ride bucks were added to your account. Happy riding!", "Got it"),
                Rider.dialogTexts(screen, InfoImageBorderedDialog.Companion.getDialogTag()));
        // Drawn as on a phone: the dialog on its own card, its title and text readable.
        View card = Rider.dialog(screen, InfoImageBorderedDialog.Companion.getDialogTag()).getDialog().getWindow().getDecorView();
        Drawn.png(card, "bucks-redeemed");
        Drawn.apart(card.findViewById(R.id.firstButton), card.findViewById(R.id.headerText), card.findViewById(R.id.detailText));
        Drawn.readable(card, card.findViewById(R.id.headerText));
        Drawn.readable(card, card.findViewById(R.id.detailText));
        // A successful redeem also sets the screen's result to RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    // A code worth only free unlocks tells so; an unknown or used code is refused with the server's
    // message; a blank field sends nothing.
    @Test
    public void codesTheServerRefusesOrABlankFieldRedeemNothing() throws Exception {
        rider = new Rider().signIn("+15550002011", "Eve Rider");
        rider.server.registerPromoCode("FREE2", 0, 2);
        BucksActivity screen = rider.show(BucksActivity.class);

        // A field of spaces counts as blank: neither a dialog nor a toast appears, which is how
        // nothing being sent shows here.
        redeem(screen, "   ");
        assertNull(Rider.dialog(screen, InfoImageBorderedDialog.Companion.getDialogTag()));
        assertNull(ShadowToast.getTextOfLatestToast());

        redeem(screen, "NOPE");
        assertEquals("This promo code is not valid", ShadowToast.getTextOfLatestToast());

        redeem(screen, "FREE2");
        assertEquals(List.of("Free unlocks added", "2 free unlocks were added to your account. Happy riding!", "Got it"),
                Rider.dialogTexts(screen, InfoImageBorderedDialog.Companion.getDialogTag()));

        // The same code a second time is refused with the server's message, and since FREE2
        // carries no bucks the balance is still 0 after all four tries.
        redeem(screen, "FREE2");
        assertEquals("You have already used this promo code", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Rider.bucksOnServer());
    }
}
