package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import com.google.gson.Gson;
import com.syribex.wcflyakeed.ApiModels.Outbound;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.Activities.OutboundFlightsActivity;
import com.syribex.wcflyakeed.Activities.SearchFlightActivity;
import com.syribex.wcflyakeed.Realm.RealmLib;
import com.syribex.wcflyakeed.RealmModels.CountryRoute;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import java.util.ArrayList;
import java.util.List;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** From the Dashboard's search button, a one-way search a week ahead of a route from routes.json, answered by the backend's schedule. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class FlightSearchTest {
    /** The searched day: a week ahead, or the Saturday after when that is a Thursday or Friday, which the backend prices higher, so the tests' fares hold on any day. */
    static final LocalDate DAY = Stream.iterate(LocalDate.now().plusDays(7), d -> d.plusDays(1)).filter(d -> d.getDayOfWeek() != DayOfWeek.THURSDAY && d.getDayOfWeek() != DayOfWeek.FRIDAY).findFirst().get();

    static SearchFlightActivity search(String from, String to) throws Exception {
        return search(from, to, false);
    }

    /** A search that finds no flights. A second after saying so the screen rebuilds itself (recreate), which Robolectric can do only while frames run at once. */
    static SearchFlightActivity noFlights(String from, String to) throws Exception {
        SearchFlightActivity s = search(from, to);
        AppHost.waitFor(s::getHasNoFlightsFound);
        ShadowChoreographer.setPaused(false);
        return s;
    }

    /** A one-way search, or a round trip with the screen's own return date. */
    static SearchFlightActivity search(String from, String to, boolean round) throws Exception {
        // frames follow the clock; Robolectric plays the "searching" loop twice, not endlessly
        ShadowChoreographer.setPaused(true);
        SearchFlightActivity s = route(AppHost.launch(), from, to);
        if (!round) {
            StartTest.onScreen(s.findViewById(R.id.btnOneWay)); // on the screen, whole and with a size, as a user taps it
            s.findViewById(R.id.btnOneWay).performClick();
        }
        s.findViewById(R.id.relDepart).performClick();
        AppHost.settle(300);
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dates.updateDate(DAY.getYear(), DAY.getMonthValue() - 1, DAY.getDayOfMonth());
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        s.findViewById(R.id.btnSearch).performClick();
        return s;
    }

    /** From the Dashboard's search button, the flight search with the route picked. */
    static SearchFlightActivity route(Activity dashboard, String from, String to) {
        Settings.Global.putInt(dashboard.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        dashboard.findViewById(R.id.fabSearchFlights).performClick();
        SearchFlightActivity s = Robolectric.buildActivity(SearchFlightActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        AppHost.settle(500);
        s.findViewById(R.id.relFrom).performClick();
        Intent pick = shadowOf(s).getNextStartedActivity();
        AppHost.waitFor(() -> !new RealmLib(s).getAllRoutes().isEmpty());
        List<CountryRoute> routes = new RealmLib(s).getAllRoutes();
        Gson gson = new Gson();
        Intent chosen = new Intent();
        for (CountryRoute r : routes) {
            if (r.getCode().equals(from)) chosen.putExtra("FROM", gson.toJson(r));
            if (r.getCode().equals(to)) chosen.putExtra("TO", gson.toJson(r));
        }
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, chosen);
        return s;
    }

    /** Lets the backend answer with the clock held (so within the first loop), then follows the app to the outbound list. */
    static OutboundFlightsActivity results(SearchFlightActivity s) throws Exception {
        for (int i = 0; i < 200 && !s.isFound(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        AppHost.waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        OutboundFlightsActivity out = Robolectric.buildActivity(OutboundFlightsActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        AppHost.settle(1000);
        return out;
    }

    @Test
    public void aRoundTripLinkSetsItsReturnDateOnAOneWayForm() throws Exception {
        SearchFlightActivity s = route(AppHost.launch(), "DOH", "RUH");
        StartTest.onScreen(s.findViewById(R.id.btnOneWay));
        s.findViewById(R.id.btnOneWay).performClick();
        HomeTest.openLink("code=1&type=R&from=DOH&to=RUH&dep_date=" + DAY + "&ret_date=" + DAY.plusDays(3) + "&cabin=E&adult=1&child=0&infant=0");
        assertEquals(DAY.plusDays(3).toString(), new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(s.getCalendarReturn().getTime()));
    }

    @Test
    public void aLinkWithoutDatesStillFillsTheForm() throws Exception {
        SearchFlightActivity s = route(AppHost.launch(), "DOH", "RUH");
        HomeTest.openLink("code=1&type=O&from=DOH&to=RUH&cabin=E&adult=1&child=0&infant=0");
        assertEquals(com.syribex.wcflyakeed.Classes.Enums.FLIGHT_TYPE.ONE_WAY, s.getFlightType());
    }

    @Test
    public void aServedRouteGetsTheBackendsFlights() throws Exception {
        OutboundFlightsActivity out = results(search("DOH", "RUH"));
        List<String> numbers = new ArrayList<>();
        for (Outbound o : FlyAkeedApp.getInstance().getGdsFlightList().data.flights.render) numbers.add(o.getCompleteFlightNumber());
        assertEquals(List.of("QR1160", "SV1353"), numbers);
        assertTrue(AppHost.texts(out).containsAll(numbers));
    }

    @Test
    public void aRouteWithoutServiceGivesNoFlights() throws Exception {
        SearchFlightActivity s = search("DOH", "MED");
        assertTrue(AppHost.texts(s).contains(s.getString(R.string.business_class))); // the cabin's name, not a format string
        AppHost.waitFor(s::getHasNoFlightsFound);
        assertTrue(FlyAkeedApp.getInstance().getGdsFlightList() == null);
    }
}
