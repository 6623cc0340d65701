package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonParser;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The app starts through its launcher to the Dashboard as a guest, with what the backend gave it and one tab bar. */
@RunWith(AppRunner.class)
public class StartTest {
    @Test
    public void startsToTheDashboardAsAGuestWithTheBackendsSettingsAndWeather() throws Exception {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof DashboardActivity);
        TextView temperature = activity.findViewById(R.id.tvwTemperature);
        AppHost.waitFor(() -> temperature.getText().length() > 0);

        double degrees = SignInTest.call("GET", "mp/dashboard?offset=0&sort=desc&filter=all", null)
                .getAsJsonObject("weather_details").get("temperature").getAsDouble();
        assertEquals("Doha " + Math.round(degrees) + "\u2103", temperature.getText().toString());
        assertEquals(activity.getString(R.string.hello) + ", Fan",
                ((TextView) activity.findViewById(R.id.tvwGreetings)).getText().toString());

        String cached = activity.getSharedPreferences(activity.getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
                .getString(activity.getString(R.string.PREF_DYNAMIC_SETTINGS), "{}");
        assertEquals(SignInTest.call("GET", "v1/settings", null).get("data"), JsonParser.parseString(cached).getAsJsonObject().get("data"));

        // one tab bar, on the screen; a guest's More tab offers Login, not Logout
        assertEquals(1, Collections.frequency(AppHost.texts(activity), activity.getString(R.string.more)));
        View bar = activity.findViewById(R.id.bottomBar);
        assertTrue(bar.getBottom() <= ((View) bar.getParent()).getHeight());
        activity.findViewById(R.id.menu_more).performClick();
        AppHost.settle(500);
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.lbl_login)));
        assertFalse(AppHost.texts(activity).contains(activity.getString(R.string.lbl_logout)));
    }

    /** On a phone, the signed-in More tab's entries lie on the screen, each with a size, once scrolled to. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theSignedInMoreTabsEntriesLieOnAPhonesScreen() throws Exception {
        SignInTest.signedUp();
        Activity home = SignInTest.signedIn();
        home.findViewById(R.id.menu_more).performClick();
        AppHost.settle(500);
        Rect bar = new Rect();
        home.findViewById(R.id.bottomBar).getGlobalVisibleRect(bar);
        View more = ((Fragment) HomeTest.shown(home)).requireView();
        for (int id : new int[] {R.id.cardAccount, R.id.cardHistory, R.id.cardSettings}) {
            Rect shown = onScreen(more.findViewById(id));
            assertTrue(shown.bottom <= bar.top && shown.right <= bar.right);
        }
    }

    /** Scrolls the view onto the screen and checks that it lies there whole, with a size, as a user would tap it. */
    static Rect onScreen(View entry) {
        entry.requestRectangleOnScreen(new Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
        AppHost.settle(100);
        Rect shown = new Rect();
        assertTrue(entry.getGlobalVisibleRect(shown) && shown.width() == entry.getWidth() && shown.height() == entry.getHeight());
        assertTrue(shown.width() > 0 && shown.height() > 0);
        return shown;
    }
}
