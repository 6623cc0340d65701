/*
 * Drives the bell's notification screen against the in-process backend. It signs in through
 * HomeTest, pushes notifications with Backend.notifyUser, and builds NotificationActivity from the
 * intent the Dashboard started. It reads the stored notifications back through the REST API. The
 * live-push step only goes ahead after the backend log shows the screen's socket has logged in
 * again.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.HistoryTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.NotificationActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.google.gson.JsonElement;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The Dashboard's bell: the user's notifications, the unseen badge, a live push and a seen mark. */
@RunWith(AppRunner.class)
public class NotificationsTest {
    @Before
    public void clearBackend() {
        // Each test starts with an empty backend, so the login count and the notes string only
        // reflect what this test did.
        Backend.get().reset();
    }

    private static long logins() {
        // The absolute number doesn't matter: the test takes a snapshot and waits for it to grow.
        return Backend.get().log().stream().filter(l -> l.startsWith("socket <- login")).count();
    }

    /** Titles of the user's notifications in the backend's store, each with its seen mark. */
    private static String notes() throws Exception {
        StringBuilder b = new StringBuilder();
        for (JsonElement n : SignInTest.call("GET", "v1/user/notifications", token()).getAsJsonArray("data")) {
            // Builds one "title=seen;" entry per notification, in the backend's order. For
            // example, two notes with only the newer one seen give "seat changed=1;flight
            // booked=0;".
            b.append(n.getAsJsonObject().get("title").getAsString()).append('=').append(n.getAsJsonObject().get("seen").getAsString()).append(';');
        }
        return b.toString();
    }

    @Test
    public void theBellListsTheNotificationsAndMarksOneSeen() throws Exception {
        Activity dash = HomeTest.signIn();
        // The first notification is stored before the bell is tapped, so it is already there when
        // the screen first loads.
        Backend.get().notifyUser(token(), "flight booked", "your trip is ticketed");
        dash.findViewById(R.id.btnNotifications).performClick();
        HomeTest.home.pause().stop();
        // A snapshot taken before the screen opens, so a later login can only come from the
        // screen's socket.
        long logins = logins();
        // Robolectric doesn't launch started activities itself, so the screen is built from the
        // intent the Dashboard started.
        Activity list = Robolectric.buildActivity(NotificationActivity.class, HomeTest.started(dash, NotificationActivity.class)).setup().get();
        // The title is stored in lower case, and the screen is expected to show it capitalised
        // word by word.
        AppHost.waitFor(() -> AppHost.texts(list).contains("Flight Booked"));
        assertEquals(1, FlyAkeedApp.getInstance().getUserNotifBadgeCount());

        // the screen's socket signs in again as the user before the next push
        AppHost.waitFor(() -> logins() > logins);
        AppHost.settle(200);
        Backend.get().notifyUser(token(), "seat changed", "your seat is 12A");
        AppHost.waitFor(() -> AppHost.texts(list).contains("Seat Changed"));

        RecyclerView rows = list.findViewById(R.id.rvwNotifications);
        // The first row is the newest notification, the one the expected notes string shows as
        // seen.
        rows.getChildAt(0).performClick();
        // The seen mark reaches the backend asynchronously, so the test polls the store. A failed
        // request while polling counts as not yet.
        AppHost.waitFor(() -> { try { return notes().contains("=1"); } catch (Exception e) { return false; } });
        assertEquals("seat changed=1;flight booked=0;", notes());
        assertEquals(0, FlyAkeedApp.getInstance().getUserNotifBadgeCount());
    }

    @Test
    public void offlineTheBellShowsNoConnection() throws Exception {
        Activity dash = HomeTest.signIn();
        // With no active network, the app is expected to report no connection instead of loading
        // the list.
        shadowOf(dash.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        dash.findViewById(R.id.btnNotifications).performClick();
        Activity list = Robolectric.buildActivity(NotificationActivity.class, HomeTest.started(dash, NotificationActivity.class)).setup().get();
        assertTrue(AppHost.texts(list).contains(list.getString(R.string.no_internet_connection)));
    }
}
