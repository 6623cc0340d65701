/*
 * Robolectric tests of the past-bookings screens, run under AppRunner against the Backend that
 * each test clears first. Each test signs in through HomeTest.signIn and seeds bookings in one of
 * two ways: straight into Backend, or through the app's own endpoints with SignInTest.call. It
 * then reaches a history activity from the More tab or from a deep-linked profile. A tap only
 * queues an intent, so the test takes that intent with HomeTest.started and builds the history
 * activity from it before it waits on its texts or list.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.syribex.wcflyakeed.Activities.UserProfileActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsActivityRevamped;
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsActivity;
import java.time.LocalDate;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Past bookings: the profile's history, its filters, and the upcoming ones. */
@RunWith(AppRunner.class)
public class HistoryTest {
    /**
     * Runs before every test so that bookings, users and codes left in Backend by an earlier test
     * cannot show up in this one.
     */
    @Before
    public void clearBackend() {
        Backend.get().reset();
    }

    /**
     * The token of the user the app holds as logged in, so call it only after a sign-in has
     * finished.
     */
    static String token() { return FlyAkeedApp.getInstance().getLoggedUser().getToken(); }

    @Test
    public void theProfilesHistoryListsPastBookings() throws Exception {
        Activity dash = HomeTest.signIn();
        // The booking from twenty days ago must appear in the history, and the one twenty days
        // ahead must not.
        Backend.get().addBooking(token(), "DOH", "RUH", LocalDate.now().minusDays(20).toString(), "paid");
        Backend.get().addBooking(token(), "DOH", "DXB", LocalDate.now().plusDays(20).toString(), "paid");
        dash.findViewById(R.id.menu_more).performClick();
        // Gives the More tab's fragment time to show, so that cardHistory exists when it is
        // clicked.
        AppHost.settle(300);
        dash.findViewById(R.id.cardHistory).performClick();
        // The click only queued the intent, so the history activity is built here from the last
        // intent queued for its class.
        Activity history = Robolectric.buildActivity(MiceHistoryBookingsActivity.class, HomeTest.started(dash, MiceHistoryBookingsActivity.class)).setup().get();
        AppHost.waitFor(() -> AppHost.texts(history).contains("RUH"));
        // The future DXB booking is checked only after RUH has appeared, so the list has already
        // loaded when its absence is asserted.
        assertFalse(AppHost.texts(history).contains("DXB"));
    }

    @Test
    public void theProfilesHistoryListsEachPastStayOnce() throws Exception {
        Activity dash = HomeTest.signIn();
        // Saves one traveller through the API and keeps the passenger id from the first entry of
        // data, which both hotel bookings use as their guest.
        String pax = SignInTest.call("POST", "v1/passenger", token(), "passenger[0][title]", "Mr", "passenger[0][first_name]", "Salem", "passenger[0][family_name]", "Ali",
                "passenger[0][dob]", "1990-01-01", "passenger[0][nationality]", "SA").getAsJsonArray("data").get(0).getAsJsonObject().get("passengerid").getAsString();
        LocalDate in = LocalDate.now().minusDays(30);
        for (String hotel : List.of("H101", "H102")) {
            // The booking code joins the hotel, check-in thirty days back and check-out two days
            // later, so two past stays exist, one at each hotel.
            SignInTest.call("POST", "hotels/book", token(), "code", hotel + "_0_" + in + "_" + in.plusDays(2) + "_1", "guestid[]", pax, "payment_gateway", "cc");
        }
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        dash.findViewById(R.id.cardHistory).performClick();
        Activity history = Robolectric.buildActivity(MiceHistoryBookingsActivity.class, HomeTest.started(dash, MiceHistoryBookingsActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
        AppHost.settle(1000); // the list asks for its next pages, until one comes empty
        assertEquals(2, list.getAdapter().getItemCount()); // the two stays, each once
    }

    @Test
    public void theProfileLinksHistorySplitsFlightsAndHotels() throws Exception {
        // Signs in first, so the deep link opens for a logged-in user rather than a guest.
        HomeTest.signIn();
        Backend.get().addBooking(token(), "DOH", "JED", LocalDate.now().minusDays(40).toString(), "cancel");
        // A link with code=2 leads to UserProfileActivity, whose queued intent is taken on the
        // next line.
        Activity dash = HomeTest.openLink("code=2");
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class, HomeTest.started(dash, UserProfileActivity.class)).setup().get();
        profile.findViewById(R.id.cardHistory).performClick();
        Activity history = Robolectric.buildActivity(HistoryBookingsActivityRevamped.class, HomeTest.started(profile, HistoryBookingsActivityRevamped.class)).setup().get();
        // The cancelled JED booking shows on the first (flights) page, which proves that cancelled
        // past bookings are listed too.
        AppHost.waitFor(() -> AppHost.texts(history).contains("JED"));
        history.findViewById(R.id.btnHotels).performClick();
        AppHost.settle(500);
        // Tapping Hotels must move the pager to page index 1 and change the animated label to the
        // hotels string.
        assertEquals(1, ((ViewPager2) history.findViewById(R.id.historyTabsViewPager)).getCurrentItem());
        assertEquals(history.getString(R.string.hotels), ((TextView) history.findViewById(R.id.tvwLabelAnimated)).getText().toString());
    }
}
