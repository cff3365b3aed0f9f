/*
 * Robolectric tests for the ride history screens. Each test first builds a city with one priced
 * area and two vehicles on the fake server. It then makes rides through the app's API client,
 * advancing the server clock between rent and return. Finally it opens RideHistoryActivity to
 * check the list, the details fragment with its map, the full receipt dialog or the empty state.
 * rider() must come first in every test, since it alone assigns run and it returns the client that
 * makes the rides. history() waits for rows before any test reads them.
 */
package com.fentetix.bolt.ridehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.mobility.feature.ridehistory.R;
import app.network2.ApiManager;
import app.receipt.ui.ReceiptDialog;
import app.resources2.IdResources;

import bolt.api.BoltApi;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryActivity;
import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsFragment;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A rider's past rides (made through the server's own rent and return endpoints) in the ride history screens. */
@RunWith(RobolectricTestRunner.class)
public class RideHistoryTest {

    /**
     * Assigned only in rider(); stop() uses it after every test.
     */
    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** A city whose area charges $1 to unlock, 15c a minute and the given sales tax; a signed-in rider with a card that pays. */
    private BoltApi rider(String taxRate) throws Exception {
        // A test that never calls rider leaves run null, and the @After stop() then fails on it.
        run = new AppRun().start();
        // The city box spans 37.70–37.83 by -122.52 to -122.35 and contains the area box
        // 37.76–37.81 by -122.45 to -122.38. Both vehicles, at 37.785/-122.41 and 37.786/-122.42,
        // lie inside the area.
        int city = run.server.addCity("Bay City", "BAY", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52", Map.of());
        // The unlock price and per-minute rate set every expected price, e.g. 1.00 + 5 × 0.15 =
        // 1.75. A rental count of 2 matches the two-vehicle group ride, and the tax rate is the
        // caller's.
        run.server.addArea(city, "Harbour", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45",
                Map.of("initialPayAmount", "1.0", "priceMinRate", "0.15", "deposit", "5", "maxScooterRentalCount", "2",
                        "taxRate", taxRate, "taxName", "Sales tax"));
        run.server.addVehicle("100001", "ORIGINAL", 37.785, -122.41, 87);
        run.server.addVehicle("100002", "ORIGINAL", 37.786, -122.42, 90);
        run.signIn("+15550002222");
        // The card is marked as paying before the deposit that charges it; blockingFirst waits for
        // the server's reply before the client is returned.
        run.server.setCardPays("card_4242", true);
        BoltApi api = ApiManager.INSTANCE.getMainApi();
        api.depositFunds("100001", null, "card_4242", 5).blockingFirst();
        return api;
    }

    private RideHistoryActivity history() throws Exception {
        RideHistoryActivity screen = (RideHistoryActivity) run.show(new Intent(run.app, RideHistoryActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Polls at most 100 times at 50 ms, about five seconds, until the adapter exists and has
        // rows. If they never come, the loop just ends and the caller's assertions fail.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            AppRun.idle(50);
        }
        // A last short idle after the count appears lets the first rows bind before tests read
        // their views.
        AppRun.idle(100);
        return screen;
    }

    private static String text(View root, int id) {
        // The id must name a TextView inside root; any other view fails the cast, and a missing
        // one gives a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // The history lists the past ride with its vehicle, duration and the price the server charged.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pastRideIsListedWithItsPrice() throws Exception {
        BoltApi api = rider("0");
        api.rentBike("100001", null, false).blockingFirst();
        // The ride's length is server time, not real time: exactly five minutes pass between rent
        // and return.
        run.server.advanceClock(Duration.ofMinutes(5));
        api.returnBike("app", null).blockingFirst();

        RideHistoryActivity screen = history();

        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SINGLE RIDE", text(row, R.id.captionView));
        // Drawn as on a phone: the caption reads on its coloured tag.
        Drawn.png(screen.getWindow().getDecorView(), "ride-history");
        Drawn.readable(screen.getWindow().getDecorView(), row.findViewById(R.id.captionView));
        // With tax rate 0 the price is 1.00 + 5 × 0.15 = 1.75.
        assertEquals("Paid $1.75", text(row, R.id.priceTv));
        assertEquals("5 minutes", text(row, R.id.rideDetailsTv));
        // Once there are rides the section header is hidden; the empty-history test expects the
        // same view visible with its label.
        assertEquals(View.GONE, screen.findViewById(R.id.sectionHeader).getVisibility());
    }

    // Tapping the ride opens its details, and its route (the vehicle's positions during the ride) is on the map.
    @Test
    public void rideDetailsShowTheRouteOnTheMap() throws Exception {
        BoltApi api = rider("0");
        api.rentBike("100001", null, false).blockingFirst();
        // Two moves after the rent make the route run from 37.785, -122.41 through 37.79, -122.405
        // to 37.795, -122.40.
        run.server.moveVehicle("100001", 37.79, -122.405);
        run.server.moveVehicle("100001", 37.795, -122.40);
        run.server.advanceClock(Duration.ofMinutes(8));
        api.returnBike("app", null).blockingFirst();
        RideHistoryActivity screen = history();

        ((RecyclerView) screen.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle(1000);

        Fragment details = screen.getSupportFragmentManager().findFragmentById(IdResources.fragmentContainer);
        assertEquals(RideHistoryDetailsFragment.class, details.getClass());
        View view = details.requireView();
        assertEquals("100001", text(view, R.id.qrTv));
        assertEquals("1", text(view, R.id.numberOfRidersTv));
        // Eight minutes: 1.00 + 8 × 0.15 = 2.20.
        assertEquals("$2.20", text(view, R.id.totalTv));
        // A one-slot array lets the callback store the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync answers later; without this idle map[0] would still be null when read.
        AppRun.idle(100);
        LatLng target = map[0].getCameraPosition().target;
        // The expected centre is halfway between the first and last positions: (37.785 + 37.795) /
        // 2 = 37.79 and (-122.41 + -122.40) / 2 = -122.405, within 1e-6.
        assertEquals((37.785 + 37.795) / 2, target.latitude, 1e-6);
        assertEquals((-122.41 + -122.40) / 2, target.longitude, 1e-6);
    }

    // The full receipt of a group ride (two vehicles returned together, taxed by the area): each ride's rates,
    // time, subtotal, tax and total, then the receipt's tax (one row a tax name) and total.
    @Test
    @Config(qualifiers = "h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiptBreaksDownEachRideAndTheTotal() throws Exception {
        BoltApi api = rider("0.1");
        // Both vehicles are rented, with rider names, before one return, and the list then shows a
        // group ride. The names reappear in the receipt.
        api.rentBike("100001", "Ada", false).blockingFirst();
        api.rentBike("100002", "Bo", false).blockingFirst();
        run.server.advanceClock(Duration.ofMinutes(4));
        api.returnBike("app", null).blockingFirst();
        RideHistoryActivity screen = history();
        View row = ((RecyclerView) screen.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("GROUP RIDE", text(row, R.id.captionView));
        Drawn.readable(screen.getWindow().getDecorView(), row.findViewById(R.id.captionView));
        row.performClick();
        AppRun.idle(1000);
        Fragment details = screen.getSupportFragmentManager().findFragmentById(IdResources.fragmentContainer);
        // The group's second bike picked in the details' list of bikes.
        RecyclerView bikes = details.requireView().findViewById(R.id.rides);
        assertEquals(2, bikes.getAdapter().getItemCount());
        // Picking position 1 switches the details to the second vehicle, as the qrTv and
        // riderNumber checks confirm.
        bikes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("100002", text(details.requireView(), R.id.qrTv));
        assertEquals("Vehicle 2", text(details.requireView(), R.id.riderNumber));

        details.requireView().findViewById(R.id.fullReceipt).performClick();
        AppRun.idle(500);

        // The dialog is looked up in the details fragment's child manager, so it must have been
        // shown from that fragment and not from the activity.
        DialogFragment receipt = (DialogFragment) details.getChildFragmentManager().findFragmentByTag(ReceiptDialog.Companion.getDialogTag());
        assertNotNull(receipt);
        // Issue 20: drawn as on a phone, the receipt is as wide as the screen allows and its rows' labels and values are apart.
        View shown = receipt.requireView();
        Drawn.png(shown.getRootView(), "receipt");
        // The item at adapter position 1 serves as a sample row with both a label and a value.
        View firstRow = ((RecyclerView) shown.findViewById(R.id.receiptList)).findViewHolderForAdapterPosition(1).itemView;
        ViewGroup summary = shown.findViewById(R.id.receiptContainer);
        // The container's last child is taken as the total block: its first child's first child is
        // the label and its second child the value, so this follows the layout's child order.
        ViewGroup total = (ViewGroup) summary.getChildAt(summary.getChildCount() - 1);
        Drawn.apart(shown.findViewById(R.id.receiptTitle), shown.findViewById(R.id.rideTitle), shown.findViewById(R.id.rideSubtitle),
                firstRow.findViewById(R.id.rowLabel), firstRow.findViewById(R.id.rowValue),
                ((ViewGroup) total.getChildAt(0)).getChildAt(0), total.getChildAt(1));
        List<String> texts = new ArrayList<>();
        // The walk is depth first in child order, so the expected list pins both the texts and
        // their order. Receipt tax 2 × 0.16 = 0.32 and total 2 × 1.76 = 3.52.
        texts(receipt.requireView(), texts);
        // $1 unlock + 4 min at 15c = 160c each, 10% tax = 16c each.
        assertEquals(List.of("Questions about this ride? Reach us in the help chat.",
                "100001", "SCOOTER", "Ada", "RIDER 1", "4 min", "STARTING FEE", "$1.00", "PRICE PER MINUTE", "$0.15", "RIDE TIME", "4:00",
                "SUBTOTAL", "$1.60", "Sales tax", "$0.16", "RIDE TOTAL", "$1.76",
                "100002", "SCOOTER", "Bo", "RIDER 2", "4 min", "STARTING FEE", "$1.00", "PRICE PER MINUTE", "$0.15", "RIDE TIME", "4:00",
                "SUBTOTAL", "$1.60", "Sales tax", "$0.16", "RIDE TOTAL", "$1.76",
                "Sales tax", "$0.32", "TOTAL", "$3.52"), texts);
    }

    // The history's empty branch: a rider with no past rides sees the empty label instead of the list.
    @Test
    public void noPastRidesShowTheEmptyLabel() throws Exception {
        // The returned client goes unused because no ride is made; only the setup and run are
        // needed.
        rider("0");

        // history() is skipped because it waits for rows that never come here; the empty state is
        // read straight after show.
        RideHistoryActivity screen = (RideHistoryActivity) run.show(new Intent(run.app, RideHistoryActivity.class));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.sectionHeader).getVisibility());
        assertEquals("You have no rides yet.", text(screen.getWindow().getDecorView(), R.id.sectionHeader));
        assertEquals(View.GONE, screen.findViewById(R.id.recycler).getVisibility());
    }

    /** The texts shown, in order (blank texts and the rides' start date and time left out). */
    private static void texts(View v, List<String> out) {
        // Returning here skips the whole subtree, so hidden groups and the two excluded ids drop
        // their children's texts too.
        if (v.getVisibility() != View.VISIBLE || v.getId() == R.id.rideAmount || v.getId() == R.id.rideNote) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (!t.isBlank()) out.add(t);
        }
        // Recursion is pre-order: a group's own text, if any, comes before its children's, and
        // children follow in index order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
