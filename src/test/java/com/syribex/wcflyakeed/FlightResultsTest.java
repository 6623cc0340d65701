/*
 * Robolectric tests of the flight result screens, built on FlightSearchTest's search and results
 * helpers and on SignInTest's screen helpers. pick taps a result and selects it on its details
 * sheet. filter and apply share the static field opened: filter stores the Intent that started the
 * filter screen, and apply delivers the filter's result to the outbound list against it, so each
 * apply must follow the filter call it belongs to. The tall h1200dp screen lets more result rows
 * be laid out at once.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.FlightSearchTest.results;
import static com.syribex.wcflyakeed.FlightSearchTest.search;
import static com.syribex.wcflyakeed.SignInTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.FareRulesActivity;
import com.syribex.wcflyakeed.Activities.FilterFlightsActivity;
import com.syribex.wcflyakeed.Activities.InboundFlightsActivity;
import com.syribex.wcflyakeed.Activities.LoginOtpActivity;
import com.syribex.wcflyakeed.Activities.OutboundFlightsActivity;
import com.syribex.wcflyakeed.Activities.SearchFlightActivity;
import com.syribex.wcflyakeed.Activities.VerificationCodeActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Choosing flights from the search results: a guest's pick and sign-in, a round trip's two legs, the filter. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1200dp")
public class FlightResultsTest {
    /** Taps the flight at the position of a results list and selects it on its details sheet. */
    static void pick(Activity list, int listId, int position) {
        RecyclerView rv = list.findViewById(listId);
        // A position has a view holder only once its row is laid out, so the test waits for it
        // rather than failing on null.
        AppHost.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardFlightItem).performClick();
        AppHost.settle(300);
        // The details sheet opened by the tap is assumed to be the latest dialog, and
        // btnSelectFlight on it selects the flight.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSelectFlight).performClick();
    }

    @Test
    public void aGuestWhoPicksAFlightSignsInAndGoesOnToPassengers() throws Exception {
        SignInTest.signedUp();
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        pick(out, R.id.rvwDepartures, 0);
        // A guest who picks a flight is sent to the OTP login. The number is sent there, and the
        // code the backend issued for +966 and that number is entered.
        VerificationCodeActivity verify = SignInTest.send(next(out, LoginOtpActivity.class), "512345678");
        SignInTest.enter(verify, Backend.get().codeFor("+966", "512345678"));
        // Both conditions must hold: the user is logged in and the code screen is finishing,
        // before the screens it started are read.
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged() && verify.isFinishing());
        // the code screen starts the passengers' screen for the picked flight (the login screen then also opens the Dashboard)
        List<String> started = new ArrayList<>();
        // The code screen can start more than one screen, so every queued Intent is taken until
        // none is left.
        for (Intent i; (i = shadowOf(verify).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.contains(PassengerSelectionActivity.class.getName()));
        // After signing in, the selected outbound is still the flight picked at position 0.
        assertEquals("QR1160", FlyAkeedApp.getInstance().getSelectedRender().getCompleteFlightNumber());
    }

    @Test
    public void aGuestWaitlistingAFullFlightSignsInFirst() throws Exception {
        String token = SignInTest.signedUp();
        // Booking every seat on the searched day fills the first DOH to RUH flight before the
        // search runs.
        for (int i = 0; i < 9; i++) Backend.get().addBooking(token, "DOH", "RUH", FlightSearchTest.DAY.toString(), "paid"); // QR1160's nine seats
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        RecyclerView rv = out.findViewById(R.id.rvwDepartures);
        AppHost.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView; // the full flight offers its wait list, not a price
        assertEquals(out.getString(R.string.join_wait_list), ((TextView) row.findViewById(R.id.tvwWaitingLabel)).getText().toString());
        // With the flight full, its price field is hidden along with the wait-list label shown.
        assertFalse(row.findViewById(R.id.tvwAmount).isShown());
        row.findViewById(R.id.cardFlightItem).performClick();
        AppHost.settle(500); // the Next button slides in once a full flight is picked
        assertEquals(View.VISIBLE, out.findViewById(R.id.btnUnavailableNext).getVisibility());
        out.findViewById(R.id.btnUnavailableNext).performClick();
        // The login screen learns from the IS_UNAVAILABLE extra that the pick is for the wait
        // list.
        assertTrue(next(out, LoginOtpActivity.class).getIntent().getBooleanExtra("IS_UNAVAILABLE", false));
    }

    @Test
    public void aRoundTripTakesTheOutboundThenListsTheReturnFlights() throws Exception {
        OutboundFlightsActivity out = results(search("DOH", "RUH", true));
        pick(out, R.id.rvwDepartures, 1);
        InboundFlightsActivity in = next(out, InboundFlightsActivity.class);
        AppHost.settle(1000);
        List<String> texts = AppHost.texts(in);
        assertTrue(texts.contains("QR1161"));
        RecyclerView inbounds = in.findViewById(R.id.rvwInbounds);
        // The first return flight shows 9 as its seat count.
        assertEquals("9", ((TextView) inbounds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvwSeatCount)).getText().toString());
        // The second return row is scrolled into view so it is laid out and its flight number can
        // be read.
        inbounds.scrollToPosition(1);
        AppHost.settle(300);
        assertTrue(AppHost.texts(in).contains("SV1354"));
        pick(in, R.id.rvwInbounds, 1);
        // With both legs chosen and no one signed in, the next screen is the OTP login.
        next(in, LoginOtpActivity.class);
        assertEquals("SV1353", FlyAkeedApp.getInstance().getSelectedRender().getCompleteFlightNumber());
        assertEquals("SV1354", FlyAkeedApp.getInstance().getSelectedInbound().getCompleteFlightNumber());
    }

    /** Opens the filter screen from the outbound list; apply() sends its choice back. */
    static FilterFlightsActivity filter(OutboundFlightsActivity out) {
        out.findViewById(R.id.btnFilterOutbound).performClick();
        // The Intent is kept for apply, which answers the outbound list against it.
        opened = shadowOf(out).getNextStartedActivity();
        FilterFlightsActivity filter = Robolectric.buildActivity(FilterFlightsActivity.class, opened).setup().get();
        AppHost.settle(500);
        return filter;
    }

    /**
     * The field is overwritten by each filter call, so apply always refers to the filter screen
     * opened last.
     */
    static Intent opened;

    /**
     * The usual answer comes from the filter button. The three-argument form lets a test press
     * reset instead.
     */
    static void apply(FilterFlightsActivity filter, OutboundFlightsActivity out) { apply(filter, R.id.btnFilter, out); }

    /** Taps the filter screen's button (filter or reset) and hands its answer to the list. */
    static void apply(FilterFlightsActivity filter, int button, OutboundFlightsActivity out) {
        filter.findViewById(button).performClick();
        // The two screens were built separately, so the filter's result code and Intent are handed
        // to the list here as the result for the stored Intent.
        shadowOf(out).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppHost.settle(500);
    }

    @Test
    public void turningOffMorningFlightsLeavesTheAfternoonFlight() throws Exception {
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        FilterFlightsActivity filter = filter(out);
        // Morning flights are switched off. QR1160 leaves at 08:05 and SV1353 at 13:30 (see the
        // sorting test), so only SV1353 should remain.
        filter.findViewById(R.id.cardMorning).performClick();
        apply(filter, out);
        List<String> texts = AppHost.texts(out);
        assertTrue(texts.contains("SV1353"));
        assertFalse(texts.contains("QR1160"));
    }

    @Test
    public void afterAResetTheAirlineFilterKeepsEveryAirline() throws Exception {
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        FilterFlightsActivity filter = filter(out);
        assertEquals(filter.getString(R.string.clear_all), ((TextView) filter.findViewById(R.id.tvwAirlinesToggleSelect)).getText().toString()); // the airlines start ticked
        ((View) SignInTest.view(filter.findViewById(R.id.tblAirlineDetails), "Saudia", TextView.class).getParent()).findViewById(R.id.relAirlineDetails).performClick();
        // Unticking Saudia's row removes SV1353 from the list.
        apply(filter, out);
        assertFalse(AppHost.texts(out).contains("SV1353"));
        // After a reset, opening the filter again and applying it unchanged must bring both
        // airlines back.
        apply(filter(out), R.id.btnResetFilter, out);
        apply(filter(out), out);
        assertTrue(AppHost.texts(out).containsAll(List.of("QR1160", "SV1353")));
    }

    @Test
    public void aLoweredMaximumPriceLeavesTheCheaperFlightEachTime() throws Exception {
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        // Applying the filter once first means the next opening starts from a choice the filter
        // has already made.
        apply(filter(out), out); // filtered once, the price bar untouched
        FilterFlightsActivity filter = filter(out);
        // Both fares are shown, 1,056.00 and 1,140.00 SAR, before the bar is moved.
        assertTrue(AppHost.texts(filter).containsAll(List.of("1,056.00 " + filter.getString(R.string.sar), "1,140.00 " + filter.getString(R.string.sar)))); // both fares
        View bar = filter.findViewById(R.id.crsPriceRange); // its right thumb dragged from the end to the middle
        // The drag presses near the bar's right end (width - 1), moves to half the width and lets
        // go, all at y = 1.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? bar.getWidth() - 1 : bar.getWidth() / 2f, 1, 0));
        // The button's count drops to 1: only one fare lies under the lowered maximum.
        assertEquals(filter.getString(R.string.see_num_flight_filtered, "1"), ((TextView) filter.findViewById(R.id.btnFilter)).getText().toString());
        apply(filter, out);
        // The cheaper SV1353 (1,056 SAR) remains and QR1160 (1,140 SAR) is gone.
        assertEquals(List.of(true, false), List.of(AppHost.texts(out).contains("SV1353"), AppHost.texts(out).contains("QR1160")));
        apply(filter(out), out); // reopened and applied as it stands
        // The lowered maximum survives reopening, so applying the filter unchanged keeps the same
        // single flight.
        assertEquals(List.of(true, false), List.of(AppHost.texts(out).contains("SV1353"), AppHost.texts(out).contains("QR1160")));
    }

    @Test
    public void sortingByPricePutsTheCheaperFlightFirst() throws Exception {
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        List<String> before = AppHost.texts(out);
        assertTrue(before.indexOf("QR1160") < before.indexOf("SV1353")); // by time: 08:05 before 13:30
        FilterFlightsActivity filter = filter(out);
        filter.findViewById(R.id.cardSort).performClick();
        AppHost.settle(300);
        // The sort card opens an AlertDialog list, and item 1 is chosen. The assertion below shows
        // it orders flights by price.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        AppHost.settle(300);
        apply(filter, out);
        List<String> after = AppHost.texts(out);
        assertTrue(after.indexOf("SV1353") < after.indexOf("QR1160")); // 1,056 SAR before 1,140 SAR
    }

    @Test
    public void theNextDayFromTheFlexibleDatesListsThatDaysFlights() throws Exception {
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        // the cards run from two days before to two days after the searched day; the fourth is the next day
        String after = FlightSearchTest.DAY.plusDays(3).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH));
        // Before the tap, the next day's label is outside the strip of date cards.
        assertFalse(AppHost.texts(out).contains(after));
        int seen = Backend.get().log().size();
        out.findViewById(R.id.cardFlexibleDate3).performClick();
        // the strip moves to centre on the next day, whose flights are listed
        AppHost.waitFor(() -> AppHost.texts(out).contains(after) && AppHost.texts(out).contains("QR1160"));
        // The card's tap runs a new search through the multi-pricer endpoint.
        assertTrue(Backend.get().log().subList(seen, Backend.get().log().size()).contains("POST /mp/gds/flights -> 200"));
    }

    @Test
    public void withTheMultiPricerOffTheMainApiListsTheFlights() throws Exception {
        // With the master pricer off, the search goes through /v1/gds/flights instead of
        // /mp/gds/flights.
        Backend.get().setMasterPricer(false);
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        assertTrue(AppHost.texts(out).containsAll(List.of("QR1160", "SV1353")));
        assertTrue(Backend.get().log().contains("POST /v1/gds/flights -> 200"));
    }

    @Test
    public void withoutAutomaticTimeTheSearchSendsToTheDateSettings() throws Exception {
        // Unlike FlightSearchTest.route, this test never sets AUTO_TIME to 1 before searching.
        Activity dashboard = AppHost.launch();
        dashboard.findViewById(R.id.fabSearchFlights).performClick();
        SearchFlightActivity s = Robolectric.buildActivity(SearchFlightActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        AppHost.settle(500);
        int seen = Backend.get().log().size();
        s.findViewById(R.id.btnSearch).performClick();
        AppHost.settle(300);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(s.getString(R.string.auto_date_time_not_set), message.getText().toString());
        // Apart from the dialog, no flight search request is sent: none of the new log lines
        // mentions gds/.
        assertTrue(Backend.get().log().subList(seen, Backend.get().log().size()).stream().noneMatch(l -> l.contains("gds/")));
    }

    @Test
    public void aBookedTripShowsItsFareRules() throws Exception {
        BookingDetailsActivity details = BookingDetailsTest.open(BookingDetailsTest.dashboardWith("paid"), BookingDetailsActivity.class);
        // The fare rules card is waited for until it is shown, and only then tapped.
        AppHost.waitFor(() -> details.findViewById(R.id.cardFareRules).isShown());
        FareRulesActivity rules = SignInTest.open(details, R.id.cardFareRules, FareRulesActivity.class);
        assertTrue(AppHost.texts(rules).contains("DOH - RUH"));
        // The rules screen names the route and has at least one line that begins with the change
        // rule.
        assertTrue(AppHost.texts(rules).stream().anyMatch(t -> t.startsWith("Changes Allowed Before Departure")));
    }
}
