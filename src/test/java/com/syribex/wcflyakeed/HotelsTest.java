/*
 * Robolectric tests of hotel booking at phone size, from the hotels tab through search, filter and
 * sort, hotel and room details, guest choice, a wallet booking and a cancellation request. The
 * helpers form a chain: city, then search, then found or results, then room, then guests, then
 * summary. Each step builds the next activity from the intent the app queued. Results are returned
 * with receiveResult, because Robolectric does not deliver them on its own. account sets up a user
 * through the API with two travellers and a wallet of 5000, and stores the first traveller's id in
 * the static pax. launch and signIn pause the choreographer, so frames move only with the clock.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.SignInTest.call;
import static com.syribex.wcflyakeed.SignInTest.button;
import static com.syribex.wcflyakeed.SignInTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.syribex.wcflyakeed.Activities.AkeedCareActivity;
import com.syribex.wcflyakeed.Activities.CalendarPickerHotelActivity;
import com.syribex.wcflyakeed.Activities.FilterHotelsActivity;
import com.syribex.wcflyakeed.Activities.GuestSelectionActivity;
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity;
import com.syribex.wcflyakeed.Activities.HotelCountrySearchActivity;
import com.syribex.wcflyakeed.Activities.HotelDetailsActivity;
import com.syribex.wcflyakeed.Activities.HotelsActivity;
import com.syribex.wcflyakeed.Activities.LoginOtpActivity;
import com.syribex.wcflyakeed.Activities.RoomDetailsActivity;
import com.syribex.wcflyakeed.Activities.SearchHotelsActivity;
import com.syribex.wcflyakeed.Activities.VerificationCodeActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity;
import com.syribex.wcflyakeed.ui.passenger.NewPassengerActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Hotels from the Dashboard's hotels tab: search, filter and sort, hotel and room, guests, booking with the wallet, the booking's details and a cancellation request. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the room and Select room are tapped where they lie on it
public class HotelsTest {
    /**
     * The number that signs in when a guest selects a room; its code comes from Backend.
     */
    private static final String PHONE = "512345678";
    /**
     * Set by account(), so it is valid only in a test that has called account() first.
     */
    private static String pax;

    /** A user with a name, two saved travellers and 5000 in the wallet (topped up by card, which the test itself lets pay). */
    private static String account() throws Exception {
        String token = SignInTest.signedUp();
        // Two travellers are saved in one request, and the id of the first entry in data is kept.
        pax = call("POST", "v1/passenger", token, "passenger[0][title]", "Mr", "passenger[0][first_name]", "Salem", "passenger[0][family_name]", "Ali",
                "passenger[0][dob]", "1990-01-01", "passenger[0][nationality]", "SA", "passenger[1][title]", "Mrs", "passenger[1][first_name]", "Mona",
                "passenger[1][family_name]", "Ali", "passenger[1][dob]", "1992-01-01", "passenger[1][nationality]", "SA").getAsJsonArray("data").get(0).getAsJsonObject().get("passengerid").getAsString();
        // A wallet top-up by card answers with a 3-D Secure URL, and following that URL is what
        // completes the payment.
        String pay = call("POST", "v1/wallet/purchase", token, "amount", "5000", "payment_gateway", "cc").getAsJsonObject("data").get("3ds_url").getAsString();
        // Billing is switched to paid only while the URL is followed, then switched back, so later
        // card payments are not paid by accident.
        Backend.get().setBillingPaid(true);
        call("GET", pay, null);
        Backend.get().setBillingPaid(false);
        return token;
    }

    /** Frames follow the clock (Robolectric plays the loading loops a few times, not endlessly). */
    private static Activity launch() throws Exception {
        ShadowChoreographer.setPaused(true);
        return AppHost.launch();
    }

    private static Activity signIn() throws Exception {
        ShadowChoreographer.setPaused(true);
        return SignInTest.signedIn();
    }

    /** From the hotels tab: the hotel search with the city picked by name. */
    static SearchHotelsActivity city(Activity dashboard, String city) {
        Settings.Global.putInt(dashboard.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        dashboard.findViewById(R.id.menu_hotels).performClick();
        SearchHotelsActivity s = next(dashboard, SearchHotelsActivity.class);
        s.findViewById(R.id.cardLocation).performClick();
        // peek leaves the intent on the queue for next. A copy is kept because receiveResult needs
        // the original request.
        Intent pick = shadowOf(s).peekNextStartedActivity();
        HotelCountrySearchActivity cities = next(s, HotelCountrySearchActivity.class);
        ((TextView) cities.findViewById(R.id.txtSearchCity)).setText(city);
        RecyclerView list = cities.findViewById(R.id.rvwCities);
        // Cities arrive asynchronously after the text is typed, so the test waits for at least one
        // row.
        AppHost.waitFor(() -> list.getChildCount() > 0);
        // The first match is taken, so the name given must sort the wanted city first.
        list.getChildAt(0).findViewById(R.id.relCity).performClick();
        // Hands the picker's result back to the search screen, the way the platform would after
        // the picker finishes.
        shadowOf(s).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        return s;
    }

    /** The city picked by name, then the search for one room and so many adults, tonight or days ahead. */
    private static SearchHotelsActivity search(Activity dashboard, String city, int daysAhead, int adults) {
        SearchHotelsActivity s = city(dashboard, city);
        // With 0 days ahead the default dates stay. Otherwise check-in and check-out are picked,
        // for example days 3 and 5 for a two-night stay.
        if (daysAhead > 0) stay(s, daysAhead, daysAhead + 2);
        s.findViewById(R.id.relAdultGuestPicker).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.npAdultGuestPicker)).setValue(adults);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDonePicker).performClick();
        s.findViewById(R.id.btnDoneHotel).performClick();
        return s;
    }

    /** Taps a day in the picker's month list, as a finger would. */
    private static void tap(ListView months, Calendar day) {
        // Each month view is built from the adapter rather than taken from the list, so months
        // that are off screen are searched too. A cell matches when its Calendar tag has the same
        // day of year and year; the year is checked because the day of year repeats each year.
        for (int m = 0; m < months.getAdapter().getCount(); m++) {
            View month = months.getAdapter().getView(m, null, months);
            for (View cell : month.getTouchables())
                if (cell.getTag() instanceof Calendar && ((Calendar) cell.getTag()).get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
                        && ((Calendar) cell.getTag()).get(Calendar.YEAR) == day.get(Calendar.YEAR)) { cell.performClick(); return; }
        }
        // Reached when no month holds the day, for example a date beyond the range the picker
        // offers.
        throw new AssertionError("no such day");
    }

    /** Check-in and check-out so many days ahead, picked on the hotel calendar. */
    private static void stay(SearchHotelsActivity s, int in, int out) {
        s.findViewById(R.id.cardCheckin).performClick();
        Intent pick = shadowOf(s).peekNextStartedActivity();
        CalendarPickerHotelActivity cal = next(s, CalendarPickerHotelActivity.class);
        // The first visible month is used to check its layout: the title sits above the grid.
        View month = ((ListView) cal.findViewById(R.id.calendar_view)).getChildAt(0);
        assertTrue(month.findViewById(R.id.title).getTop() < month.findViewById(R.id.calendar_grid).getTop()); // a month's name heads its days
        // Check-in is tapped first and check-out second, which is the order the picker takes a
        // range in.
        for (int d : new int[]{in, out}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, d);
            tap(cal.findViewById(R.id.calendar_view), day);
        }
        cal.findViewById(R.id.btnSetDates).performClick();
        shadowOf(s).receiveResult(pick, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
    }

    private static View row(RecyclerView list, int i) {
        // A RecyclerView has holders only for laid-out rows. Scrolling first and settling lets the
        // row at i be laid out, so the holder lookup can find it.
        list.scrollToPosition(i);
        AppHost.settle(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads every row through row(), so the names are collected even when the list is taller
        // than the screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return out;
    }

    /**
     * A search for tonight with one adult.
     */
    private static HotelsActivity results(Activity dashboard) throws Exception { return results(dashboard, 0, 1); }

    /** Lets the backend answer with the clock held (within the first loop of the loading animation), then follows the app to the list. */
    private static HotelsActivity results(Activity dashboard, int daysAhead, int adults) throws Exception {
        // "Doh" is typed and the first city it offers is chosen.
        HotelsActivity hotels = found(search(dashboard, "Doh", daysAhead, adults));
        AppHost.settle(500);
        return hotels;
    }

    /** The search's answer, with the clock held, and the hotels list it opens. */
    private static HotelsActivity found(SearchHotelsActivity s) throws Exception {
        // Idles the main looper up to 200 times with 50 ms sleeps, about 10 seconds in all, until
        // the activity's isFound turns true. If it never does, next still runs and fails there.
        for (int i = 0; i < 200 && !s.isFound; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return next(s, HotelsActivity.class);
    }

    @Test
    public void searchesTheHotelsOfACityCheapestFirst() throws Exception {
        HotelsActivity hotels = results(launch());
        // The order is by price, so the cheapest hotel comes first.
        assertEquals(List.of("Souq Waqif Inn", "West Bay Towers", "Corniche Bay Hotel"), names(hotels.findViewById(R.id.rvwHotels), R.id.tvwHotelName));
        // Each name must be on screen, which shows the name view has a real width.
        for (int i = 0; i < 3; i++) StartTest.onScreen(row(hotels.findViewById(R.id.rvwHotels), i).findViewById(R.id.tvwHotelName)); // each name has its width
        assertTrue(AppHost.texts(hotels).contains("Doha, Qatar"));
        // a finger on the middle of West Bay Towers' card, where its stars lie, opens the hotel and leaves its four stars
        RatingBar stars = row(hotels.findViewById(R.id.rvwHotels), 1).findViewById(R.id.rbarHotel);
        int[] at = new int[2];
        stars.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            hotels.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + stars.getWidth() * 0.9f, at[1] + stars.getHeight() / 2f, 0));
        next(hotels, HotelDetailsActivity.class);
        // The touch opened the hotel and left the bar at four stars, so the rating bar does not
        // take the touch.
        assertEquals(4f, stars.getRating(), 0f);
    }

    @Test
    public void aRoomWithAChildGetsARowWithTheChildsAgeField() throws Exception {
        SearchHotelsActivity s = city(launch(), "Doh");
        s.findViewById(R.id.relChildGuestPicker).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.npChildGuestPicker)).setValue(1);
        // Choosing a child adds a row for the room, and that row holds the child's age field.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDonePicker).performClick(); // a child: the room gets its row (addRoom)
        View age = ((ViewGroup) s.findViewById(R.id.tblRooms)).getChildAt(0).findViewById(R.id.relChild1);
        assertTrue(age.isShown());
        // the child's age, chosen on the age picker, is searched with the room
        age.performClick();
        AppHost.settle(300);
        androidx.appcompat.app.AlertDialog ages = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ages.findViewById(R.id.npChild1)).setValue(7);
        ages.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        s.findViewById(R.id.btnDoneHotel).performClick();
        // The age of 7 set on the picker appears in the PAX extra of the list that the search
        // opens.
        assertEquals(List.of("1|7"), found(s).getIntent().getStringArrayListExtra("PAX"));
    }

    @Test
    public void filtersOutThreeStarsAndSortsByNameDescending() throws Exception {
        HotelsActivity hotels = results(launch());
        hotels.findViewById(R.id.btnFilterHotels).performClick();
        Intent open = shadowOf(hotels).peekNextStartedActivity();
        FilterHotelsActivity filter = next(hotels, FilterHotelsActivity.class);
        AppHost.settle(300);
        int[] rows = {R.id.relFiveStars, R.id.relFourStars, R.id.relThreeStars, R.id.relTwoStars, R.id.relOneStars, R.id.relNoStars};
        // The rows' ratings run from 5 down to 0. above checks that each row sits below the one
        // before it.
        for (int i = 0; i < rows.length; i++) { // the rows one taps stand 5..0 stars, top to bottom
            ViewGroup row = filter.findViewById(rows[i]);
            assertTrue(i == 0 || PassengersTest.above(filter.findViewById(rows[i - 1]), row));
            assertEquals(5 - i, (int) ((RatingBar) row.getChildAt(0)).getRating());
        }
        // Tapping the three-star row removes three-star hotels from the results.
        filter.findViewById(R.id.relThreeStars).performClick();
        filter.findViewById(R.id.cardSortHotels).performClick();
        androidx.appcompat.app.AlertDialog sort = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView items = sort.getListView();
        // The sort dialog's item at index 5 is taken as name descending.
        int nameDesc = 5;
        items.performItemClick(items.getAdapter().getView(nameDesc, null, items), nameDesc, nameDesc);
        filter.findViewById(R.id.btnFilterHotel).performClick();
        // The filter's result goes back to the hotels list, which then reloads with the filter and
        // the sort.
        shadowOf(hotels).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        RecyclerView list = hotels.findViewById(R.id.rvwHotels);
        // Two hotels remain, and the expected order is the reverse alphabetical order of their
        // names.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("West Bay Towers", "Corniche Bay Hotel"), names(list, R.id.tvwHotelName));
    }

    @Test
    public void showsAHotelsRoomsWithTheirCancellationAndARoom() throws Exception {
        // Three days ahead, one adult. By the cheapest-first order, row 2 is the third and dearest
        // hotel.
        HotelsActivity hotels = results(launch(), 3, 1);
        row(hotels.findViewById(R.id.rvwHotels), 2).findViewById(R.id.cardHotelRow).performClick();
        HotelDetailsActivity hotel = next(hotels, HotelDetailsActivity.class);
        // three days ahead: the refundable rates are still free to cancel, the twin room never is
        AppHost.waitFor(() -> AppHost.texts(hotel).contains(hotel.getString(R.string.non_refundable)));
        // Fifteen texts are taken from Deluxe King onward. Dropping the per-night and SAR labels
        // leaves each room's name, its refund label and its price.
        assertEquals(List.of("Deluxe King", hotel.getString(R.string.refundable), "1,640.00", "Executive Suite", hotel.getString(R.string.refundable), "2,900.00",
                "Twin Room", hotel.getString(R.string.non_refundable), "1,520.00"), AppHost.texts(hotel).subList(AppHost.texts(hotel).indexOf("Deluxe King"), AppHost.texts(hotel).indexOf("Deluxe King") + 15)
                .stream().filter(t -> !t.contains("night") && !t.equals("SAR")).collect(java.util.stream.Collectors.toList()));
        StartTest.onScreen(hotel.findViewById(R.id.relRoom1));
        hotel.findViewById(R.id.relRoom1).performClick();
        RoomDetailsActivity room = next(hotel, RoomDetailsActivity.class);
        assertEquals("Deluxe King", ((TextView) room.findViewById(R.id.tvwRoomName)).getText().toString());
        assertTrue(AppHost.texts(room).contains("1,640.00 SAR"));
    }

    /** From the results to the room's Select, for the hotel at this row and its first room. */
    private static RoomDetailsActivity room(HotelsActivity hotels, int row) {
        row(hotels.findViewById(R.id.rvwHotels), row).findViewById(R.id.cardHotelRow).performClick();
        HotelDetailsActivity hotel = next(hotels, HotelDetailsActivity.class);
        // The room rows arrive with the hotel's data, so the test waits for the first one before
        // it checks that it is on screen.
        AppHost.waitFor(() -> hotel.findViewById(R.id.relRoom1) != null);
        StartTest.onScreen(hotel.findViewById(R.id.relRoom1));
        hotel.findViewById(R.id.relRoom1).performClick();
        return next(hotel, RoomDetailsActivity.class);
    }

    /** A room for so many adults three days ahead chosen as a guest, who signs in: the guests screen. */
    private static GuestSelectionActivity guests(int adults) throws Exception {
        // Row 0 is the cheapest hotel in the results three days ahead, searched for the given
        // number of adults.
        RoomDetailsActivity room = room(results(launch(), 3, adults), 0);
        StartTest.onScreen(room.findViewById(R.id.btnSelectRoom));
        room.findViewById(R.id.btnSelectRoom).performClick();
        // A guest who selects a room is sent to login first. send enters PHONE, and enter types
        // the code Backend issued for it.
        VerificationCodeActivity verify = SignInTest.send(next(room, LoginOtpActivity.class), PHONE);
        SignInTest.enter(verify, Backend.get().codeFor("+966", PHONE));
        AppHost.waitFor(verify::isFinishing);
        // After verification, the verify screen queues GuestSelectionActivity, which is built from
        // that intent.
        return Robolectric.buildActivity(GuestSelectionActivity.class, HomeTest.started(verify, GuestSelectionActivity.class)).setup().get();
    }

    /** A room for two, as a user with two saved travellers and a wallet who chooses both guests, to the summary. */
    private static HotelBookingSummaryActivity summary() throws Exception {
        account();
        GuestSelectionActivity guests = guests(2);
        RecyclerView list = guests.findViewById(R.id.rvwGuests);
        // More than one child means both saved travellers are listed, so both rows can be tapped.
        AppHost.waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.relGuestRow).performClick();
        list.getChildAt(1).findViewById(R.id.relGuestRow).performClick();
        guests.findViewById(R.id.btnGuestsSelectedNext).performClick();
        HotelBookingSummaryActivity summary = next(guests, HotelBookingSummaryActivity.class);
        // The wallet switch appears once the summary has loaded, which marks the screen as ready.
        AppHost.waitFor(() -> summary.findViewById(R.id.switchUseWalletFirst).isShown());
        return summary;
    }

    @Test
    public void aUserWithNoSavedGuestsAddsOneThroughTheEntryOnScreen() throws Exception {
        // This user has no saved travellers, so the guests screen offers only the entry for adding
        // a new one.
        SignInTest.signedUp();
        GuestSelectionActivity guests = guests(1);
        StartTest.onScreen(guests.findViewById(R.id.relNewGuest));
        guests.findViewById(R.id.relNewGuest).performClick();
        Intent add = shadowOf(guests).peekNextStartedActivity();
        NewPassengerActivity form = next(guests, NewPassengerActivity.class);
        ((TextView) form.findViewById(R.id.txtFirstName)).setText("Hind");
        ((TextView) form.findViewById(R.id.txtLastName)).setText("Saleh");
        ((TextView) form.findViewById(R.id.txtEmailAddress)).setText("hind@example.com");
        form.findViewById(R.id.txtDob).performClick();
        AppHost.settle(200);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.picker_year)).setValue(1990);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSetDate).performClick();
        form.findViewById(R.id.btnSavePassenger).performClick();
        AppHost.waitFor(form::isFinishing);
        // The new traveller reaches the guests screen through the form's result, after which the
        // name is listed.
        shadowOf(guests).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppHost.waitFor(() -> AppHost.texts(guests).contains("Hind Saleh"));
    }

    @Test
    public void booksARoomForASavedGuestWithTheWalletAndSeesIt() throws Exception {
        HotelBookingSummaryActivity summary = summary();
        // Two nights for two adults cost 620.00 SAR, and 5,000.00 SAR shows as the wallet balance.
        AppHost.waitFor(() -> AppHost.texts(summary).containsAll(List.of("Souq Waqif Inn", "Salem Ali", "Mona Ali", "Standard Double", "1 Room, 2 nights", "620.00 SAR", "(5,000.00 SAR)")));
        // The switch is tapped and the terms are accepted before booking. Without the terms, the
        // book button refuses, as the next test shows.
        summary.findViewById(R.id.switchUseWalletFirst).performClick();
        summary.findViewById(R.id.btnTermsAndCondition).performClick();
        summary.findViewById(R.id.btnBookHotel).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), summary.getString(R.string.lbl_see_details)) != null);
        // Takes the last log line starting with "hotel booking ". After a split on spaces, its
        // third word is the booking id.
        String id = Backend.get().log().stream().filter(l -> l.startsWith("hotel booking ")).reduce((a, b) -> b).get().split(" ")[2];
        assertEquals("booked", Backend.get().booking(id).get("status"));
        // 5000 minus 620 leaves 4380.00 as credit, which shows the wallet paid the whole stay.
        assertTrue(SignInTest.profile().contains("\"account_credit\":\"4380.00\""));

        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), summary.getString(R.string.lbl_see_details)).performClick();
        HotelBookingDetailsActivity details = next(summary, HotelBookingDetailsActivity.class);
        AppHost.waitFor(() -> AppHost.texts(details).contains("Souq Waqif Inn"));
        assertTrue(AppHost.texts(details).containsAll(List.of("#" + id, "CN" + id, "Booked", "Salem Ali", "Mona Ali", "Standard Double", "Max 2 Adults", "620.00 SAR")));
    }

    @Test
    public void bookingWithoutAcceptingTheTermsIsRefused() throws Exception {
        HotelBookingSummaryActivity summary = summary();
        TextView book = summary.findViewById(R.id.btnBookHotel);
        // Paying by card with no card saved makes the button ask for a card.
        AppHost.waitFor(() -> summary.getString(R.string.please_add_cc).contentEquals(book.getText())); // by card, and no card saved
        summary.findViewById(R.id.switchUseWalletFirst).performClick();
        assertEquals(summary.getString(R.string.please_read_tc), book.getText().toString());
        // The log size is noted here, so only the requests made after this tap are checked.
        int logged = Backend.get().log().size();
        book.performClick();
        AppHost.settle(1000);
        // No book request reached Backend while the terms were not accepted.
        assertTrue(Backend.get().log().subList(logged, Backend.get().log().size()).stream().noneMatch(l -> l.contains("/hotels/book")));
        summary.findViewById(R.id.btnTermsAndCondition).performClick();
        // Accepting the terms turns the button's text into the price.
        assertTrue(book.getText().toString().contains("620.00"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the Dashboard's feed lays out its rows below the header
    public void asksAkeedCareToCancelAHotelBookingFromTheDashboard() throws Exception {
        String token = account();
        // A card is saved and its id read back, so the booking below is paid with it.
        CardsTest.saveCard(token, "4111111111111111");
        String card = call("GET", "v1/creditcard", token).getAsJsonArray("data").get(0).getAsJsonObject().get("credit_cardid").getAsString();
        // Check-in five days ahead for two nights at hotel H101, for the traveller saved by
        // account().
        LocalDate in = LocalDate.now().plusDays(5);
        JsonObject booked = call("POST", "hotels/book", token, "code", "H101_0_" + in + "_" + in.plusDays(2) + "_1", "guestid[]", pax, "payment_gateway", "cc",
                "credit_cardid", card, "first_name", "Salem", "last_name", "Ali").getAsJsonObject("data");
        String id = booked.get("bookingid").getAsString();
        Backend.get().setBillingPaid(true);
        call("GET", booked.get("3ds_url").getAsString(), null); // the card is charged on billing's 3-D Secure page
        Backend.get().setBillingPaid(false);
        Activity dashboard = signIn();
        RecyclerView feed = dashboard.findViewById(R.id.recyclerView);
        // The feed must hold more than one item before the rows are scanned.
        AppHost.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        View row = null;
        // Scans the rows until one has a hotel booking view. The loop stops at the first match.
        for (int i = 0; row == null && i < feed.getAdapter().getItemCount(); i++) row = row(feed, i).findViewById(R.id.relHotelBooking);
        row.performClick();
        HotelBookingDetailsActivity details = next(dashboard, HotelBookingDetailsActivity.class);
        AppHost.waitFor(() -> AppHost.texts(details).contains("West Bay Towers") && details.findViewById(R.id.btnCancelHotelBooking).isShown());
        assertTrue(details.findViewById(R.id.cardPaymentMethod).isShown());
        // A booking paid by card shows the card's last four digits, here 1111 from the saved
        // number.
        assertEquals(details.getString(R.string.ending_in) + " 1111", ((TextView) details.findViewById(R.id.tvwCardNumber)).getText().toString()); // paid by card
        StartTest.onScreen(details.findViewById(R.id.tvwCardNumber));
        details.findViewById(R.id.btnCancelHotelBooking).performClick();
        // Confirming the cancellation opens AkeedCareActivity with a generated message, not a
        // cancel request.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.yes)).performClick();
        Intent care = shadowOf(details).getNextStartedActivity();
        assertEquals(AkeedCareActivity.class.getName(), care.getComponent().getClassName());
        String message = care.getStringExtra(details.getString(R.string.AUTO_GENERATED_MESSAGE));
        // The message names the booking and the hotel, and gives the price 1,080.00 SAR on its own
        // line.
        assertTrue(message.contains("Booking " + id) && message.contains("West Bay Towers") && message.contains("\n1,080.00 SAR\n"));
        // The status stays booked: the tap only sent a request to AkeedCare and did not cancel
        // anything.
        assertEquals("booked", Backend.get().booking(id).get("status"));
    }
}
