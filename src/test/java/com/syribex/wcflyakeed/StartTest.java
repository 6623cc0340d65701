package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The app starts through its launcher to the Dashboard as a guest, with what the backend gave it. */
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
    }
}
