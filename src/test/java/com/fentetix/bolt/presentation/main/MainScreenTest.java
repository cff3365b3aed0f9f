package com.fentetix.bolt.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UserApi;
import app.data.bolt.AccountServiceFactory;
import app.data.bolt.BoltRepository;
import app.data.bolt.DeviceService;
import app.data.cache.DeviceCacheFactory;
import app.data.cache.TopUpStoreProvider;
import app.data.repository.DeviceRepository;
import app.data.repository.TruckerRepositoryImpl;
import app.data.repository.UserRepositoryImpl;
import app.databinding.IconTextBinding;
import app.databinding.ListBinding;
import app.domain.usecase.user.UpdateAdditionalRiderUseCase;
import app.map.marker.DeviceMarketMarker;
import app.map.marker.ScooterMarker;
import app.model.Brand;
import app.model.RideAction;
import app.network2.ApiHolder;
import app.session.AppContainer;
import app.ui.binding7.SwitchRowBinding;
import app.ui.dialog.InfoDialog;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.geofence.SelectGeofenceDialog;
import app.usecase.device.RentDeviceUseCase;
import app.usecase.trucker.ApplyPromoCodeUseCase;
import bolt.state.BoltState;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.presentation.main.marker.RewardMarker;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryActivity;
import com.fentetix.bolt.safety.presentation.SafetyActivity;
import com.fentetix.notifications.service.BoltFcmService;
import com.fentetix.promocode.presentation.BucksActivity;
import com.fentetix.qrcode.presentation.QrCodeActivity;
import com.fentetix.settings.SettingsActivity;
import com.fentetix.settings.legal.LegalActivity;
import com.fentetix.trucker.presentation.filter.VehicleStateFilter;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The rider's main screen (MainActivity, its drawer, CustomerMapFragment on the maps stand-in). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    private MainActivity openMap(Map<String, String> areaAttributes) throws Exception {
        run = MainRun.start();
        MainRun.town(run, areaAttributes);
        run.signIn(MainRun.PHONE);
        return MainRun.openMap(run);
    }

    // On open the session is checked and the rider named in the drawer; terms newer than the
    // rider's send them to sign them, and the signed result is kept by the server.
    @Test
    public void newTermsAreSignedWhenTheRiderOpensTheApp() throws Exception {
        MainActivity main = openMap(Map.of());
        assertEquals("Ada Rider", ((TextView) main.findViewById(R.id.userNameTv)).getText().toString());

        run.server.setServerAttribute("legalDocsVersion", "us:2");
        main = MainRun.openMain(run);
        Intent legal = MainRun.nextScreen(run, LegalActivity.class);
        assertEquals(LegalActivity.Mode.SIGN, legal.getSerializableExtra("KEY_MODE"));

        shadowOf(main).receiveResult(legal, Activity.RESULT_OK, new Intent());
        AppRun.idle(1000);
        assertEquals("us:2", run.server.userAttribute(MainRun.PHONE, "legalDocsVersion"));
    }

    // The drawer's rows open the screens their titles name; on the first start the invite row gives the
    // rider's area's amount. Drawn as on a phone, the rider's name, the loyalty banner and the rows are apart, each
    // row's icon beside its label.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerRowsOpenTheirScreens() throws Exception {
        MainActivity main = openMap(Map.of("currency", "€", "couponAmount", "4"));
        main.openLeftDrawer();
        slide(main);
        Drawn.png(main.getWindow().getDecorView(), "drawer");
        RecyclerView rows = main.findViewById(R.id.drawerRv);
        IconTextBinding first = IconTextBinding.bind(rows.getChildAt(0));
        assertEquals("Give €4.00, get €4.00", first.menuTitle.getText().toString());
        IconTextBinding second = IconTextBinding.bind(rows.getChildAt(1));
        Drawn.apart(main.findViewById(R.id.userNameTv), main.findViewById(R.id.menuLoyaltyBanner),
                first.imageView, first.menuTitle, first.menuSubTitle, second.imageView, second.menuTitle);
        for (IconTextBinding row : List.of(first, second)) {
            int[] icon = new int[2];
            int[] label = new int[2];
            row.imageView.getLocationOnScreen(icon);
            row.menuTitle.getLocationOnScreen(label);
            assertTrue("the label is not beside its icon", label[0] >= icon[0] + row.imageView.getWidth()
                    && label[1] < icon[1] + row.imageView.getHeight());
        }

        MainRun.tapDrawerItem(main, "Ride history");
        MainRun.tapDrawerItem(main, "Safety");
        MainRun.tapDrawerItem(main, "Settings");

        assertEquals(List.of(RideHistoryActivity.class.getName(), SafetyActivity.class.getName(), SettingsActivity.class.getName()),
                MainRun.screens(run));
    }

    // The server's vehicles, zones and parking-reward spot are on the map, and a vehicle the server puts
    // out while the map is open appears there through the realtime stream. Native graphics, as on a phone: the
    // reward pin's art is decoded to a real bitmap. Drawn, the map's buttons show each its own icon in a column
    // above the ride button (the add-category button is the trucker map's); the reward spot's window, tapped, shows
    // its title over its text.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveVehiclesAndZonesAreOnTheMap() throws Exception {
        MainActivity main = openMap(Map.of());
        AppRun.idleUntil(() -> MainRun.markers(main, ScooterMarker.class).size() == 2 && MainRun.map(main).polygons().size() == 3
                && MainRun.markers(main, RewardMarker.class).size() == 1);

        View screen = main.getWindow().getDecorView();
        Drawn.png(screen, "map");
        ImageView[] buttons = {main.findViewById(R.id.locateBtn), main.findViewById(R.id.refreshBtn), main.findViewById(R.id.reportBtn),
                main.findViewById(R.id.zoneBtn)};
        Drawn.apart(main.findViewById(R.id.mapToolbar), main.findViewById(R.id.rideBtn), buttons[0], buttons[1], buttons[2], buttons[3]);
        assertTrue("the add-category button shows on the rider's map", !main.findViewById(R.id.addCategoryBtn).isShown());
        assertTrue("the rentals list shows with no rental", !main.findViewById(R.id.multiRentals).isShown());
        ownIcons(screen, buttons);

        MainRun.map(main).tapMarker(MainRun.markers(main, RewardMarker.class).get(0));
        View window = MainRun.infoWindow(main);
        // The map draws the window over itself above the pin; here it is put on the screen's middle.
        ((ViewGroup) screen).addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AppRun.idle(300);
        Drawn.png(screen, "reward-window");
        TextView title = window.findViewById(R.id.title);
        TextView text = window.findViewById(R.id.message);
        Drawn.apart(title, text);
        assertTrue("the reward window has no card of its own", onItsOwnCard(Drawn.bitmap(window)));
        Drawn.readable(screen, title);
        Drawn.readable(screen, text);
        assertEquals(main.getString(R.string.reward_parking), title.getText().toString());
        assertEquals("Get 10% back in ride bucks when you end a ride over $1.00 here", text.getText().toString());
        ((ViewGroup) screen).removeView(window);

        List<Marker> vehicles = MainRun.markers(main, ScooterMarker.class);
        assertEquals(2, vehicles.size());
        MainRun.markerAt(main, 37.79, -122.43);
        assertEquals(3, MainRun.map(main).polygons().size());
        assertEquals(1, MainRun.markers(main, RewardMarker.class).size());

        run.server.addVehicle("100003", "ONE", 37.77, -122.44, 90);
        AppRun.idleUntil(() -> MainRun.markerAt(main, 37.77, -122.44).getTag() instanceof ScooterMarker);
        assertTrue(MainRun.markerAt(main, 37.77, -122.44).getTag() instanceof ScooterMarker);

        // A vehicle the server moves has its one pin at the new place.
        run.server.moveVehicle("100002", 37.775, -122.425);
        AppRun.idleUntil(() -> MainRun.markerAt(main, 37.775, -122.425).getTag() instanceof ScooterMarker);
        assertTrue(MainRun.markerAt(main, 37.775, -122.425).getTag() instanceof ScooterMarker);
        assertEquals(3, MainRun.markers(main, ScooterMarker.class).size());
    }

    // A tapped vehicle shows its code, battery and price; its bell rings it through the
    // server; "open in maps" offers a map app with a route to it.
    @Test
    public void aTappedVehicleShowsItsPriceRingsAndLeadsThere() throws Exception {
        MainActivity main = openMap(Map.of());
        AppRun.idleUntil(() -> MainRun.markerAt(main, 37.79, -122.43) != null);

        MainRun.map(main).tapMarker(MainRun.markerAt(main, 37.79, -122.43));
        AppRun.idle(500);
        View details = main.findViewById(R.id.deviceDetails);
        String shown = MainRun.texts(details);
        assertTrue(shown, shown.contains("XXX002") && shown.contains("54%") && shown.contains("$1.00") && shown.contains("$0.20"));

        details.findViewById(R.id.bell).performClick();
        AppRun.idleUntil(() -> !run.server.vehicleCommands("100002").isEmpty());
        assertEquals(1, run.server.vehicleCommands("100002").size());
        assertTrue(run.server.vehicleCommands("100002").get(0).startsWith("RING_BIKE@"));

        details.findViewById(R.id.openInMaps).performClick();
        Intent chooser = run.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent route = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(route.getDataString(), route.getDataString().contains("37.79") && route.getDataString().contains("-122.43"));
    }

    // In a city that shows ranges a tapped vehicle shows its range, in miles with two decimals, for its battery.
    @Test
    public void aTappedVehicleShowsItsRangeWhereTheCityShowsRanges() throws Exception {
        MainActivity main = openMap(Map.of("showRange", "true"));
        AppRun.idleUntil(() -> MainRun.markerAt(main, 37.79, -122.43) != null);

        MainRun.map(main).tapMarker(MainRun.markerAt(main, 37.79, -122.43));
        AppRun.idle(500);
        assertEquals("Range: 13.42 mi", ((TextView) main.findViewById(R.id.deviceDetails).findViewById(R.id.batteryTv)).getText().toString());
    }

    // The app's broadcasts reach the main screen: a new push token is handed to Intercom, and a rentals
    // update shows the rider's rentals in the rentals list.
    @Test
    public void theAppsBroadcastsReachTheMainScreen() throws Exception {
        MainActivity main = openMap(Map.of("deposit", "0"));
        BoltState state = AppContainer.AppConfig.getAppConfig();

        Robolectric.setupService(BoltFcmService.class).onNewToken("push-token-1");
        AppRun.idle(300);
        assertTrue(state.isIntercomRegistered());
        assertEquals("push-token-1", state.getFcmToken());

        // The rider rents a vehicle away from the map; the user the server answers is kept, as the unlock screens keep it.
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        UserApi users = new UserRepositoryImpl(new AccountServiceFactory(() -> api).get(), TopUpStoreProvider.createStore());
        new RentDeviceUseCase(new DeviceRepository(new DeviceService(api), DeviceCacheFactory.newDeviceCache()), users,
                new UpdateAdditionalRiderUseCase(users)).execute(new RentDeviceUseCase.RentDeviceParams("100001", null, false)).blockingAwait();
        RecyclerView rentals = main.findViewById(R.id.multiRentals);
        assertEquals(View.GONE, rentals.getVisibility());

        run.app.sendBroadcast(new Intent("com.fentetix.bolt.ACTION_UPDATE_RENTALS"));
        AppRun.idle(300);
        assertEquals(View.VISIBLE, rentals.getVisibility());
        assertNotNull(rentals.getChildAt(0).findViewById(R.id.rentalIcon));
    }

    // The drawer's help chat is handed to Intercom's SDK, after the map gave Intercom the rider's identity
    // from the server (GET crm/state). Intercom's servers are not reachable here, and the SDK refuses the app's
    // default keys, so its composer opens no screen: it logs the refusal of the composer it was handed. During a
    // ride the map's help button, drawn with its icon, hands Intercom the same chat.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helpChatGoesToIntercom() throws Exception {
        MainActivity main = openMap(Map.of("deposit", "0"));
        assertTrue(run.server.calls().contains("GET crm/state?curGeoId=1&lastQr="));

        int intercomLogs = ShadowLog.getLogsForTag("Intercom").size();

        MainRun.tapDrawerItem(main, "Help chat");

        assertEquals(intercomLogs + 1, ShadowLog.getLogsForTag("Intercom").size());
        assertTrue(ShadowLog.getLogsForTag("Intercom").get(intercomLogs).msg.startsWith("Intercom has been initialized incorrectly"));
        assertEquals(List.of(), MainRun.screens(run));
        assertTrue(!main.isFinishing());

        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        UserApi users = new UserRepositoryImpl(new AccountServiceFactory(() -> api).get(), TopUpStoreProvider.createStore());
        new RentDeviceUseCase(new DeviceRepository(new DeviceService(api), DeviceCacheFactory.newDeviceCache()), users,
                new UpdateAdditionalRiderUseCase(users)).execute(new RentDeviceUseCase.RentDeviceParams("100001", null, false)).blockingAwait();
        MainActivity riding = MainRun.openMap(run);
        ImageView help = riding.findViewById(R.id.helperBtn);
        Drawn.png(riding.getWindow().getDecorView(), "ride-help");
        Drawn.apart(help, riding.findViewById(R.id.rideBtn));
        assertTrue("the help button shows no icon", help.getDrawable() != null && help.getDrawable().getIntrinsicWidth() > 0);
        int beforeHelp = ShadowLog.getLogsForTag("Intercom").size();
        help.performClick();
        AppRun.idle(300);
        assertEquals(beforeHelp + 1, ShadowLog.getLogsForTag("Intercom").size());
        assertTrue(ShadowLog.getLogsForTag("Intercom").get(beforeHelp).msg.startsWith("Intercom has been initialized incorrectly"));
    }

    // With GPS off and location refused, the rider chooses the area, then the city in it; the server keeps
    // the area and the city's zones are drawn.
    @Test
    public void withoutLocationTheRiderChoosesAreaAndCity() throws Exception {
        run = MainRun.start();
        MainRun.town(run, Map.of());
        run.signIn(MainRun.PHONE);
        shadowOf((LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = MainRun.openMain(run);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AppRun.idle(800);
        pick(main, "Bay Town");
        // The city list holds the area's cities only, not its zones.
        assertEquals(1, ListBinding.bind(MainRun.dialog(main.getSupportFragmentManager(), SelectGeofenceDialog.class).requireView()).recyclerView.getAdapter().getItemCount());
        pick(main, "Harbor");

        assertEquals("1", run.server.userAttribute(MainRun.PHONE, "curGeoId"));
        assertEquals("Harbor", AppContainer.AppConfig.getAppConfig().getCityGeofence().getName());
        assertEquals(3, MainRun.map(main).polygons().size());
    }

    private void pick(MainActivity main, String name) throws InterruptedException {
        SelectGeofenceDialog list = MainRun.dialog(main.getSupportFragmentManager(), SelectGeofenceDialog.class);
        MainRun.tapRow(ListBinding.bind(list.requireView()).recyclerView, name);
    }

    // The server's markets are on the map, each pin drawn with its brand's art; tapped, a market shows its
    // panel: one of another brand names that brand's app, and this app's "view market" zooms to it. Drawn, the
    // panel's name, instructions and button are apart and readable.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMarketOnTheMapLeadsToItsVehicles() throws Exception {
        run = MainRun.start();
        MainRun.town(run, Map.of());
        run.server.addCity("Partner Town", "PT", "37.60 -122.52, 37.60 -122.45, 37.65 -122.45, 37.65 -122.52", Map.of("market", "gotcha"));
        run.signIn(MainRun.PHONE);
        MainActivity main = MainRun.openMap(run);
        AppRun.idleUntil(() -> MainRun.markers(main, DeviceMarketMarker.class).size() == 2);
        List<Marker> markets = MainRun.markers(main, DeviceMarketMarker.class);
        assertEquals(2, markets.size());
        Marker partner = markets.stream().filter(m -> ((DeviceMarketMarker) m.getTag()).getDeviceMarket().getType() == Brand.GOTCHA).findFirst().get();
        markets.remove(partner);
        for (Marker market : List.of(markets.get(0), partner)) {
            Bitmap pin = MainRun.icon(market);
            Drawn.png(pin, market == partner ? "market-pin-partner" : "market-pin");
            assertTrue("the market pin shows not both its brand's name and description art", twoColours(pin));
        }

        MainRun.map(main).tapMarker(partner);
        AppRun.idle(500);
        View panel = main.findViewById(R.id.deviceMarketDetails);
        assertEquals("Open Partner app", ((TextView) panel.findViewById(R.id.marketActionBtn)).getText().toString());
        Drawn.png(main.getWindow().getDecorView(), "market");
        Drawn.apart(panel.findViewById(R.id.marketNameTv), panel.findViewById(R.id.marketInstructionsTv), panel.findViewById(R.id.marketActionBtn));
        Drawn.readable(main.getWindow().getDecorView(), panel.findViewById(R.id.marketInstructionsTv));
        assertTrue("the market panel has no card of its own", onItsOwnCard(Drawn.bitmap(panel)));

        MainRun.map(main).tapMarker(markets.get(0));
        AppRun.idle(500);
        assertTrue(MainRun.texts(panel), MainRun.texts(panel).contains("Bay Town"));
        panel.findViewById(R.id.marketActionBtn).performClick();
        AppRun.idle(500);

        assertEquals(markets.get(0).getPosition(), MainRun.map(main).getCameraPosition().target);
        assertEquals(16.5f, MainRun.map(main).getCameraPosition().zoom, 0.01f);
    }

    /** The image covers its whole box, corner to corner: its own card, whatever map lies beneath. */
    private static boolean onItsOwnCard(Bitmap image) {
        return image.getPixel(0, 0) >>> 24 == 0xff && image.getPixel(image.getWidth() - 1, image.getHeight() - 1) >>> 24 == 0xff;
    }

    /** The bands of rows with something drawn on the image's ground (its corner's colour), apart from each other (lines of text one under another). */
    private static int textLines(Bitmap image) {
        int bands = 0;
        boolean inBand = false;
        for (int y = 0; y < image.getHeight(); y++) {
            boolean drawn = false;
            for (int x = 0; x < image.getWidth() && !drawn; x++) {
                drawn = image.getPixel(x, y) != image.getPixel(0, 0);
            }
            bands += drawn && !inBand ? 1 : 0;
            inBand = drawn;
        }
        return bands;
    }

    /** Two colours each fill at least a tenth of the image (opaque pixels). */
    private static boolean twoColours(Bitmap image) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getPixel(x, y) >>> 24 == 0xff) {
                    counts.merge(image.getPixel(x, y), 1, Integer::sum);
                }
            }
        }
        return counts.values().stream().filter(n -> n * 10 >= image.getWidth() * image.getHeight()).count() >= 2;
    }

    // The area's welcome message is shown once and, read, kept among the rider's seen messages on the
    // server; the area's safety pages open in the safety screen, and once gone through not again on the next start.
    @Test
    public void welcomeMessageAndSafetyPages() throws Exception {
        run = MainRun.start();
        MainRun.town(run, Map.of("showWelcomeMessage", "true", "welcomeMessage", "Hello riders|Helmets are free this week"));
        run.signIn(MainRun.PHONE);
        MainActivity main = MainRun.openMap(run);

        InfoImageBorderedDialog welcome = MainRun.dialog(main.getSupportFragmentManager(), InfoImageBorderedDialog.class);
        String shown = MainRun.texts(welcome.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Helmets are free this week"));
        welcome.getOnPositive().invoke();
        AppRun.idle(800);
        assertEquals("Hello riders,", run.server.userAttribute(MainRun.PHONE, "seenMessages"));

        MainRun.tapDrawerItem(main, "Safety");
        Activity safety = run.show(MainRun.nextScreen(run, SafetyActivity.class));
        assertTrue(MainRun.texts(safety.getWindow().getDecorView()).contains("Ride in the bike lane"));

        // Gone through to the last page, the pages don't open on their own at the next start.
        safety.findViewById(R.id.primaryButton).performClick();
        assertTrue(safety.isFinishing());
        MainRun.openMain(run);
        AppRun.idle(2200);
        assertTrue(!MainRun.screens(run).contains(SafetyActivity.class.getName()));
    }

    // A tap inside a restricted zone puts a warning marker there, drawn with the zone's title over its text;
    // a tap outside the city or on a plain street of the city puts none.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapInARestrictedZoneWarns() throws Exception {
        MainActivity main = openMap(Map.of());
        AppRun.idleUntil(() -> MainRun.markers(main, ScooterMarker.class).size() == 2 && MainRun.markers(main, RewardMarker.class).size() == 1
                && MainRun.markers(main, DeviceMarketMarker.class).size() == 1);
        int before = MainRun.map(main).markers().size();

        MainRun.map(main).tapMap(new LatLng(37.81, -122.38));
        AppRun.idle(300);
        Bitmap warning = MainRun.icon(MainRun.markerAt(main, 37.81, -122.38));
        Drawn.png(warning, "zone-warning");
        assertEquals("the warning's title and text are not one under the other", 2, textLines(warning));
        assertTrue("the warning has no card of its own", onItsOwnCard(warning));
        assertEquals(before + 1, MainRun.map(main).markers().size());

        MainRun.map(main).tapMap(new LatLng(37.705, -122.51));
        AppRun.idle(300);
        assertEquals(before + 1, MainRun.map(main).markers().size());

        // A plain street of the city is no restricted zone: the zone's warning stays where it was, and no other comes.
        MainRun.map(main).tapMap(new LatLng(37.785, -122.42));
        AppRun.idle(300);
        MainRun.markerAt(main, 37.81, -122.38);
        assertEquals(before + 1, MainRun.map(main).markers().size());
    }

    // The map's menu offers the gift (bucks), not the leaderboard, while nobody is on the leaderboard; the
    // gift opens the bucks screen.
    @Test
    public void theMapMenuGiftOpensBucks() throws Exception {
        MainActivity main = openMap(Map.of());

        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.action_gift).isVisible());
        assertTrue(!shadowOf(main).getOptionsMenu().findItem(R.id.action_leader_board).isVisible());
        shadowOf(main).clickMenuItem(R.id.action_gift);
        AppRun.idle(500);

        assertEquals(List.of(BucksActivity.class.getName()), MainRun.screens(run));
    }
    // A trucker's filter drawer: hiding then showing all filters loads the area's offline vehicles from the
    // server, the sleepy filter is ticked, and saving closes the drawer. Drawn, its title, show-hide and sleepy
    // filters, each filter row's icon, label and switch, and the save button are apart and readable.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTruckersFilterDrawer() throws Exception {
        trucker();
        MainActivity main = MainRun.openMap(run);

        shadowOf(main).clickMenuItem(R.id.action_filter);
        slide(main);
        View screen = main.getWindow().getDecorView();
        Drawn.png(screen, "filters");
        RecyclerView rows = main.findViewById(R.id.filtersRv);
        SwitchRowBinding first = SwitchRowBinding.bind(rows.getChildAt(0));
        assertNotNull("one filter row fills the drawer", rows.getChildAt(1));
        assertTrue("the filter's icon is smaller than its label's line", first.iconView.getHeight() >= first.itemName.getLineHeight());
        TextView[] texts = {main.findViewById(R.id.filterTv), main.findViewById(R.id.showHideFilters), main.findViewById(R.id.sleepyFilter),
                main.findViewById(R.id.saveBtn)};
        Drawn.apart(texts[0], texts[1], texts[2], main.findViewById(R.id.noActionFilter), first.iconView, first.itemName, first.switchView,
                rows.getChildAt(1), texts[3]);
        for (TextView text : texts) {
            assertTrue(main.getResources().getResourceEntryName(text.getId()) + " has no word", text.getText().length() > 0);
            Drawn.readable(screen, text);
        }
        tap(main, R.id.showHideFilters);
        tap(main, R.id.showHideFilters);
        tap(main, R.id.sleepyFilter);
        assertTrue(main.isFilterChecked(VehicleStateFilter.ZZZ));
        assertTrue(run.server.calls().stream().anyMatch(c -> c.startsWith("GET booster/offlineLastPositions")));
        assertEquals(main.getString(R.string.hide_all), ((TextView) main.findViewById(R.id.showHideFilters)).getText().toString());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.container).getParent();
        slide(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        tap(main, R.id.saveBtn);
        slide(main);
        assertTrue(!drawer.isDrawerOpen(GravityCompat.END));
    }

    /** A rider in the town who became a trucker with a code the test registered. */
    private ApiHolder trucker() throws Exception {
        run = MainRun.start();
        MainRun.town(run, Map.of());
        run.signIn(MainRun.PHONE);
        run.server.registerTruckerCode("TRUCK-1", true, false);
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        new ApplyPromoCodeUseCase(new TruckerRepositoryImpl(new BoltRepository(api)),
                new UserRepositoryImpl(new AccountServiceFactory(() -> api).get(), TopUpStoreProvider.createStore()))
                .execute(new ApplyPromoCodeUseCase.Params("TRUCK-1")).blockingAwait();
        return api;
    }

    /** Draws the screen through half a second of the clock: a drawer slides in its draw passes (DrawerLayout.computeScroll). */
    private static void slide(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            screen.draw(new Canvas(frame));
        }
    }

    /** Each button shows an icon of its own (drawn, their middles differ in colour) and has its word for a screen reader. */
    private static void ownIcons(View screen, ImageView... buttons) {
        Set<Integer> middles = new HashSet<>();
        for (ImageView button : buttons) {
            String name = button.getResources().getResourceEntryName(button.getId());
            assertTrue(name + " has no word", button.getContentDescription() != null && button.getContentDescription().length() > 0);
            assertTrue(name + " shows no icon of its own", middles.add(Drawn.middle(screen, button)));
        }
    }

    // The vehicles the trucker's filters leave out have no pin once saved; filtered in again, one pin each.
    // A vehicle the trucker picked up is charging (its kind as the server sends it) and stays with the full and low
    // battery filters off.
    @Test
    public void aTruckersFiltersTakePinsOffAndBack() throws Exception {
        ApiHolder api = trucker();
        api.getBoltApi().chargeBike("100001", "PICK_UP").blockingFirst();
        MainActivity main = MainRun.openMap(run);
        AppRun.idleUntil(() -> shownPins(main) == 2);
        assertEquals(2, shownPins(main));

        shadowOf(main).clickMenuItem(R.id.action_filter);
        switchFilter(main, R.string.filter_full);
        switchFilter(main, R.string.filter_low);
        tap(main, R.id.saveBtn);
        assertEquals(1, shownPins(main));

        shadowOf(main).clickMenuItem(R.id.action_filter);
        switchFilter(main, R.string.filter_full);
        switchFilter(main, R.string.filter_low);
        tap(main, R.id.saveBtn);
        assertEquals(2, shownPins(main));
    }

    /** Flips the switch of the filter drawer's row with this label. */
    private static void switchFilter(MainActivity main, int label) throws InterruptedException {
        RecyclerView rows = main.findViewById(R.id.filtersRv);
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            AppRun.idle(30);
            SwitchRowBinding row = SwitchRowBinding.bind(rows.findViewHolderForAdapterPosition(position).itemView);
            if (main.getString(label).contentEquals(row.itemName.getText())) {
                row.switchView.performClick();
                return;
            }
        }
        throw new AssertionError("no filter " + main.getString(label));
    }

    /** The vehicle pins a renderer would draw (shown markers of vehicles). */
    private static int shownPins(MainActivity main) throws InterruptedException {
        int shown = 0;
        for (Marker marker : MainRun.markers(main, ScooterMarker.class)) {
            if (marker.isVisible()) {
                shown++;
            }
        }
        return shown;
    }

    /** A tap, then a second later (the app ignores a second tap on a view within its debounce time). */
    private static void tap(MainActivity main, int id) throws InterruptedException {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.idle(500);
    }

    // Before an unlock, a scanned vehicle whose battery is below the area's limit is refused with
    // its battery level, and a code that is no vehicle's (the rider's mistake) gets the wrong-code dialog.
    @Test
    public void aScannedVehicleWithALowBatteryOrAWrongCodeIsNotUnlocked() throws Exception {
        MainActivity main = openMap(Map.of());
        run.server.addVehicle("100009", "ONE", 37.78, -122.42, 10);
        AppRun.idle(1000);

        assertEquals(InfoDialog.class, scan(main, "100009").getClass());
        String shown = MainRun.texts(MainRun.dialog(main.getSupportFragmentManager(), InfoDialog.class).getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(main.getString(R.string.battery_level_tmpl, 10)) && shown.contains(main.getString(R.string.battery_level_too_low_to_rent)));
        MainRun.dialog(main.getSupportFragmentManager(), InfoDialog.class).dismiss();

        DialogFragment wrong = scan(main, "999999");
        assertTrue(MainRun.texts(wrong.getDialog().getWindow().getDecorView()).contains(main.getString(R.string.wrong_qr_code)));
        assertEquals(List.of(), MainRun.screens(run));
    }

    /** Taps "scan to ride" and answers the scanner with this code, as the scanner screen returns it; the dialog shown. */
    private DialogFragment scan(MainActivity main, String code) throws InterruptedException {
        main.findViewById(R.id.rideBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent scanner = MainRun.nextScreen(run, QrCodeActivity.class);
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("KEY_QR_CODE", code).putExtra("KEY_SCAN_MODE", RideAction.RENT));
        AppRun.idle(1500);
        DialogFragment shown = MainRun.dialog(main.getSupportFragmentManager(), InfoDialog.class);
        return shown != null ? shown : MainRun.dialog(main.getSupportFragmentManager(), InfoImageBorderedDialog.class);
    }
}
