/*
 * Robolectric tests, run by AppRunner against Backend, of a booked trip. Most tests sign in, seed
 * one booking of a chosen status and departure day through dashboardWith, open it from the
 * Dashboard's feed, then drive the details, payment, fare-rule, ticket or change screens.
 * Assertions check both the texts the screens show, gathered by AppHost.texts, and the booking
 * record Backend holds afterwards, found by the shared static id. So dashboardWith must run before
 * any booking(id) lookup, and details waits for the traveller's name so that later clicks find
 * loaded data.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.BoardingPassWebViewActivity;
import com.syribex.wcflyakeed.Activities.BookingSummaryActivity;
import com.syribex.wcflyakeed.Activities.ChangePaymentMethodActivity;
import com.syribex.wcflyakeed.Activities.FareRulesActivity;
import com.syribex.wcflyakeed.Activities.InboundFlightsActivity;
import com.syribex.wcflyakeed.Activities.OutboundFlightsActivity;
import com.syribex.wcflyakeed.Activities.SearchFlightActivity;
import com.syribex.wcflyakeed.Activities.TicketDetailsActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity;
import com.syribex.wcflyakeed.ui.booking_details.ImageViewerActivity;
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** A booked trip from the Dashboard's bookings feed: its details and tickets, cancelling, changing it. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen, so the Dashboard's feed lays out the booked trip's row
public class BookingDetailsTest {
    /**
     * Id of the booking the latest dashboardWith seeded. Being static, it is overwritten by each
     * call and read later by tests and their waitFor lambdas.
     */
    private static String id;

    /** Signs in from the More tab; the backend then holds a booking of this status; the Dashboard the sign-in opens. */
    static Activity dashboardWith(String status) throws Exception {
        // Ten days out keeps departure far from check-in, so the boarding-pass card stays hidden;
        // the check-in test seeds a flight one day ahead instead.
        return dashboardWith(status, 10);
    }

    private static Activity dashboardWith(String status, int daysAhead) throws Exception {
        // Sign-in comes first. The booking is then tied to that account through tokenOf with the
        // same country code and number, and the Dashboard is built from the returned home intent
        // so it opens signed in.
        Intent home = WaitlistTest.signIn();
        // The date is LocalDate.toString, the ISO yyyy-MM-dd form, counted from today so the
        // booking lies in the future whenever the suite runs.
        id = Backend.get().addBooking(Backend.get().tokenOf("+966", "512345678"), "DOH", "RUH", LocalDate.now().plusDays(daysAhead).toString(), status);
        Activity dash = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        AppHost.settle(300);
        return dash;
    }

    /** Taps the booking in the Dashboard's feed. */
    static <T extends Activity> T open(Activity dash, Class<T> cls) {
        RecyclerView list = dash.findViewById(R.id.recyclerView);
        // The seeded booking is taken to be the feed item at position 1, so the wait needs more
        // than one item and a bound holder there. findViewHolderForAdapterPosition gives null for
        // an item not laid out, which is why the class asks for a tall screen.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardFlight).performClick();
        return SignInTest.next(dash, cls);
    }

    /** The booking's details screen from the Dashboard's feed, its traveller shown. */
    private static BookingDetailsActivity details(Activity dash) {
        BookingDetailsActivity details = open(dash, BookingDetailsActivity.class);
        // The traveller's name appearing shows the booking's details were loaded and bound, so
        // callers can click buttons that act on them.
        AppHost.waitFor(() -> AppHost.texts(details).contains("Salem Ali"));
        return details;
    }

    private static void answer(String text) {
        AppHost.settle(300);
        // Settling first lets the new dialog show, since getLatestDialog would otherwise still
        // return an older one. The second settle lets the chosen answer's work run before the
        // caller checks results.
        SignInTest.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, TextView.class).performClick();
        AppHost.settle(300);
    }

    /**
     * A pending booking is cancelled from the cancel button and one confirmation, with no refund
     * step. The screen closes and the record's status becomes cancel.
     */
    @Test
    public void anUnpaidBookingIsCancelledAtOnce() throws Exception {
        BookingDetailsActivity details = details(dashboardWith("pending"));
        details.findViewById(R.id.btnCancelFlight).performClick();
        answer(details.getString(R.string.yes));
        AppHost.waitFor(details::isFinishing);
        assertEquals("cancel", Backend.get().booking(id).get("status"));
    }

    /**
     * A paid booking goes through the change-or-cancel menu instead. Choosing cancel and
     * confirming sets status to for_refund and cancel_request to 1, and the screen then shows the
     * refund label and the request message.
     */
    @Test
    public void aPaidBookingIsCancelledThroughTheRefundRequest() throws Exception {
        BookingDetailsActivity details = details(dashboardWith("paid"));
        details.findViewById(R.id.btnRequestToChangeOrCancel).performClick();
        answer(details.getString(R.string.cancel_booking));
        answer(details.getString(R.string.yes));
        AppHost.waitFor(() -> "for_refund".equals(Backend.get().booking(id).get("status")));
        AppHost.waitFor(() -> "1".equals(Backend.get().booking(id).get("cancel_request")));
        assertTrue(AppHost.texts(details).containsAll(java.util.List.of(details.getString(R.string.for_refund), details.getString(R.string.your_request_to_cancel_msg))));
    }

    /**
     * Switching a pending booking's payment to Sadad stores the gateway as esal, where the seeded
     * booking starts as bank, and ends on the please-complete-payment dialog.
     */
    @Test
    public void aPendingBankTransferIsSwitchedToSadad() throws Exception {
        ChangePaymentMethodActivity change = SignInTest.open(details(dashboardWith("pending")), R.id.btnChangePayment, ChangePaymentMethodActivity.class);
        change.findViewById(R.id.cbSadad).performClick();
        change.findViewById(R.id.btnProceedChangePayment).performClick();
        AppHost.waitFor(() -> "esal".equals(Backend.get().booking(id).get("payment_gateway")));
        WalletTest.dialog(change.getString(R.string.please_complete_payment));
    }

    @Test
    public void payingByCardWithNoCardOnFileNeedsTheEmailFirst() throws Exception {
        ChangePaymentMethodActivity change = SignInTest.open(details(dashboardWith("pending")), R.id.btnChangePayment, ChangePaymentMethodActivity.class);
        change.findViewById(R.id.cbCreditCard).performClick();
        change.findViewById(R.id.btnProceedChangePayment).performClick(); // no card saved: the card screen first, and a card needs the account's email
        AppHost.waitFor(() -> AppHost.texts(change).contains(change.getString(R.string.add_email_first)));
        // Nothing was started from the change screen and the gateway stays bank, so the request
        // stops at the add-email message.
        assertEquals(null, shadowOf(change).peekNextStartedActivity());
        assertEquals("bank", Backend.get().booking(id).get("payment_gateway"));
    }

    /**
     * A booking in waiting status opens the quick-booking screen rather than the full details. It
     * shows the route, the two preference times, the budget and the traveller before it is
     * cancelled.
     */
    @Test
    public void aWaitlistRequestShowsItsPreferencesAndIsCancelled() throws Exception {
        QuickBookingDetailsActivity quick = open(dashboardWith("waiting"), QuickBookingDetailsActivity.class);
        // The budget is looked for without a zero fraction, so a max_price of 1500.00 is searched
        // as 1500; any other fraction stays unchanged.
        String budget = ((String) Backend.get().booking(id).get("max_price")).replace(".00", "");
        AppHost.waitFor(() -> AppHost.texts(quick).containsAll(java.util.List.of("DOH", "RUH", "06:00", "12:00", budget, "Salem Ali")));
        quick.findViewById(R.id.btnCancelQuickBooking).performClick();
        answer(quick.getString(R.string.yes));
        AppHost.waitFor(() -> "cancel".equals(Backend.get().booking(id).get("status")));
    }

    /**
     * The booking is opened once online, then the network is removed and it is opened again, still
     * showing the traveller, flight and PNR.
     */
    @Test
    public void offlineTheBookingSeenBeforeComesFromTheDevice() throws Exception {
        Activity dash = dashboardWith("paid");
        details(dash);
        ConnectivityManager cm = dash.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        BookingDetailsActivity offline = open(dash, BookingDetailsActivity.class);
        AppHost.waitFor(() -> AppHost.texts(offline).containsAll(java.util.List.of("Salem Ali", "QR1160", (String) Backend.get().booking(id).get("pnr"))));
        // Exactly one details request in the log shows that the second open made no call to
        // Backend and used the copy kept from the first visit.
        assertEquals(1, Backend.get().log().stream().filter(l -> l.startsWith("GET /mp/booking/" + id)).count());
    }

    /**
     * A flight one day out shows the boarding-pass card, and opening it loads this booking's
     * check-in page; for id 42 the URL ends in web/checkin/42.
     */
    @Test
    public void checkInOpensTheBoardingPassPageTheDayBefore() throws Exception {
        BookingDetailsActivity details = open(dashboardWith("paid", 1), BookingDetailsActivity.class);
        AppHost.waitFor(() -> details.findViewById(R.id.cardBoardingPass).isShown());
        WebView page = SignInTest.open(details, R.id.cardBoardingPass, BoardingPassWebViewActivity.class).findViewById(R.id.wvMain);
        assertEquals(Backend.get().url() + "web/checkin/" + id, shadowOf(page).getLastLoadedUrl());
    }

    /**
     * A change the agent priced, seeded before the feed is tapped, shows its 50.00 SAR fee. Paying
     * it by Sadad puts SV1353 on the first outbound leg and logs a paid change_request event on
     * the socket.
     */
    @Test
    public void aChangeTheAgentPricedIsPaidAndTheBookingTakesTheNewFlight() throws Exception {
        Activity dash = dashboardWith("paid");
        Backend.get().requestChange(id, "SV1353");
        BookingDetailsActivity details = open(dash, BookingDetailsActivity.class);
        AppHost.waitFor(() -> AppHost.texts(details).containsAll(java.util.List.of("Salem Ali", details.getString(R.string.change_fees), "50.00 SAR")));
        ChangePaymentMethodActivity pay = SignInTest.open(details, R.id.btnCompletePayment, ChangePaymentMethodActivity.class);
        pay.findViewById(R.id.cbSadad).performClick();
        Backend.get().setBillingPaid(true); // the Sadad bill is paid as soon as it is issued
        pay.findViewById(R.id.btnProceedChangePayment).performClick();
        // The record's outbound is a list of leg maps, and only the first leg's flight_no is
        // compared.
        AppHost.waitFor(() -> "SV1353".equals(((java.util.List<java.util.Map<String, Object>>) Backend.get().booking(id).get("outbound")).get(0).get("flight_no")));
        WalletTest.dialog(pay.getString(R.string.payment_requested));
        assertTrue(Backend.get().log().stream().anyMatch(l -> l.startsWith("socket <- action::change_request::paid")));
    }

    /**
     * Fare rules of a ticketed booking list its flight and the cancellation-fee text. Sharing
     * starts a chooser whose wrapped send intent carries the booking's share link.
     */
    @Test
    public void aTicketedBookingShowsItsFareRulesAndSharesItsLink() throws Exception {
        BookingDetailsActivity details = details(dashboardWith("paid"));
        FareRulesActivity rules = SignInTest.open(details, R.id.cardFareRules, FareRulesActivity.class);
        AppHost.waitFor(() -> AppHost.texts(rules).contains("QR1160") && AppHost.texts(rules).stream().anyMatch(t -> t.contains("Refunds Subject To A Cancellation Fee.")));
        details.findViewById(R.id.btnShareBooking).performClick();
        AppHost.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The started intent is the chooser, and the actual send intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Backend.get().url() + "share/" + id, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * With the default ten-day booking, the details show flight, time and PNR and hide the
     * boarding-pass card and the card-editing labels. The ticket and route-image screens then open
     * from them.
     */
    @Test
    public void aTicketedBookingShowsItsFlightTravellerTicketAndAirline() throws Exception {
        BookingDetailsActivity details = details(dashboardWith("paid"));
        String pnr = (String) Backend.get().booking(id).get("pnr");
        assertTrue(AppHost.texts(details).containsAll(java.util.List.of("QR1160", "08:05", pnr)));
        assertFalse(details.findViewById(R.id.cardBoardingPass).isShown()); // check-in opens 48 hours before departure
        assertTrue(java.util.Collections.disjoint(AppHost.texts(details), java.util.List.of(details.getString(R.string.lbl_edit_credit_card), details.getString(R.string.lbl_credit_card_payment)))); // they show only while editing
        String ticket = ((TextView) SignInTest.open(details, R.id.cardTicketDetails, TicketDetailsActivity.class).findViewById(R.id.tvwTicketDetails)).getText().toString();
        // The ticket number is 157 followed by the booking id, so id 42 gives 15742. The message
        // argument prints the whole ticket text on failure.
        assertTrue(ticket, ticket.contains("Salem Ali\nTicket number: 157" + id) && ticket.contains("FROM: Doha (DOH)") && ticket.contains("Terminal 1\nFlight: QR1160"));
        assertEquals("DOH-RUH", ((TextView) SignInTest.open(details, R.id.imgFirstMarketCode, ImageViewerActivity.class).findViewById(R.id.tvwImageName)).getText().toString());
    }

    /**
     * A round trip booked through search, taking the first outbound and first inbound and paid
     * with Sadad, is priced on the summary as Backend stored it. A fresh Dashboard then shows both
     * legs in the details.
     */
    @Test
    public void aRoundTripBookedFromTheSearchShowsItsReturnFlight() throws Exception {
        Intent home = WaitlistTest.signInWithTraveller();
        OutboundFlightsActivity out = FlightSearchTest.results(FlightSearchTest.search("DOH", "RUH", true));
        FlightResultsTest.pick(out, R.id.rvwDepartures, 0);
        InboundFlightsActivity in = SignInTest.next(out, InboundFlightsActivity.class);
        AppHost.settle(1000);
        FlightResultsTest.pick(in, R.id.rvwInbounds, 0);
        BookingSummaryActivity sum = WaitlistTest.chooseTraveller(SignInTest.next(in, PassengerSelectionActivity.class), BookingSummaryActivity.class);
        AppHost.waitFor(() -> ((TextView) sum.findViewById(R.id.tvwTotalPrice)).getText().length() > 0);
        sum.findViewById(R.id.relSadadPayment).performClick();
        sum.findViewById(R.id.tvwTermsAndConAgree).performClick();
        sum.findViewById(R.id.btnBook).performClick();
        AppHost.waitFor(() -> BookingTest.dialogWith(R.id.btnSeeDetails) != null);
        // The id comes from the summary screen rather than the static field, since dashboardWith
        // was not used. %,.2f groups thousands and keeps two decimals, so in an English locale
        // 2345.5 reads 2,345.50.
        double total = Double.parseDouble((String) Backend.get().booking(String.valueOf(sum.getBookingid())).get("total"));
        assertEquals(String.format("%,.2f", total), ((TextView) sum.findViewById(R.id.tvwTotalPrice)).getText().toString()); // both legs priced as booked
        BookingDetailsActivity details = details(Robolectric.buildActivity(DashboardActivity.class, home).setup().get());
        assertTrue(AppHost.texts(details).containsAll(java.util.List.of("QR1160", "QR1161"))); // the return flight, on its card
    }

    /**
     * Requesting a change opens the flight search for the booked trip. Picking its first departure
     * and submitting from the summary stores a change_request whose outbound runs DOH to RUH on
     * QR1160 that day.
     */
    @Test
    public void aChangeSearchesTheBookedTripAndSubmitsTheNewFlight() throws Exception {
        BookingDetailsActivity details = details(dashboardWith("paid"));
        details.findViewById(R.id.btnRequestToChangeOrCancel).performClick();
        answer(details.getString(R.string.change_booking));
        ShadowChoreographer.setPaused(true); // as in FlightSearchTest
        Settings.Global.putInt(details.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        SearchFlightActivity s = SignInTest.next(details, SearchFlightActivity.class);
        s.onEnterAnimationComplete(); // the window's enter animation ends (Robolectric plays none)
        s.findViewById(R.id.btnSearchFlightsChangeReq).performClick();
        OutboundFlightsActivity out = FlightSearchTest.results(s);
        FlightResultsTest.pick(out, R.id.rvwDepartures, 0);
        // The summary follows the outbound pick directly, with no inbound or traveller screen in
        // between.
        BookingSummaryActivity sum = SignInTest.next(out, BookingSummaryActivity.class);
        sum.findViewById(R.id.tvwTermsAndConAgree).performClick();
        sum.findViewById(R.id.btnSubmitChangeRequest).performClick();
        WalletTest.dialog(sum.getString(R.string.change_request_submitted));
        java.util.Map<String, Object> cr = (java.util.Map<String, Object>) Backend.get().booking(id).get("change_request");
        java.util.Map<String, Object> leg = (java.util.Map<String, Object>) cr.get("outbound");
        assertEquals(java.util.List.of("DOH", "RUH"), java.util.List.of(leg.get("from"), leg.get("to")));
        // flightID starts with the flight number, an underscore and the booking's date without
        // dashes, so yyyy-MM-dd becomes yyyyMMdd.
        assertTrue((String) leg.get("flightID"), ((String) leg.get("flightID")).startsWith("QR1160_" + ((String) Backend.get().booking(id).get("date")).replace("-", "")));
        assertEquals(null, cr.get("inbound")); // the booked one-way trip, not the screen's default round trip
    }
}
