/*
 * Robolectric tests that drive the payment, payment-history, card and Clipper card screens of the
 * app against a local rental server, checking what each screen shows, which screen it starts next,
 * which toast appears and what the server holds afterwards. Each test assigns a fresh PaymentRun
 * to the shared run field, starts it (some also sign a rider in), opens screens through run.show
 * and then clicks views or hands back activity results. Asynchronous work is awaited with
 * PaymentRun.until or idle before asserting. Server-side effects are read back through userState,
 * and the private helpers build intents, type card data, find dialogs and read view text.
 */
package com.fentetix.payment.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.api.UserApi;
import app.data.bolt.AccountService;
import app.data.cache.TopUpStoreProvider;
import app.data.bolt.ServerRepository;
import app.data.cache.ServerStoreProvider;
import app.data.repository.SessionRepository;
import app.di.repository.RepositoryFactory;
import app.domain.usecase.state.GetUserStateUseCase;
import app.intercom.FeatureFlags;
import app.network2.ApiManager;
import app.session.AppContainer;
import app.ui.binding5.RecyclerListBinding;
import bolt.api.BoltApi;
import bolt.state.BoltState;

import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.clipper.account.ClipperCardAccountActivity;
import com.fentetix.payment.presentation.clipper.info.ClipperCardInfoActivity;
import com.fentetix.payment.presentation.clipper.link.LinkClipperCardActivity;
import com.fentetix.payment.presentation.history.PaymentHistoryActivity;
import com.fentetix.payment.presentation.methods.PaymentMethodsActivity;
import com.fentetix.payment.presentation.methods.PaymentMethodsFragment;
import com.fentetix.payment.presentation.methods.PaymentMethodsViewModel;
import com.fentetix.payment.presentation.updatecard.UpdateYourCardActivity;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The payment and Clipper card screens, against the
 * rental server's stand-in. Card payments are billing: Stripe's server can't be reached here, so
 * every card the app would take from Stripe fails and nothing is charged; only a card a test's own
 * call allows pays.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Holds the run for the current test; it is assigned on the first line of every test, and
     * payment() and paymentRow() read run.app from it, so they can only be called after that
     * assignment.
     */
    private PaymentRun run;

    @After
    public void stop() throws Exception {
        // Runs after every test, pass or fail, and stops the run that test started, so no state
        // from one test reaches the next.
        run.stop();
    }

    // The unpaid balance the server computed is shown; with no card Stripe can give, paying asks for one and charges nothing.
    @Test
    public void anUnpaidBalanceIsShownAndNotPaidWithoutACard() throws Exception {
        run = new PaymentRun().start();
        userState();
        // The balance is set in cents on the server: 1250 is shown below as $12.50.
        run.server.setUnpaid(run.token(), 1250);
        userState(); // the app keeps the state with the balance the server now computes

        // No price is passed for RESOLVE, so the amount shown comes from the balance in the kept
        // user state, not from the intent.
        Activity screen = run.show(payment(PaymentActivity.PaymentType.RESOLVE, null));
        assertEquals("Unpaid balance", text(screen, R.id.paymentAmountLabel));
        assertEquals("$12.50", text(screen, R.id.paymentAmountValue));
        assertEquals("Pay unpaid balance", text(screen, R.id.pay_button));

        screen.findViewById(R.id.pay_button).performClick();
        // nextStarted returns the intent the click started, which is read for its target class.
        ShadowActivity.IntentForResult next = PaymentRun.nextStarted(screen);

        assertEquals("Add a payment method first.", ShadowToast.getTextOfLatestToast());
        assertEquals(PaymentMethodsActivity.class.getName(), next.intent.getComponent().getClassName());
        // Fetching the state again from the server shows the 1250 balance untouched, proving the
        // click charged nothing.
        assertEquals(1250, userState().getUnpaidBalance().getTotal());
        assertFalse(screen.isFinishing());
    }

    // The payment type decides the amount and texts shown; a deposit without a chosen area counts 1.00.
    @Test
    public void thePaymentTypeDecidesWhatTheScreenShows() throws Exception {
        run = new PaymentRun().start();

        // The float 2.5 is formatted with two decimals, giving $2.50.
        Activity pay = run.show(payment(PaymentActivity.PaymentType.PAY, 2.5f));
        assertEquals("Payment amount", text(pay, R.id.paymentAmountLabel));
        assertEquals("$2.50", text(pay, R.id.paymentAmountValue));
        assertEquals(View.GONE, pay.findViewById(R.id.tempAuthLabel).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.cancel_button).getVisibility());

        // The deposit screen is opened only after signIn has cached the user; the PAY screen above
        // is shown without it.
        signIn();
        Activity deposit = run.show(payment(PaymentActivity.PaymentType.DEPOSIT, null));
        assertEquals("Deposit amount", text(deposit, R.id.paymentAmountLabel));
        assertEquals("$1.00", text(deposit, R.id.paymentAmountValue));
        assertEquals("Pay deposit", text(deposit, R.id.pay_button));
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.tempAuthLabel).getVisibility());
    }

    // The card list comes from Stripe, which can't be reached: its error shows, and the empty list offers to add a card.
    // Three saved cards, handed to the list as its view model hands Stripe's answer, show as three rows (native graphics);
    // a deleted one leaves the other two.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMethodsListFailsWithoutStripeAndOffersToAddACard() throws Exception {
        run = new PaymentRun().start();

        FragmentActivity screen = run.show(new Intent(run.app, PaymentMethodsActivity.class));
        // The Stripe request fails asynchronously, so the test polls until a toast appears before
        // reading it.
        PaymentRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load your payment methods.", ShadowToast.getTextOfLatestToast());
        assertEquals("Payment methods", text(screen, R.id.button_row_label_text));

        // The list fragment is found by type among the activity's fragments; get() throws if none
        // exists, which fails the test.
        PaymentMethodsFragment list = (PaymentMethodsFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentMethodsFragment).findFirst().get();
        PaymentMethodsViewModel methods = new ViewModelProvider(list).get(PaymentMethodsViewModel.class);
        // Setting the view model's LiveData directly stands in for Stripe's answer, feeding the
        // adapter three cards in this order.
        methods.getMethodsLiveData().setValue(List.of(
                new PaymentMethodDto("src_1", "card", "4242", "Visa", true), new PaymentMethodDto("src_2", "card", "4444", "MasterCard", false),
                new PaymentMethodDto("src_3", "card", "1881", "Visa", false)));
        // The idle period lets the adapter bind and lay out its rows before they are counted.
        PaymentRun.idle(300);
        RecyclerView rows = RecyclerListBinding.bind(list.requireView()).paymentMethods;
        assertEquals(3, rows.getChildCount());
        assertEquals("Visa 4242", ((TextView) rows.getChildAt(0).findViewById(R.id.swipe_item_title_text)).getText().toString());
        // Under native graphics the rows are really measured, so the second row must start at or
        // below the first one's bottom and have a height.
        assertTrue(rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom() && rows.getChildAt(1).getHeight() > 0);
        // Posting a deleted source id removes that card; the rows are then read by adapter
        // position, so MasterCard 4444 moves to position 0 and Visa 1881 to position 1.
        methods.getDeletedSourceIdLiveData().setValue("src_1");
        PaymentRun.idle(300);
        assertEquals("MasterCard 4444", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swipe_item_title_text)).getText().toString());
        assertEquals("Visa 1881", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.swipe_item_title_text)).getText().toString());

        // The action button on the row header is the way to add a card when the list is empty.
        screen.findViewById(R.id.button_row_action_button).performClick();
        assertEquals(AddPaymentMethodActivity.class.getName(), PaymentRun.nextStarted(screen).intent.getComponent().getClassName());
    }

    // A typed card goes to Stripe to become a source; Stripe can't be reached, so the add fails and the screen stays.
    @Test
    public void aTypedCardIsNotAddedWhenStripeCantBeReached() throws Exception {
        run = new PaymentRun().start();
        Activity screen = run.show(new Intent(run.app, AddPaymentMethodActivity.class));
        // typeCard fills a complete 16-digit number and a postal code, so the only failure left is
        // the unreachable Stripe call.
        typeCard(screen, "4242424242424242", "94110");

        // Saving goes through the options menu item; the failure toast arrives asynchronously,
        // hence the wait.
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);
        PaymentRun.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Could not add the card.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No result intent is set, so the screen that opened this one receives no card.
        assertNull(shadowOf(screen).getResultIntent());
    }

    // An incomplete card or a blank postal code is refused on the screen, before any request.
    @Test
    public void anIncompleteCardOrABlankPostalCodeIsRefused() throws Exception {
        run = new PaymentRun().start();
        Activity screen = run.show(new Intent(run.app, AddPaymentMethodActivity.class));

        // A four-digit number is incomplete; the refusal is shown at once, so the toast can be
        // read without waiting.
        typeCard(screen, "4242", "94110");
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);
        assertEquals("The card details are not valid.", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts makes the count below see only what follows the second save.
        ShadowToast.reset();
        // A postal code made of a single space counts as blank.
        typeCard(screen, "4242424242424242", " ");
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);
        assertEquals("The card details are not valid.", ShadowToast.getTextOfLatestToast());
        // After idling, exactly one toast since the reset means no request was sent that could
        // have failed with a second toast.
        PaymentRun.idle(300);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }

    // The drawer's payment row opens the history screen at its payment page: no card comes from
    // Stripe; the card the add-card screen hands back is shown; bucks open.
    @Test
    public void theEmbeddedPickerShowsTheCardHandedBack() throws Exception {
        // The rider is signed in with a phone number so the drawer's payment row can be used.
        run = new PaymentRun().start().signIn("+15550003333");
        FragmentActivity screen = run.show(paymentRow());
        PaymentRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load your payment methods.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.paymentMethodDefaultText).getVisibility());

        // With no default card, tapping the methods area starts the add-card screen for a result.
        screen.findViewById(R.id.paymentMethodMethodsBg).performClick();
        ShadowActivity.IntentForResult add = PaymentRun.nextStarted(screen);
        assertEquals(AddPaymentMethodActivity.class.getName(), add.intent.getComponent().getClassName());
        // The result is built as the add-card screen returns it: the new card under the
        // KEY_PAYMENT_METHOD extra.
        Intent added = new Intent().putExtra("KEY_PAYMENT_METHOD", new PaymentMethodDto("src_1", "card", "4242", "Visa", true));
        // Delivering the result to the captured intent makes the picker show the handed-back card,
        // which it then displays as brand plus last four digits.
        shadowOf(screen).receiveResult(add.intent, Activity.RESULT_OK, added);
        PaymentRun.idle(200);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.paymentMethodDefaultText).getVisibility());
        assertEquals("Visa 4242", text(screen, R.id.paymentMethodDefaultText));
        screen.findViewById(R.id.paymentMethodBucksBg).performClick();
        // The bucks screen is checked by the end of its class name only.
        assertTrue(PaymentRun.nextStarted(screen).intent.getComponent().getClassName().endsWith(".BucksActivity"));
    }

    // The history the drawer's payment row opens lists what the server charged (a deposit from a card the
    // test allows, then a ride), under its month; a tap on the ride's charge shows its details and the ride's row,
    // drawn as on a phone (native graphics).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHistoryListsTheServersChargesAndOpensOne() throws Exception {
        run = new PaymentRun().start().signIn("+15550003333");
        // Allowing this one source to pay is what lets the deposit below succeed; every other card
        // still fails.
        run.server.setCardPays("src_test_4242", true);
        // A deposit of 5 charged to the allowed source becomes the $5.00 Deposit row asserted
        // later.
        new app.data.bolt.PaymentRepository(AppContainer.AppConfig.getApiHolder(), AppContainer.AppConfig.getAppConfig())
                .unlockWithQrCode("", 5, "src_test_4242", 5).blockingGet();
        // The city and area bounds are corner points given as latitude and longitude pairs, and
        // the Harbour area lies inside the city's box.
        int city = run.server.addCity("Bay City", "BAY", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52", Map.of());
        // The area's pricing decides the ride charge: a start amount of 1.0 plus 0.15 per minute.
        run.server.addArea(city, "Harbour", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45",
                Map.of("initialPayAmount", "1.0", "priceMinRate", "0.15"));
        // The vehicle at 37.785, -122.41 falls inside Harbour (latitude 37.76–37.81, longitude
        // -122.45 to -122.38), so the ride is priced by that area.
        run.server.addVehicle("100001", "ORIGINAL", 37.785, -122.41, 87);
        BoltApi api = ApiManager.INSTANCE.getMainApi();
        api.rentBike("100001", null, false).blockingFirst();
        // Advancing the server clock five minutes gives the ride its length: 1.0 + 5 × 0.15 =
        // 1.75, the $1.75 asserted below.
        run.server.advanceClock(Duration.ofMinutes(5));
        api.returnBike("app", null).blockingFirst();

        FragmentActivity screen = run.show(paymentRow());
        ((ViewPager2) screen.findViewById(R.id.historyViewPager)).setCurrentItem(1, false);
        // The history page is built and filled asynchronously after switching to page 1, so the
        // wait covers both the list appearing and its three rows arriving.
        PaymentRun.until(() -> list(screen) != null && list(screen).getChildCount() == 3);
        RecyclerView history = list(screen);

        assertEquals(3, history.getChildCount());
        // The ride came after the deposit and is listed above it, at index 1, with the deposit at
        // index 2.
        assertEquals("Deposit", text(history.getChildAt(2), R.id.info_row_title_text));
        assertEquals("$5.00", text(history.getChildAt(2), R.id.info_row_value_text));
        ImageView brand = history.getChildAt(2).findViewById(R.id.info_row_trailing_icon);
        // The deposit was paid with a Visa source, so its trailing icon must be created from
        // Stripe's Visa brand icon resource.
        assertEquals(Card.getBrandIcon(Card.VISA), shadowOf(brand.getDrawable()).getCreatedFromResId());
        assertEquals("$1.75", text(history.getChildAt(1), R.id.info_row_value_text));
        // Tapping the ride's charge replaces the tabbed history with the details screen, checked
        // next by the missing tab layout.
        history.getChildAt(1).performClick();
        PaymentRun.idle(300);

        assertNull(screen.findViewById(R.id.tabLayout));
        assertEquals("Payment details", ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Visa  4242", text(screen, R.id.method));
        assertEquals("Ride", text(screen, R.id.tagTextView));
        TextView tag = screen.findViewById(R.id.tagTextView);
        // The tag's text colour must differ from its background fill, otherwise the label would
        // not be visible.
        assertNotEquals(((GradientDrawable) tag.getBackground()).getColor().getDefaultColor(), tag.getCurrentTextColor());
        assertEquals("$1.75", text(screen, R.id.totalTextView));
        RecyclerView products = screen.findViewById(R.id.productsList);
        assertEquals(1, products.getChildCount());
        View ride = products.getChildAt(0);
        assertEquals("$1.75", text(ride, R.id.icon_row_first_text));
        assertEquals("100001", text(ride, R.id.icon_row_second_text));
        Drawn.png(screen.getWindow().getDecorView(), "payment_details");
        Drawn.apart(screen.findViewById(R.id.method), tag, screen.findViewById(R.id.dateTextView), screen.findViewById(R.id.totalTextView),
                ride.findViewById(R.id.icon_row_first_icon), ride.findViewById(R.id.icon_row_first_text),
                ride.findViewById(R.id.icon_row_second_icon), ride.findViewById(R.id.icon_row_second_text));
        Drawn.readable(screen.getWindow().getDecorView(), ride.findViewById(R.id.icon_row_first_text));
        Drawn.readable(screen.getWindow().getDecorView(), ride.findViewById(R.id.icon_row_second_text));
    }

    // Updating the card: once a card is added, the server marks the card migration done and the screen closes.
    @Test
    public void anAddedCardCompletesTheCardUpdate() throws Exception {
        run = new PaymentRun().start();
        Activity screen = run.show(new Intent(run.app, UpdateYourCardActivity.class));

        screen.findViewById(R.id.updateCardButton).performClick();
        ShadowActivity.IntentForResult add = PaymentRun.nextStarted(screen);
        assertEquals(AddPaymentMethodActivity.class.getName(), add.intent.getComponent().getClassName());
        // The add-card screen must be started with exactly this request code for its result to be
        // matched on return.
        assertEquals(11401, add.requestCode);
        // RESULT_OK with an empty intent is enough; the screen then reports the migration to the
        // server and finishes.
        shadowOf(screen).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        PaymentRun.until(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The flag is read from the feature-flag user's attributes, confirming the completed
        // migration reached the server and came back.
        assertEquals(Boolean.TRUE, FeatureFlags.INSTANCE.user().getAttributes().isGotchaMigrationCompleted());
    }

    // The card-payment host passes no payment type, so it offers no payment; its method row opens the add-card screen.
    @Test
    public void theCardPaymentHostOffersNoPayment() throws Exception {
        run = new PaymentRun().start();
        // The screen is typed as AppCompatActivity so its support action bar title can be read.
        androidx.appcompat.app.AppCompatActivity screen = run.show(new Intent(run.app, CardPaymentActivity.class));

        assertEquals(View.GONE, screen.findViewById(R.id.pay_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cancel_button).getVisibility());
        assertEquals("Payment", screen.getSupportActionBar().getTitle().toString());
        // Tapping the method row starts the add-card screen even though no payment is offered.
        screen.findViewById(R.id.payment_method_layout).performClick();
        assertEquals(AddPaymentMethodActivity.class.getName(), PaymentRun.nextStarted(screen).intent.getComponent().getClassName());
    }

    // A Clipper card number is linked on the server; the account's "how it works" opens the card info, whose button closes it.
    @Test
    public void aClipperCardIsLinkedAndItsInfoShown() throws Exception {
        run = new PaymentRun().start();
        userState();
        Activity link = run.show(new Intent(run.app, LinkClipperCardActivity.class));
        ((EditText) link.findViewById(R.id.clipperCardNumberInput)).setText("1234567890");
        link.findViewById(R.id.linkClipperCardButton).performClick();
        // Linking finishes the screen once the server accepts the number, so the test waits for
        // finishing.
        PaymentRun.until(link::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        // Reading the state from the server confirms the number was stored, not just accepted on
        // screen.
        assertEquals("1234567890", userState().getClipperCard());

        Activity account = run.show(new Intent(run.app, ClipperCardAccountActivity.class));
        account.findViewById(R.id.howItWorksTv).performClick();
        // The info screen is not shown by Robolectric on its own; the captured intent is opened
        // with run.show next.
        Intent info = PaymentRun.nextStarted(account).intent;
        assertEquals(ClipperCardInfoActivity.class.getName(), info.getComponent().getClassName());
        Activity infoScreen = run.show(info);
        assertEquals("1. Update your payment plan", text(infoScreen, R.id.ruleOneTitle));
        assertEquals("Got it", text(infoScreen, R.id.actionBtn));
        infoScreen.findViewById(R.id.actionBtn).performClick();
        assertTrue(infoScreen.isFinishing());
    }

    // An empty number sends nothing; a number the server refuses (not 10 digits) shows its error and the screen stays.
    @Test
    public void aWrongClipperNumberIsNotLinked() throws Exception {
        run = new PaymentRun().start();
        Activity link = run.show(new Intent(run.app, LinkClipperCardActivity.class));

        // Clicking with an empty field sends nothing, so after idling no toast exists at all.
        link.findViewById(R.id.linkClipperCardButton).performClick();
        PaymentRun.idle(600);
        assertNull(ShadowToast.getTextOfLatestToast());

        ((EditText) link.findViewById(R.id.clipperCardNumberInput)).setText("12345");
        link.findViewById(R.id.linkClipperCardButton).performClick();
        PaymentRun.until(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast text is the server's refusal, shown as the screen receives it.
        assertEquals("A Clipper card number has 10 digits", ShadowToast.getTextOfLatestToast());
        assertFalse(link.isFinishing());
        // The server state still has no Clipper card after the refused number.
        assertNull(userState().getClipperCard());
    }

    // The linked card is shown, its number changed, then deleted on the server.
    @Test
    public void theLinkedClipperCardIsEditedAndDeleted() throws Exception {
        run = new PaymentRun().start();
        Activity link = run.show(new Intent(run.app, LinkClipperCardActivity.class));
        ((EditText) link.findViewById(R.id.clipperCardNumberInput)).setText("1234567890");
        link.findViewById(R.id.linkClipperCardButton).performClick();
        PaymentRun.until(link::isFinishing);
        // Fetching the state keeps the newly linked number so the account screen can show it.
        userState();

        FragmentActivity account = run.show(new Intent(run.app, ClipperCardAccountActivity.class));
        // The account screen loads its number asynchronously, so the test waits for the section
        // text to match.
        PaymentRun.until(() -> "1234567890".equals(text(account, R.id.sectionText)));
        assertEquals("1234567890", text(account, R.id.sectionText));

        // Tapping the number row opens an EnterValueDialog prefilled with the current number.
        account.findViewById(R.id.cardNumberRow).performClick();
        PaymentRun.idle(200);
        View edit = dialog(account, "EnterValueDialog");
        assertEquals("1234567890", text(edit, R.id.valueInput));
        ((EditText) edit.findViewById(R.id.valueInput)).setText("0987654321");
        edit.findViewById(R.id.primaryButton).performClick();
        // The section text updates only after the server accepts the new number, then the stored
        // value is checked from the server.
        PaymentRun.until(() -> "0987654321".equals(text(account, R.id.sectionText)));
        assertEquals("0987654321", userState().getClipperCard());

        account.findViewById(R.id.deleteCardTv).performClick();
        PaymentRun.idle(200);
        // Deleting asks for confirmation first; only the confirmation dialog's primary button
        // sends the delete, after which the screen finishes.
        dialog(account, "ConfirmationDialog").findViewById(R.id.primaryButton).performClick();
        PaymentRun.until(account::isFinishing);

        assertTrue(account.isFinishing());
        assertNull(userState().getClipperCard());
    }

    private Intent payment(PaymentActivity.PaymentType type, Float price) {
        // Every payment screen is opened for vehicle 100001 with the given payment type.
        Intent intent = new Intent(run.app, PaymentActivity.class);
        intent.putExtra("KEY_BIKE_QR", "100001");
        intent.putExtra("KEY_PAYMENT_TYPE", type);
        // The price extra is added only when one is given, so RESOLVE and DEPOSIT screens work out
        // their own amount.
        if (price != null) {
            intent.putExtra("KEY_PRICE", price.floatValue());
        }
        return intent;
    }

    /** The screen the drawer's payment row opens, for a rider who owes nothing: the payment history. */
    private Intent paymentRow() throws Exception {
        // fromDrawer picks the drawer item by its label text and returns the intent that tapping
        // it started.
        Intent next = run.fromDrawer(run.app.getString(R.string.menuItemPayment));
        // For a rider who owes nothing the payment row must lead to the history screen; the
        // assertion fails here otherwise.
        assertEquals(PaymentHistoryActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static UserApi users() {
        // A new UserApi is built on each call, over the app container's API holder and the top-up
        // store, the same way the app builds it.
        return RepositoryFactory.provide(new AccountService(AppContainer.AppConfig.getApiHolder()), TopUpStoreProvider.getInstance().get());
    }

    /** The rider's state as the app fetches and keeps it (GET users/state). */
    private static UserState2 userState() {
        // blockingGet makes the test thread wait for GET users/state, so the returned state is
        // what the server holds at that moment.
        return new GetUserStateUseCase(users()).execute().blockingGet();
    }

    /** The rider as the app's session check leaves it: its user fetched (GET session/register) and kept. */
    private static void signIn() {
        BoltState state = AppContainer.AppConfig.getAppConfig();
        ServerRepository server = new ServerRepository(AppContainer.AppConfig.getApiHolder(), state);
        // The chain mirrors the session check: fetch the current user through the session
        // repository, then cache it where the user API keeps it.
        users().cacheUser(new SessionRepository(server, ServerStoreProvider.createStore(state)).fetchCurrentUser().blockingGet());
    }

    /**
     * Expiry 12/2040 and CVC 123 are fixed valid values, so only the number and postal code decide
     * whether a typed card is valid.
     */
    private static void typeCard(Activity screen, String number, String postalCode) {
        CardInputWidget card = screen.findViewById(R.id.cardInput);
        card.setCardNumber(number);
        card.setExpiryDate(12, 2040);
        card.setCvcCode("123");
        ((EditText) screen.findViewById(R.id.cardEditText)).setText(postalCode);
    }

    private static RecyclerView list(Activity screen) {
        // Returns null until the history page has been built, which the waits in the tests allow
        // for.
        return screen.findViewById(R.id.paymentHistoryList);
    }

    private static View dialog(FragmentActivity screen, String tag) {
        // Dialogs are shown from inside a fragment, so each top-level fragment's child fragment
        // manager is searched for the tag; the first DialogFragment found wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag(tag);
            if (d instanceof DialogFragment) {
                return d.requireView();
            }
        }
        // No matching dialog fails the test with the tag in the message.
        throw new AssertionError("No dialog " + tag);
    }

    private static String text(Activity screen, int id) {
        // Reads from the window's decor view so any view on the screen, including the toolbar, can
        // be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // A missing view fails with a clear assertion rather than a null pointer; a view that is
        // not a TextView fails on the cast.
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }
}
