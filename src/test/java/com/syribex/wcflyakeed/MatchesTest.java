/*
 * Drives the match-ticket screens in Robolectric against the test backend, in this order: sign-in,
 * dashboard, match list, a match's categories, participant selection, booking summary and the
 * card's secure page. Each static helper takes the activity the previous one started and picks up
 * the next through next(). Later helpers therefore rely on earlier state: the signed-in PHONE
 * account, its seeded passenger and its saved card. Tests read outcomes both from the screen texts
 * and from the bookings the backend stores. They switch the backend's billing-paid flag to choose
 * between a declined card and a paid one.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.PassengersTest.back;
import static com.syribex.wcflyakeed.PassengersTest.find;
import static com.syribex.wcflyakeed.SignInTest.next;
import static com.syribex.wcflyakeed.PassengersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.book.BookActivity;
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchDetailsActivity;
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryActivity;
import com.syribex.wcflyakeed.ui.match_details.MatchDetailsActivity;
import com.syribex.wcflyakeed.ui.matches.MatchesActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Match tickets from the Dashboard's Book button: matches, categories, participants, booking by card, the booked match. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the participants list takes the height the screen leaves
public class MatchesTest {
    /**
     * Every helper and test here uses this number, so the backend token, the saved passengers, the
     * card and the bookings all belong to one account.
     */
    static final String PHONE = "598700002";

    /** A signed-in user with a saved card (added through the card page while billing pays) and one saved passenger. */
    static Activity userWithCardAndPassenger() throws Exception {
        Activity dash = PassengersTest.signIn(PHONE);
        // Clearing the saved list before seeding leaves exactly one passenger, Salem Ali, for the
        // participant screens.
        PassengersTest.saved(PHONE).clear();
        PassengersTest.seed(PHONE, "Salem", "Ali");
        String token = Backend.get().tokenOf("+966", PHONE);
        // A card is saved only when the card API returns an empty list, so calling this helper
        // again does not add a second card.
        if (SignInTest.call("GET", "v1/creditcard", token).getAsJsonArray("data").size() == 0) CardsTest.saveCard(token, "4111111111111111");
        return dash;
    }

    /** Dashboard, Book, World Cup tickets: the list of matches. */
    static MatchesActivity matches(Activity dash) {
        dash.findViewById(R.id.btnBook).performClick();
        BookActivity book = next(dash, BookActivity.class);
        book.findViewById(R.id.cardBookWorldCupTickets).performClick();
        MatchesActivity matches = next(book, MatchesActivity.class);
        // The group label shows once the matches have loaded, and only then can a row be looked up
        // by its text.
        AppHost.waitFor(() -> AppHost.texts(matches).contains("Group A"));
        return matches;
    }

    static MatchDetailsActivity categories(MatchesActivity matches, String match) {
        // Finds the row showing the given match label and clicks its card view, which opens that
        // match's details.
        row((RecyclerView) matches.findViewById(R.id.rvMatches), match).findViewById(R.id.cardPassengerItem).performClick();
        MatchDetailsActivity details = next(matches, MatchDetailsActivity.class);
        // Category 3 appearing means the categories table has loaded.
        AppHost.waitFor(() -> AppHost.texts(details).contains("Category 3"));
        return details;
    }

    /** From a match's category to the booking summary with the saved passenger as participant. */
    static MatchBookingSummaryActivity summary(Activity dash, String category) {
        // Waits for a price ending in QAR so that callers read the summary only after its totals
        // are filled in.
        MatchBookingSummaryActivity summary = summary(dash, category, "Salem Ali");
        AppHost.waitFor(() -> AppHost.texts(summary).stream().anyMatch(t -> t.endsWith("QAR")));
        return summary;
    }

    /**
     * Always books from the Group C match. It leaves waiting on the summary to the caller, so a
     * caller that expects a refusal can wait for a dialog instead.
     */
    static MatchBookingSummaryActivity summary(Activity dash, String category, String... participants) {
        MatchDetailsActivity details = categories(matches(dash), "Group C");
        find(details.findViewById(R.id.tblCategories), category).performClick();
        PassengerSelectionActivity select = next(details, PassengerSelectionActivity.class);
        AppHost.waitFor(() -> AppHost.texts(select).contains("Salem Ali"));
        // Checks that the selection screen labels its list as participants.
        assertTrue(AppHost.texts(select).contains(select.getString(R.string.participants)));
        RecyclerView list = select.findViewById(R.id.rvwPassengers);
        list.layout(0, 0, 1080, 1920);  // a tall screen: every participant's row laid out
        // Each named row is clicked once to select it.
        for (String p : participants) find(list, p).performClick();
        select.findViewById(R.id.btnBookConfirmNext).performClick();
        return next(select, MatchBookingSummaryActivity.class);
    }

    /** Terms agreed, the CVC typed, Book: the card's 3-D Secure page opens. */
    static CreditCardSecureOrSadadPaymentActivity book(MatchBookingSummaryActivity summary, String cvc) {
        // The terms must be accepted before Book, together with the CVC typed into the summary.
        summary.findViewById(R.id.btnTermsAndCondition).performClick();
        ((EditText) summary.findViewById(R.id.txt_cvc)).setText(cvc);
        summary.findViewById(R.id.btnBook).performClick();
        return next(summary, CreditCardSecureOrSadadPaymentActivity.class);
    }

    /** Plays the browser of the 3-D Secure page (as BookingTest does), then returns to the summary. */
    static void secure(CreditCardSecureOrSadadPaymentActivity pay, MatchBookingSummaryActivity summary) throws Exception {
        BookingTest.browse(pay);
        back(pay, summary);
    }

    /** The user's last match booking as the backend keeps it. */
    static java.util.Map<String, Object> lastBooking() {
        // The last entry of the account's bookings is taken as the newest. An empty list makes
        // get(-1) throw an IndexOutOfBoundsException.
        java.util.List<java.util.Map<String, Object>> l = Backend.get().bookingsOf(Backend.get().tokenOf("+966", PHONE));
        return l.get(l.size() - 1);
    }

    @Test
    public void listsTheMatchesAndACategoryPrice() throws Exception {
        // Signing in alone is enough here, because this test only browses and needs no card or
        // passenger.
        Activity dash = PassengersTest.signIn(PHONE);
        MatchDetailsActivity details = categories(matches(dash), "Group A");
        assertTrue(AppHost.texts(details).contains("Al Bayt Stadium"));
        // The message argument prints every text on the screen when the price is missing, which
        // shows what was there instead.
        assertTrue(AppHost.texts(details).toString(), AppHost.texts(details).contains("1,100.00"));
        // The click goes to the category's image, not its row, and opens the stadium image screen.
        // The test passes once that view holds a drawable.
        find(details.findViewById(R.id.tblCategories), "Category 1").findViewById(R.id.imgCategory).performClick();
        com.syribex.wcflyakeed.ui.booked_ticket_details.MatchCategoryImageActivity image = next(details, com.syribex.wcflyakeed.ui.booked_ticket_details.MatchCategoryImageActivity.class);
        AppHost.waitFor(() -> ((android.widget.ImageView) image.findViewById(R.id.imgStadiumImage)).getDrawable() != null);
    }

    @Test
    public void aDeclinedCardLeavesTheTicketsUnbooked() throws Exception {
        MatchBookingSummaryActivity summary = summary(userWithCardAndPassenger(), "Category 2");
        // With one participant, Category 2 totals 800.00 QAR.
        assertTrue(AppHost.texts(summary).contains("800.00 QAR"));
        CreditCardSecureOrSadadPaymentActivity pay = book(summary, "123");
        // Billing is left unpaid, so the card page declines the payment.
        secure(pay, summary);
        AppHost.waitFor(() -> AppHost.texts(summary).contains(summary.getString(R.string.cant_verify_credit_card)));
        // Both the booking and its payment record end up marked failed.
        assertEquals("failed", lastBooking().get("status"));
        assertEquals("failed", ((java.util.Map<?, ?>) lastBooking().get("payment")).get("status"));
    }

    @Test
    public void paidTicketsShowAsABookedMatch() throws Exception {
        MatchBookingSummaryActivity summary = summary(userWithCardAndPassenger(), "Category 1");
        // The card page approves only while billing is marked paid. The finally block resets the
        // flag even if the payment step throws.
        Backend.get().setBillingPaid(true);
        try {
            secure(book(summary, "123"), summary);
        } finally {
            Backend.get().setBillingPaid(false);
        }
        assertEquals("paid", lastBooking().get("status"));
        // Pressing Done on the success dialog starts the booked-match screen.
        PassengersTest.press(org.robolectric.shadows.ShadowDialog.getLatestDialog(), summary.getString(R.string.done));
        Intent shown = null;
        // Drains every intent the summary started and keeps the last one aimed at the booked-match
        // screen. If none matches, shown stays null.
        for (Intent i; (i = shadowOf(summary).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(BookedMatchDetailsActivity.class.getName())) shown = i;
        // The screen must be opened for the same booking id the backend recorded.
        assertEquals(lastBooking().get("bookingid"), shown.getStringExtra("BOOKING_ID"));
        // The recorded intent is not started by itself, so the screen is built from it and taken
        // through its lifecycle with setup().
        BookedMatchDetailsActivity booked = Robolectric.buildActivity(BookedMatchDetailsActivity.class, shown).setup().get();
        AppHost.waitFor(() -> AppHost.texts(booked).contains(booked.getString(R.string.booked)));
        assertTrue(AppHost.texts(booked).contains("Category 1"));
        assertTrue(AppHost.texts(booked).toString(), AppHost.texts(booked).contains("Lusail Stadium"));
    }

    @Test
    public void noParticipantChosenStaysOnTheList() throws Exception {
        Activity dash = userWithCardAndPassenger();
        MatchDetailsActivity details = categories(matches(dash), "Group B");
        find(details.findViewById(R.id.tblCategories), "Category 3").performClick();
        PassengerSelectionActivity select = next(details, PassengerSelectionActivity.class);
        AppHost.waitFor(() -> AppHost.texts(select).contains("Salem Ali"));
        // Next is pressed with no participant ticked.
        select.findViewById(R.id.btnBookConfirmNext).performClick();
        // Gives the screen time to show its message before the texts are read.
        AppHost.settle(300);
        assertTrue(AppHost.texts(select).contains(select.getString(R.string.please_add_passengers)));
        // No activity was started, so the user stays on the selection list.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void aCategoryWithFewerSeatsLeftThanParticipantsIsRefused() throws Exception {
        Activity dash = userWithCardAndPassenger();
        PassengersTest.seed(PHONE, "Hind", "Ali");
        PassengersTest.seed(PHONE, "Nora", "Ali");
        // Each request body repeats passenger[] six times with the first saved passenger's id, so
        // three posts take 3 × 6 = 18 seats of category 3-0.
        List<String> kv = new ArrayList<>(List.of("category_id", "3-0", "payment_gateway", "cc"));
        for (int i = 0; i < 6; i++) kv.addAll(List.of("passenger[]", (String) PassengersTest.saved(PHONE).get(0).get("passengerid")));
        for (int i = 0; i < 3; i++) SignInTest.call("POST", "v1/match/book", Backend.get().tokenOf("+966", PHONE), kv.toArray(new String[0]));  // earlier bookings take 18 of its 20 seats
        // Three participants ask for more seats than remain, so a dialog is expected instead of
        // the summary's totals.
        MatchBookingSummaryActivity summary = summary(dash, "Category 1", "Salem Ali", "Hind Ali", "Nora Ali");
        AppHost.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(AppHost.texts(summary).toString(), find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not enough tickets left in this category") != null);
        // The count is still three, so the refused attempt added no booking on the backend.
        assertEquals(3, Backend.get().bookingsOf(Backend.get().tokenOf("+966", PHONE)).size());
    }
}
