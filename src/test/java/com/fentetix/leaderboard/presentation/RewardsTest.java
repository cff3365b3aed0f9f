package com.fentetix.leaderboard.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.bolt.ProfileService;
import app.mapsupport.PhotoFileHelper;
import app.data.cache.CouponCacheFactory;
import app.data.cache.DataStorage;
import app.data.repository.BucksRepository;
import app.session.AppContainer;
import app.ui.dialog.EnterValueDialog;
import app.ui.dialog.InfoDialog;
import app.ui.dialog.InfoImageBorderedDialog;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.leaderboard.presentation.picker.PictureSourceDialog;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.rental.UnlockData;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.presentation.main.home.CustomerMapFragment;
import com.fentetix.bolt.presentation.main.home.CustomerMapViewModel;
import com.fentetix.bolt.safety.presentation.SafetyActivity;
import com.fentetix.bolt.splash.presentation.SplashActivity;
import com.fentetix.rental.presentation.lock.LockActivity;
import com.fentetix.rental.presentation.loyalty.info.LoyaltyInfoActivity;
import com.fentetix.rental.presentation.loyalty.reward.LoyaltyRewardActivity;
import com.fentetix.rental.presentation.unlock.UnlockActivity;
import com.fentetix.rental.presentation.unlock.loading.LoadingViewModel;
import com.fentetix.rental.presentation.unlock.loading.UnlockLoadingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The campaign code and bucks on the map, loyalty and the leaderboard, through the app's
 * own screens against the stand-in server (the bucks screen is BucksTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    private static final String HARBOR = "37.70 -122.50, 37.70 -122.35, 37.82 -122.35, 37.82 -122.50, 37.70 -122.50";

    private Rider rider;

    @After
    public void stop() throws Exception {
        rider.stop();
    }

    // A campaign link's code is kept by the splash; once the rider has read the area's welcome message the
    // map redeems it into the bucks balance, shows the balance and forgets the code.
    @Test
    public void theStoredCampaignCodeIsRedeemedByTheMap() throws Exception {
        rider = new Rider().signIn("+15550002012", "Flo Rider");
        rider.server.registerPromoCode("SPRING5", 500, 0);
        int area = rider.server.addCity("Bay Town", "BT", HARBOR,
                Map.of("currency", "$", "showWelcomeMessage", "true", "welcomeMessage", "Hello riders|Bucks for your first rides"));
        rider.server.addArea(area, "Harbor", "37.76 -122.45, 37.76 -122.40, 37.80 -122.40, 37.80 -122.45", null);

        rider.show(new Intent(rider.app, SplashActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://ride.example/r?c=SPRING5")));
        assertEquals("SPRING5", AppContainer.AppConfig.getAppConfig().getPromoCode());
        MainActivity main = rider.openMapFrom(rider.nextStarted(), 37.786, -122.41);

        DialogFragment welcome = Rider.dialog(main, InfoImageBorderedDialog.Companion.getDialogTag());
        assertTrue(Rider.texts(welcome.getDialog().getWindow().getDecorView()).contains("Bucks for your first rides"));
        welcome.getDialog().findViewById(R.id.firstButton).performClick();
        Rider.idle(800);

        assertEquals(500, Rider.bucksOnServer());
        assertNull(AppContainer.AppConfig.getAppConfig().getPromoCode());
        DialogFragment balance = Rider.dialog(main, app.ui.dialog.InfoDialog.dialogTag);
        assertTrue(Rider.texts(balance.getDialog().getWindow().getDecorView()).contains("$5.00 Ride bucks were added to your account."));
    }

    // A ride ended on the map with bucks on the account is paid from them; the map tells how much, and its
    // dialog offers the same vehicle again, which opens the unlock screen for it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRideIsPaidWithBucksAndTheVehicleRentedAgain() throws Exception {
        rider = new Rider().signIn("+15550002013", "Hal Rider");
        int city = rider.server.addCity("Harbor City", "hc", HARBOR, null);
        rider.server.addArea(city, "Docks", HARBOR, Map.of("deposit", "0", "initialPayAmount", "1.0", "priceMinRate", "0.25"));
        rider.server.addVehicle("100002", "ORIGINAL", 37.75, -122.45, 90);
        rider.server.registerPromoCode("RIDE10", 1000, 0);
        new BucksRepository(new ProfileService(AppContainer.AppConfig.getApiHolder()), CouponCacheFactory.getInstance().get()).getSetting("RIDE10").blockingGet();
        // The unlock screen keeps the vehicle it unlocked, then its loading screen rents it.
        AppContainer.AppConfig.getAppConfig().setLastScooterQr("100002");
        LoadingViewModel renting = new ViewModelProvider.AndroidViewModelFactory(rider.app).create(LoadingViewModel.class);
        renting.rentDevice("100002", null, false);
        Rider.idle(500);
        rider.server.advanceClock(Duration.ofSeconds(210));

        rider.show(rider.app.getPackageManager().getLaunchIntentForPackage(rider.app.getPackageName()));
        MainActivity main = rider.openMapFrom(rider.nextStarted(), 37.75, -122.45);
        // The safety pages open on their own two seconds after the map chose the area; they are passed over.
        AppRun.idleUntil(() -> shadowOf(rider.app).peekNextStartedActivity() != null);
        assertEquals(SafetyActivity.class.getName(), rider.nextStarted().getComponent().getClassName());
        CustomerMapFragment mapScreen = (CustomerMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // What the end-ride confirmation does once confirmed (loadFineAmount, no fine).
        new ViewModelProvider(mapScreen).get(CustomerMapViewModel.class).confirmReturn(null);
        Rider.idle(800);

        // $1.00 to unlock and 4 started minutes at $0.25; the ride's summary opens over the map.
        assertEquals(800, Rider.bucksOnServer());
        assertEquals(LockActivity.class.getName(), rider.nextStarted().getComponent().getClassName());
        DialogFragment paid = Rider.dialog(main, InfoDialog.dialogTag);
        View card = paid.getDialog().getWindow().getDecorView();
        assertEquals(List.of("Paid with ride bucks", "Your ride was paid with $2.00 in ride bucks. \u26A1", "OK"), Rider.texts(card));
        // Drawn as on a phone: the dialog on its own card, its title and text readable and apart from its button.
        Drawn.png(card, "paid-with-bucks");
        Drawn.apart(card.findViewById(R.id.actionButton), card.findViewById(R.id.headerText), card.findViewById(R.id.messageText));
        Drawn.readable(card, card.findViewById(R.id.headerText));
        Drawn.readable(card, card.findViewById(R.id.messageText));
        paid.getDialog().findViewById(R.id.actionButton).performClick();
        Intent unlock = rider.nextStarted();
        assertEquals(UnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("100002", ((UnlockData) unlock.getSerializableExtra("KEY_UNLOCK_DATA")).getQrCode());
    }

    // The loyalty screen shows the rider's progress toward a free ride and the programme's rules, as the server counts them.
    @Test
    public void theLoyaltyScreenShowsTheRidersProgress() throws Exception {
        rider = new Rider().signIn("+15550002002", "Cy Rider");
        rider.server.setRides(rider.id, 4, 4, 0);
        rider.loadState();
        LoyaltyInfoActivity screen = rider.show(LoyaltyInfoActivity.class);

        assertEquals(List.of("Ride to earn your reward", "4/10"), Rider.texts(screen.findViewById(R.id.loyaltyBanner)));
        assertEquals("Earn 1 points for each ride of at least 3 minutes. With 10 points you get a free ride of 15 minutes.",
                Rider.text(screen, R.id.loyaltyText));
    }

    // The unlock screen offers a rider's free ride; redeeming it rents the vehicle on the loyalty credit.
    @Test
    public void aFreeRideIsOfferedAtUnlockAndRedeemed() throws Exception {
        rider = new Rider().signIn("+15550002004", "Gus Rider");
        int city = rider.server.addCity("Harbor City", "hc", HARBOR, null);
        rider.server.addArea(city, "Docks", HARBOR, Map.of("deposit", "0"));
        rider.server.addVehicle("100001", "ORIGINAL", 37.75, -122.45, 90);
        rider.server.setRides(rider.id, 10, 0, 1);
        rider.loadState();
        UnlockActivity unlock = rider.show(new Intent(rider.app, UnlockActivity.class)
                .putExtra("KEY_UNLOCK_DATA", new UnlockData(null, Device.Companion.getEmpty(), "100001", null, false)));

        Intent offer = rider.nextStarted();
        assertEquals(LoyaltyRewardActivity.class.getName(), offer.getComponent().getClassName());
        LoyaltyRewardActivity reward = rider.show(offer);
        assertEquals("You have 1 free rides of 15 minutes.", Rider.text(reward, R.id.loyaltyText));
        reward.findViewById(R.id.loyaltyButton).performClick();
        assertTrue(reward.isFinishing());
        shadowOf(unlock).receiveResult(offer, shadowOf(reward).getResultCode(), shadowOf(reward).getResultIntent());

        Intent loading = rider.nextStarted();
        assertEquals(UnlockLoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertTrue(loading.getBooleanExtra("KEY_REDEEM_FREE_RIDE", false));
        // The loading screen (its vehicle art is the unlock work's) rents through its view model with the screen's extras.
        LoadingViewModel renting = new ViewModelProvider.AndroidViewModelFactory(rider.app).create(LoadingViewModel.class);
        renting.rentDevice(loading.getStringExtra("KEY_QR_CODE"), null, loading.getBooleanExtra("KEY_REDEEM_FREE_RIDE", false));
        Rider.idle(800);

        assertEquals(Boolean.TRUE, renting.getRentSucceeded().getValue());
        rider.loadState();
        assertEquals(0, DataStorage.INSTANCE.getCurrentUserState().getLoyaltyStats().getFreeRidesAvailable());
    }

    // The ranking shows the top three on the pedestal and the others in the list below, as the server ranks them;
    // a rider who hasn't opted in sees it again on the next opening (from the board kept then), own rank "-".
    @Test
    public void theRankingShowsTheTopThreeAndTheRest() throws Exception {
        rider = new Rider().signIn("+15550002003", "Di Rider");
        for (int i = 0; i < 22; i++) {
            rider.server.addRider("Rider " + (char) ('A' + i), 10 + i, true);
        }
        rider.loadState();
        LeaderBoardActivity screen = rider.show(LeaderBoardActivity.class);

        List<String> shown = Rider.texts(screen.findViewById(R.id.recyclerView));
        assertEquals(List.of("2", "Rider U", "30 points", "1", "Rider V", "31 points", "3", "Rider T", "29 points",
                "4", "Rider S", "28 points"), shown.subList(0, 12));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The pedestal row, the 19 others, and the closing row after the last ranked rider.
        assertEquals(1 + 19 + 1, list.getAdapter().getItemCount());

        LeaderBoardActivity again = rider.show(LeaderBoardActivity.class);
        assertEquals(shown, Rider.texts(again.findViewById(R.id.recyclerView)));
        openSettings(again);
        assertEquals("-", Rider.text(again, R.id.titleText));
    }

    /** The board's row at this adapter position (0 is the pedestal). */
    private static View row(LeaderBoardActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the board down to refresh it (what the pull gesture ends in: the layout's refresh listener). */
    private static void pullToRefresh(LeaderBoardActivity screen) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeRefresh))).onRefresh();
        Rider.idle(500);
    }

    // A rider followed from the list is starred when the board is fetched again; unfollowing takes the star off.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRiderIsFollowedAndUnfollowedFromTheList() throws Exception {
        rider = new Rider().signIn("+15550002005", "Ike Rider");
        for (int i = 0; i < 22; i++) {
            rider.server.addRider("Rider " + (char) ('A' + i), 10 + i, true);
        }
        rider.loadState();
        LeaderBoardActivity screen = rider.show(LeaderBoardActivity.class);
        // Fetched anew: a board kept from an earlier opening is shown to riders on it only (UserStateStore.getRelatedProfiles).
        pullToRefresh(screen);
        View fourth = row(screen, 1);
        assertEquals("Rider S", ((TextView) fourth.findViewById(R.id.nameText)).getText().toString());
        assertFalse(fourth.findViewById(R.id.closeButton).isSelected());
        fourth.findViewById(R.id.closeButton).performClick();
        Rider.idle(300);

        pullToRefresh(screen);
        assertTrue(row(screen, 1).findViewById(R.id.closeButton).isSelected());
        assertFalse(row(screen, 2).findViewById(R.id.closeButton).isSelected());
        // Drawn as on a phone (the list laid out again at the window's size): the followed rider's button looks unlike
        // the others', the podium's like the list's.
        View board = screen.getWindow().getDecorView();
        board.requestLayout();
        Rider.idle(300);
        Drawn.png(board, "board-follow");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        int notFollowed = Drawn.middle(board, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.closeButton));
        assertNotEquals(notFollowed, Drawn.middle(board, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.closeButton)));
        assertEquals(notFollowed, Drawn.middle(board, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.closeButton)));
        row(screen, 1).findViewById(R.id.closeButton).performClick();
        Rider.idle(300);

        pullToRefresh(screen);
        assertFalse(row(screen, 1).findViewById(R.id.closeButton).isSelected());
    }

    /** Opens the board's settings from its toolbar menu, as the rider taps it. */
    private static void openSettings(LeaderBoardActivity screen) throws InterruptedException {
        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.actionSearch, 0));
        Rider.idle(500);
    }

    /** Taps the "hide my profile" switch. */
    private static void tapHide(LeaderBoardActivity screen) throws InterruptedException {
        View hide = screen.findViewById(R.id.toggle);
        hide.setPressed(true);
        hide.performClick();
        hide.setPressed(false);
        Rider.idle(500);
    }

    // The rider opts in from the board's settings and shows up on the board at their rank; opting out
    // takes them off again.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optingInShowsTheRiderOnTheBoardAndOptingOutHidesThem() throws Exception {
        rider = new Rider().signIn("+15550002006", "Jo Rider");
        for (int i = 0; i < 22; i++) {
            rider.server.addRider("Rider " + (char) ('A' + i), 10 + 2 * i, true);
        }
        rider.server.setRides(rider.id, 45, 0, 0);
        rider.loadState();
        LeaderBoardActivity screen = rider.show(LeaderBoardActivity.class);
        assertFalse(Rider.texts(screen.findViewById(R.id.recyclerView)).contains("Jo Rider"));

        openSettings(screen);
        assertTrue(((android.widget.Checkable) screen.findViewById(R.id.toggle)).isChecked());
        tapHide(screen);
        assertFalse(((android.widget.Checkable) screen.findViewById(R.id.toggle)).isChecked());
        assertEquals("Jo Rider", Rider.text(screen, R.id.valueText));
        assertEquals("5", Rider.text(screen, R.id.titleText));

        screen.onBackPressed();
        Rider.idle(800);
        assertEquals("Jo Rider", ((TextView) row(screen, 2).findViewById(R.id.nameText)).getText().toString());
        // Drawn as on a phone: the rider's own row is highlighted, its rank and name readable on it.
        View mine = row(screen, 2);
        Drawn.png(screen.getWindow().getDecorView(), "board");
        Drawn.readable(screen.getWindow().getDecorView(), mine.findViewById(R.id.timeText));
        assertEquals(screen.getColor(R.color.accent), Drawn.readable(screen.getWindow().getDecorView(), mine.findViewById(R.id.nameText)));

        openSettings(screen);
        tapHide(screen);
        screen.onBackPressed();
        Rider.idle(800);
        assertFalse(Rider.texts(screen.findViewById(R.id.recyclerView)).contains("Jo Rider"));
    }

    // The rider sets a nickname (a blank one is not sent) and takes an avatar with the camera, which writes
    // through the app's FileProvider; the server keeps both and the settings show the name it answers.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNicknameAndACameraAvatarAreSetFromTheSettings() throws Exception {
        rider = new Rider().signIn("+15550002007", "Kim Rider");
        rider.loadState();
        LeaderBoardActivity screen = rider.show(LeaderBoardActivity.class);
        openSettings(screen);
        tapHide(screen);

        screen.findViewById(R.id.valueText).performClick();
        Rider.idle(300);
        DialogFragment name = Rider.dialog(screen, EnterValueDialog.companion.getDialogTag());
        // Drawn as on a phone: title, description, field and the two buttons with their words, apart and readable.
        View form = name.getDialog().getWindow().getDecorView();
        Drawn.png(form, "nickname");
        assertEquals("Save", ((TextView) form.findViewById(R.id.primaryButton)).getText().toString());
        assertEquals("Cancel", ((TextView) form.findViewById(R.id.deleteButton)).getText().toString());
        Drawn.apart(form.findViewById(R.id.headerText), form.findViewById(R.id.nameLabel), form.findViewById(R.id.valueInput),
                form.findViewById(R.id.deleteButton), form.findViewById(R.id.primaryButton));
        Drawn.readable(form, form.findViewById(R.id.headerText));
        // The form on its own card, narrower than the window (which fills the screen), the screen beneath showing round it.
        assertTrue(form.findViewById(R.id.cardBackground).getWidth() < form.getWidth());
        ((EditText) name.getDialog().findViewById(R.id.valueInput)).setText("  ");
        name.getDialog().findViewById(R.id.primaryButton).performClick();
        // Taps closer than 500 ms count once.
        Rider.idle(600);
        assertTrue(name.getDialog().isShowing());
        ((EditText) name.getDialog().findViewById(R.id.valueInput)).setText("Speedy K");
        name.getDialog().findViewById(R.id.primaryButton).performClick();
        Rider.idle(500);
        assertNull(Rider.dialog(screen, EnterValueDialog.companion.getDialogTag()));
        assertEquals("Speedy K", Rider.text(screen, R.id.valueText));

        shadowOf(rider.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.avatar).performClick();
        Rider.idle(300);
        DialogFragment source = Rider.dialog(screen, PictureSourceDialog.Companion.getTag());
        assertEquals(List.of("Choose from gallery", "Take photo"), Rider.texts(source.getDialog().getWindow().getDecorView()));
        source.getDialog().findViewById(R.id.secondaryText).performClick();
        Rider.idle(300);

        Intent camera = rider.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.fentetix.bolt.provider", photo.getAuthority());
        // The camera writes the photo to the file behind the URI: the app's temporary photo file.
        File shot = new File(PhotoFileHelper.INSTANCE.buildFileName(rider.app, true));
        assertEquals(FileProvider.getUriForFile(rider.app, "com.fentetix.bolt.provider", shot), photo);

        // Next the app puts the photo in the system's media store and has the system's crop screen square it; neither
        // is here (Robolectric has no media provider), so the crop screen's answer, a picture, goes to the settings.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File cropped = new File(rider.app.getCacheDir(), "cropped.jpg");
        try (OutputStream out = new FileOutputStream(cropped)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Fragment settings = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        settings.onActivityResult(12103, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        Rider.idle(800);

        rider.loadState();
        String avatar = DataStorage.INSTANCE.getCurrentUserState().getLeaderBoardProfile().getAvatarUrl();
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertEquals(200, served.code());
            assertEquals(cropped.length(), served.body().bytes().length);
        }
        assertEquals("Speedy K", DataStorage.INSTANCE.getCurrentUserState().getLeaderBoardProfile().getName());

        // A cropped picture that cannot be read to its end is not sent in part: the rider is told, and the avatar
        // stays as it was.
        Uri broken = Uri.parse("content://com.fentetix.test/broken.jpg");
        shadowOf(screen.getContentResolver()).registerInputStream(broken, new InputStream() {
            int read;

            @Override
            public int read() throws IOException {
                if (read++ < 2000) {
                    return 0xFF;
                }
                throw new IOException("the picture could not be read");
            }
        });
        settings.onActivityResult(12103, Activity.RESULT_OK, new Intent().setData(broken));
        Rider.idle(800);
        assertEquals(screen.getString(R.string.profileUpdate), ShadowToast.getTextOfLatestToast());
        rider.loadState();
        assertEquals(avatar, DataStorage.INSTANCE.getCurrentUserState().getLeaderBoardProfile().getAvatarUrl());
    }
}
