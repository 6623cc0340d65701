/*
 * Drives the waitlist: a signed-in user with one saved traveller opens the waitlist preferences
 * from a flight search, picks the traveller and submits. The tests then check the request stored
 * at the backend. signIn and signInWithTraveller prepare the user, preferences reaches the
 * preferences screen once its airline rows have loaded, and chooseTraveller moves past the
 * passenger screen. The phone-sized qualifier makes the onScreen checks reflect what a user could
 * reach.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.QuickBookingSummaryActivity;
import com.syribex.wcflyakeed.Activities.QuickPreferenceActivity;
import com.syribex.wcflyakeed.Activities.SearchFlightActivity;
import com.syribex.wcflyakeed.Activities.TransferToWalletActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The waitlist: a search that finds no flight, the waitlist preferences, the traveller, and the request paid later by Esal. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class WaitlistTest {
    /** Signs in from the Dashboard; returns the intent of the Dashboard the sign-in opens, any other started screen dropped. */
    static Intent signIn() throws Exception {
        // The code screen is reached from this Dashboard, so the screen the sign-in opens shows up
        // as the Dashboard's next started intent.
        Activity dash = AppHost.launch();
        SignInTest.enter(SignInTest.toCodeScreen(dash), Backend.get().codeFor("+966", "512345678"));
        AppHost.waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null);
        Intent home = shadowOf(dash).getNextStartedActivity();
        // Each call pops one started intent and the loop stops at null, clearing any other screens
        // so later waits see only new starts.
        while (shadowOf(dash).getNextStartedActivity() != null) { }
        return home;
    }

    /** Signs in and saves one adult traveller at the backend; the Dashboard the sign-in opens. */
    static Intent signInWithTraveller() throws Exception {
        Intent home = signIn();
        // Fields are indexed [0], for the first and only traveller saved.
        SignInTest.call("POST", "v1/passenger", Backend.get().tokenOf("+966", "512345678"), "passenger[0][title]", "Mr", "passenger[0][first_name]", "Salem",
                "passenger[0][family_name]", "Ali", "passenger[0][dob]", "1990-05-01", "passenger[0][nationality]", "SA", "passenger[0][passport_number]", "P1234567");
        return home;
    }

    /** Ticks the saved traveller on the passenger screen and goes on. */
    static <T extends Activity> T chooseTraveller(PassengerSelectionActivity p, Class<T> next) {
        RecyclerView list = p.findViewById(R.id.rvwPassengers);
        // Waits for a row that names Salem, since the list loads its rows asynchronously.
        AppHost.waitFor(() -> row(list, "Salem") != null);
        row(list, "Salem").performClick();
        p.findViewById(R.id.btnBookConfirmNext).performClick();
        return SignInTest.next(p, next);
    }

    private static View row(RecyclerView list, String name) {
        // Measuring and laying out at 1080 by 1920 by hand lets the RecyclerView create its row
        // views; until then getChildCount stays 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tvwName);
            // Names are matched by containment, so a row reading "Mr Salem Ali" matches "Salem".
            if (t != null && t.getText().toString().contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    private static QuickPreferenceActivity preferences() throws Exception {
        signInWithTraveller();
        // A search on DOH to MED that finds no flight; its waitlist button leads to the
        // preferences.
        SearchFlightActivity s = FlightSearchTest.noFlights("DOH", "MED");
        s.findViewById(R.id.btnWaitlist).performClick();
        QuickPreferenceActivity q = SignInTest.next(s, QuickPreferenceActivity.class);
        // Returns only once airline rows are present, because the later tests tick and untick
        // them.
        AppHost.waitFor(() -> ((ViewGroup) q.findViewById(R.id.tblAirlinesQuickBook)).getChildCount() > 0);
        return q;
    }

    @Test
    public void aRouteWithoutFlightsIsRequestedOnTheWaitlist() throws Exception {
        QuickPreferenceActivity q = preferences();
        // Reached from a search with no flight, the request button reads join wait list. The next
        // test expects next when the screen is reached from the search form.
        assertEquals(q.getString(R.string.join_wait_list), ((TextView) q.findViewById(R.id.btnNextPreferences)).getText().toString());
        q.findViewById(R.id.btnNextPreferences).performClick();
        QuickBookingSummaryActivity sum = chooseTraveller(SignInTest.next(q, PassengerSelectionActivity.class), QuickBookingSummaryActivity.class);
        // The Esal option appears only after the summary has loaded.
        AppHost.waitFor(() -> sum.findViewById(R.id.relEsalPayment).getVisibility() == View.VISIBLE);
        sum.findViewById(R.id.relEsalPayment).performClick();
        sum.findViewById(R.id.tvwTermsAndConAgree).performClick();
        sum.findViewById(R.id.btnBookRequest).performClick();
        AppHost.waitFor(() -> BookingTest.dialogWith(R.id.btnSeeDetails) != null);
        assertEquals(sum.getString(R.string.booking_submitted), ((TextView) BookingTest.dialogWith(R.id.tvwPaymentSuccess).findViewById(R.id.tvwPaymentSuccess)).getText().toString());
        BookingTest.dialogWith(R.id.btnSeeDetails).findViewById(R.id.btnSeeDetails).performClick();
        QuickBookingDetailsActivity details = SignInTest.next(sum, QuickBookingDetailsActivity.class);
        // The booking id comes from the details screen's intent, and the booking is read straight
        // from the backend.
        Map<String, Object> bk = Backend.get().booking(details.getIntent().getStringExtra("BOOKING_ID"));
        assertEquals("waiting", bk.get("status"));
        // Joined as from-to and gateway, so DOH, MED and esal must give "DOH-MED esal".
        assertEquals("DOH-MED esal", bk.get("from") + "-" + bk.get("to") + " " + bk.get("payment_gateway"));
        // edited, the request keeps its airlines
        Object airlines = bk.get("preferred_airline");
        // The save-changes button also opens the edit mode; the wait lets its view be shown first.
        AppHost.waitFor(() -> details.findViewById(R.id.btnSaveChangesBooking).isShown());
        details.findViewById(R.id.btnSaveChangesBooking).performClick();
        AppHost.waitFor(() -> details.findViewById(R.id.tblAirlinesQuickBook).isShown());
        assertEquals(details.getString(R.string.clear_all), ((TextView) details.findViewById(R.id.tvwAirlinesToggleSelect)).getText().toString()); // the airlines start ticked
        details.findViewById(R.id.btnSaveChangesBooking).performClick();
        SignInTest.button(WalletTest.dialog(details.getString(R.string.apply_changes_booking)), details.getString(R.string.save)).performClick();
        // Waits for the backend log line of a successful booking update.
        AppHost.waitFor(() -> Backend.get().log().contains("PUT /v1/booking -> 200"));
        // The stored airlines must equal the value read before editing.
        assertEquals(airlines, bk.get("preferred_airline"));
        // closed, the booking shows again from the device first, its traveller with it
        SignInTest.button(WalletTest.dialog(details.getString(R.string.booking_submitted)), details.getString(R.string.close)).performClick();
        // After closing, the booking shows again with exactly one adult row.
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.tblAdults)).getChildCount());
    }

    @Test
    public void preferencesOpenedFromTheSearchFormsWaitlistButtonNameTheirRequestButton() throws Exception {
        signIn();
        // After sign-in the app is launched again, and the search form is filled for DOH to MED
        // before its waitlist button is pressed.
        SearchFlightActivity s = FlightSearchTest.route(AppHost.launch(), "DOH", "MED");
        s.findViewById(R.id.btnWaitlist).performClick();
        QuickPreferenceActivity q = SignInTest.next(s, QuickPreferenceActivity.class);
        assertEquals(q.getString(R.string.next), ((TextView) q.findViewById(R.id.btnNextPreferences)).getText().toString());
    }

    @Test
    public void noAirlineChosenIsRefused() throws Exception {
        QuickPreferenceActivity q = preferences();
        // One click on the toggle is expected to untick every airline, so the request goes with
        // none chosen.
        q.findViewById(R.id.tvwAirlinesToggleSelect).performClick();
        q.findViewById(R.id.btnNextPreferences).performClick();
        // The refusal message is checked after a short settle, with no screen change.
        AppHost.settle(300);
        assertTrue(AppHost.texts(q).contains(q.getString(R.string.no_airlines_selected)));
    }

    @Test
    public void aWalletShortOfTheBudgetLeadsToATopUp() throws Exception {
        QuickPreferenceActivity q = preferences();
        BookingTest.topUp();
        StartTest.onScreen(q.findViewById(R.id.txtMaxBudget)); // budget, cabins and request lie on the screen, as a user taps them
        ((TextView) q.findViewById(R.id.txtMaxBudget)).setText("3000");
        StartTest.onScreen(q.findViewById(R.id.relCabinQuickBook));
        q.findViewById(R.id.relCabinQuickBook).performClick();
        // The business cabin is picked in the cabin dialog, then set.
        BookingTest.dialogWith(R.id.relBusinessSelect).findViewById(R.id.relBusinessSelect).performClick();
        BookingTest.dialogWith(R.id.btnSetCabins).findViewById(R.id.btnSetCabins).performClick();
        StartTest.onScreen(q.findViewById(R.id.btnNextPreferences));
        q.findViewById(R.id.btnNextPreferences).performClick();
        QuickBookingSummaryActivity sum = chooseTraveller(SignInTest.next(q, PassengerSelectionActivity.class), QuickBookingSummaryActivity.class);
        // The use-wallet-first row shows only once the summary has loaded.
        AppHost.waitFor(() -> sum.findViewById(R.id.relUseWalletFirst).getVisibility() == View.VISIBLE);
        ((android.widget.CompoundButton) sum.findViewById(R.id.switchUseWalletFirst)).setChecked(true);
        sum.findViewById(R.id.relCreditCardPayment).performClick();
        sum.findViewById(R.id.tvwTermsAndConAgree).performClick();
        sum.findViewById(R.id.btnBookRequest).performClick();
        AppHost.waitFor(() -> BookingTest.dialogWith(R.id.btnSeeDetails) != null);
        TextView topUp = BookingTest.dialogWith(R.id.btnSeeDetails).findViewById(R.id.btnSeeDetails);
        // The dialog's details button is relabelled as a top-up, and tapping it opens the
        // transfer-to-wallet screen.
        assertEquals(sum.getString(R.string.topup_wallet), topUp.getText().toString());
        topUp.performClick();
        SignInTest.next(sum, TransferToWalletActivity.class);
        // The booking is the first in the backend's active bookings list, found by its bookingid.
        Map<String, Object> bk = Backend.get().booking(BookingTest.call("v1/activebooking").getAsJsonArray("data").get(0).getAsJsonObject().get("bookingid").getAsString());
        // The request stays waiting, with wallet as the gateway, the typed budget of 3000 and the
        // chosen cabins.
        assertEquals("waiting wallet 3000 E,B", bk.get("status") + " " + bk.get("payment_gateway") + " " + bk.get("max_price") + " " + bk.get("cabin"));
    }
}
