package com.fentetix.leaderboard.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.bolt.ProfileService;
import app.data.cache.CouponCacheFactory;
import app.data.repository.BucksRepository;
import app.session.AppContainer;
import app.ui.dialog.InfoImageBorderedDialog;

import com.fentetix.bolt.R;
import com.fentetix.bolt.presentation.main.home.CustomerMapViewModel;
import com.fentetix.bolt.splash.presentation.SplashActivity;
import com.fentetix.promocode.presentation.BucksActivity;
import com.fentetix.rental.presentation.loyalty.info.LoyaltyInfoActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 14 to 16 (bucks and promo codes, loyalty, leaderboard) through the app's own screens
 * against the stand-in server. GeofenceConfig keeps the state object of the first app start for
 * the JVM's life (as in one app process), so the one test that picks a city runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RewardsTest {

    private static final String HARBOR = "37.70 -122.50, 37.70 -122.35, 37.82 -122.35, 37.82 -122.50, 37.70 -122.50";

    private Rider rider;

    @After
    public void stop() throws Exception {
        rider.stop();
    }

    private static int bucksOnServer() {
        return new BucksRepository(new ProfileService(AppContainer.AppConfig.getApiHolder()), CouponCacheFactory.getInstance().get())
                .getSettings().blockingGet().getBucksAmountCents();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types a code and taps redeem (shown while the code field has the keyboard up, which Robolectric has none of). */
    private static void redeem(BucksActivity screen, String code) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.promoCode)).setText(code);
        screen.findViewById(R.id.redeemCode).performClick();
        Rider.idle(800);
    }

    // Job 14.1: the bucks screen shows the city's referral coupon; a typed code is redeemed into the bucks balance.
    @Test
    public void job14_1_aTypedPromoCodeIsRedeemedOnTheBucksScreen() throws Exception {
        rider = new Rider().signIn("+15550002001", "Bea Rider");
        rider.inCity(rider.server.addCity("Harbor City", "hc", HARBOR, Map.of("couponAmount", "500")));
        rider.server.registerPromoCode("SPRING5", 750, 0);
        BucksActivity screen = rider.show(BucksActivity.class);

        assertEquals("HC", text(screen, R.id.referralCode));
        assertEquals("Bucks description: $5.00", text(screen, R.id.bucksDescription));

        redeem(screen, "SPRING5");

        assertEquals(750, bucksOnServer());
        assertEquals(List.of("Redeem success button", "Bucks redeemed", "Redeem success: Bucks redeemed: $7.50 Bolt bucks"),
                Rider.dialogTexts(screen, InfoImageBorderedDialog.Companion.getDialogTag()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    // Job 14.1 rules: a code worth only free unlocks tells so; an unknown or used code is refused with the server's
    // message; a blank field sends nothing.
    @Test
    public void job14_1b_codesTheServerRefusesOrABlankFieldRedeemNothing() throws Exception {
        rider = new Rider().signIn("+15550002011", "Eve Rider");
        rider.server.registerPromoCode("FREE2", 0, 2);
        BucksActivity screen = rider.show(BucksActivity.class);

        redeem(screen, "   ");
        assertNull(Rider.dialog(screen, InfoImageBorderedDialog.Companion.getDialogTag()));
        assertNull(ShadowToast.getTextOfLatestToast());

        redeem(screen, "NOPE");
        assertEquals("This promo code is not valid", ShadowToast.getTextOfLatestToast());

        redeem(screen, "FREE2");
        assertEquals(List.of("Redeem success button", "Free unlock", "Redeem success: Bucks redeemed: 2 free unlocks"),
                Rider.dialogTexts(screen, InfoImageBorderedDialog.Companion.getDialogTag()));

        redeem(screen, "FREE2");
        assertEquals("You have already used this promo code", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bucksOnServer());
    }

    // Job 14.2: a campaign link's code is kept by the splash; the map's view model redeems it and shows the new balance.
    @Test
    public void job14_2_theStoredCampaignCodeIsRedeemedByTheMap() throws Exception {
        rider = new Rider().signIn("+15550002012", "Flo Rider");
        rider.server.registerPromoCode("SPRING5", 500, 0);
        rider.show(new Intent(rider.app, SplashActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://ride.example/r?c=SPRING5")));
        assertEquals("SPRING5", AppContainer.AppConfig.getAppConfig().getDeviceId());

        CustomerMapViewModel map = new ViewModelProvider.AndroidViewModelFactory(rider.app).create(CustomerMapViewModel.class);
        map.onWelcomeMessageShown();
        Rider.idle(800);

        assertEquals(Integer.valueOf(500), map.getPromoBalanceSubject().getValue());
        assertEquals(500, bucksOnServer());
        assertNull(AppContainer.AppConfig.getAppConfig().getDeviceId());
    }

    // Job 15.1: the loyalty screen shows the rider's progress toward a free ride and the programme's rules, as the server counts them.
    @Test
    public void job15_1_theLoyaltyScreenShowsTheRidersProgress() throws Exception {
        rider = new Rider().signIn("+15550002002", "Cy Rider");
        rider.server.setRides(rider.id, 4, 4, 0);
        rider.loadState();
        LoyaltyInfoActivity screen = rider.show(LoyaltyInfoActivity.class);

        assertEquals(List.of("Reward pending", "4/10"), Rider.texts(screen.findViewById(R.id.loyaltyBanner)));
        assertEquals("Earn 1 points for each ride of at least 3 minutes. With 10 points you get a free ride of 15 minutes.",
                text(screen, R.id.loyaltyText));
    }

    // Job 16.1: the ranking shows the top three on the pedestal and the others in the list below, as the server ranks them.
    @Test
    public void job16_1_theRankingShowsTheTopThreeAndTheRest() throws Exception {
        rider = new Rider().signIn("+15550002003", "Di Rider");
        for (int i = 0; i < 22; i++) {
            rider.server.addRider("Rider " + (char) ('A' + i), 10 + i, true);
        }
        rider.loadState();
        LeaderBoardActivity screen = rider.show(LeaderBoardActivity.class);

        List<String> shown = Rider.texts(screen.findViewById(R.id.recyclerView));
        assertEquals(List.of("2", "Rider U", "Points value: 30", "1", "Rider V", "Points value: 31", "3", "Rider T", "Points value: 29",
                "4", "Rider S", "Points: 28"), shown.subList(0, 12));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The pedestal row, the 19 others, and the closing row after the last ranked rider.
        assertEquals(1 + 19 + 1, list.getAdapter().getItemCount());
    }
}
