/*
 * Signs a user in by phone and one-time code through the app's screens and checks what follows:
 * the token FlyAkeedApp keeps, the greeting, logout, a wrong code, language, currency and SMS
 * settings, and a primary email chosen at sign-in. Static helpers here are reused by other test
 * classes: call talks to the backend over HTTP, signedUp creates the user there directly, and
 * next, open and more follow started screens under Robolectric. toCodeScreen stores the phone
 * screen in the static login field. signedIn and the logout test later read that field, so in each
 * flow toCodeScreen has to run first.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syribex.wcflyakeed.Activities.LoginOtpActivity;
import com.syribex.wcflyakeed.Activities.SettingsActivity;
import com.syribex.wcflyakeed.Activities.VerificationCodeActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in by phone and one-time code from the Dashboard's profile tab, a wrong code, and logout. */
@RunWith(AppRunner.class)
public class SignInTest {
    /** A call to the backend (or a page it serves) with this token: fields go as a form; its JSON answer, or null for a page. */
    static JsonObject call(String method, String path, String token, String... kv) throws Exception {
        // A path that starts with "http" is used as a full URL. Any other path is appended to the
        // backend base URL, so "v1/settings" becomes base + "v1/settings".
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : Backend.get().url() + path).openConnection();
        c.setRequestMethod(method);
        // The token travels in an Authorize header; a null token sends none, as in the sign-up
        // calls.
        if (token != null) c.setRequestProperty("Authorize", token);
        // A form body is written only when key-value pairs are given; with none, the request goes
        // without a body, as the GETs do.
        if (kv.length > 0) {
            StringBuilder b = new StringBuilder();
            // Arguments are taken two at a time, key then value, and only the values are
            // URL-encoded. For example "first_name","Salem","last_name","Ali" gives
            // first_name=Salem&last_name=Ali. An odd count throws ArrayIndexOutOfBoundsException
            // on the last key.
            for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
        }
        // Reading the input stream completes the exchange; an error status makes HttpURLConnection
        // throw here, so a failed call fails the calling test.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only a body beginning with "{" is parsed. HTML pages and JSON arrays both return null.
        return body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : null;
    }

    /** Salem Ali (+966 512345678) signed up at the backend itself: code asked, signed in, named; his token. */
    static String signedUp() throws Exception {
        // Asks for a four-digit code, then logs in with the code the test backend holds for that
        // number, so no message has to be read.
        call("POST", "v1/verify/phone", null, "phone_country", "+966", "phone_no", "512345678", "otp_length", "4");
        call("POST", "v1/login/otp", null, "phone_country", "+966", "phone_no", "512345678", "code", Backend.get().codeFor("+966", "512345678"));
        // The token is taken from the backend rather than from the login answer, and it authorises
        // the naming call that follows.
        String token = Backend.get().tokenOf("+966", "512345678");
        call("POST", "v1/user_information", token, "first_name", "Salem", "last_name", "Ali");
        return token;
    }

    /**
     * Waits until the from screen has started an activity, pops that intent, checks that it
     * targets cls, and builds cls from it through Robolectric's full setup. The 300 ms settle lets
     * work posted at start run. Each call consumes one started intent, so two screens started in a
     * row need two calls.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.settle(300);
        return a;
    }

    /** Clicks the view and follows the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // Clicks the view first, so that next finds the intent the click starts.
        from.findViewById(id).performClick();
        return next(from, cls);
    }

    /** Opens this card (or button) of the Dashboard's More tab. */
    static <T extends Activity> T more(Activity dashboard, int card, Class<T> cls) {
        // The More tab's cards and buttons exist only after the tab is chosen and the 500 ms
        // settle.
        dashboard.findViewById(R.id.menu_more).performClick();
        AppHost.settle(500);
        return open(dashboard, card, cls);
    }

    /** From the Dashboard's profile tab to the phone screen, the number sent, to the code screen. */
    static LoginOtpActivity login;

    /**
     * Uses the same number that signedUp registers.
     */
    static VerificationCodeActivity toCodeScreen(Activity dashboard) { return toCodeScreen(dashboard, "512345678"); }

    static VerificationCodeActivity toCodeScreen(Activity dashboard, String phone) {
        login = more(dashboard, R.id.btnLogin, LoginOtpActivity.class);
        // The phone screen is built on its own by Robolectric and the Dashboard is not paused or
        // stopped for it, so both steps are done by hand, letting the Dashboard act as it would
        // when covered.
        Instrumentation host = InstrumentationRegistry.getInstrumentation(); // the login screen covers the Dashboard
        host.callActivityOnPause(dashboard);
        host.callActivityOnStop(dashboard);
        return send(login, phone);
    }

    /** The number sent from the phone screen: the code screen. */
    static VerificationCodeActivity send(LoginOtpActivity login, String phone) {
        ((TextView) login.findViewById(R.id.txtPhoneNumber)).setText(phone);
        // The Next button sends the typed number and starts the code screen.
        return open(login, R.id.btnNext, VerificationCodeActivity.class);
    }

    /**
     * Returns the first Button below v whose text is exactly this text.
     */
    static View button(View v, String text) { return view(v, text, android.widget.Button.class); }

    /** The first view of this type below v that shows the text. */
    static View view(View v, String text, Class<? extends TextView> type) {
        // contentEquals needs the whole text to match exactly. The search is depth-first in child
        // order and returns the first match, or null. Callers click the result directly, so a
        // missing view surfaces as a NullPointerException.
        if (type.isInstance(v) && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = view(((ViewGroup) v).getChildAt(i), text, type);
            if (f != null) return f;
        }
        return null;
    }

    /** The code screen verifies as soon as four digits are in. */
    static void enter(VerificationCodeActivity verify, String code) {
        ((TextView) verify.findViewById(R.id.txtOtpCode)).setText(code);
    }

    @Test
    public void signsInWithTheCodeAndLogsOut() throws Exception {
        // The user is created and named at the backend first, so the greeting below can name
        // Salem.
        signedUp();

        Activity dashboard = AppHost.launch();
        VerificationCodeActivity verify = toCodeScreen(dashboard);
        enter(verify, Backend.get().codeFor("+966", "512345678"));
        // Signed in alone is not enough; the code screen must also be finishing before the
        // returned Dashboard is followed.
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged() && verify.isFinishing());
        // The app must keep the very token the backend issued for this number.
        assertEquals(Backend.get().tokenOf("+966", "512345678"), FlyAkeedApp.getInstance().getLoggedUser().getToken());

        // The new Dashboard is started from the phone screen held in login, not from the code
        // screen.
        Activity home = next(login, DashboardActivity.class);
        assertEquals(home.getString(R.string.hello) + ", Salem", ((TextView) home.findViewById(R.id.tvwGreetings)).getText().toString());

        home.findViewById(R.id.menu_more).performClick();
        AppHost.settle(500);
        home.findViewById(R.id.btnLogout).performClick();
        // Logout asks for confirmation; its dialog button with the log-out text confirms it.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.log_out)).performClick();
        AppHost.waitFor(() -> !FlyAkeedApp.getInstance().isUserLogged());
        // The backend's log shows that the logout reached it, not only that the app cleared its
        // user.
        assertTrue(Backend.get().log().stream().anyMatch(l -> l.contains("signed out")));
    }

    @Test
    public void aWrongCodeShowsTheErrorAndStaysSignedOut() throws Exception {
        VerificationCodeActivity verify = toCodeScreen(AppHost.launch());
        String right = Backend.get().codeFor("+966", "512345678");
        // Picks a code certain to be wrong: 1111, unless 1111 is the right code, in which case
        // 2222.
        enter(verify, right.equals("1111") ? "2222" : "1111");
        AppHost.waitFor(() -> AppHost.texts(verify).contains("Invalid verification code"));
        assertFalse(FlyAkeedApp.getInstance().isUserLogged());
        // After the error the code screen stays open, so the user can try again.
        assertFalse(verify.isFinishing());
    }

    /** Signs in from a fresh launch; returns the Dashboard it comes back to. */
    static Activity signedIn() throws Exception { return signedIn("512345678"); }

    /**
     * Launches fresh, enters the backend's code for the number, waits for the sign-in, and follows
     * the Dashboard from the stored phone screen.
     */
    static Activity signedIn(String phone) throws Exception {
        enter(toCodeScreen(AppHost.launch(), phone), Backend.get().codeFor("+966", phone));
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged());
        return next(login, DashboardActivity.class);
    }

    private static Activity signedInSettings() throws Exception {
        // Settings is reached as a signed-in user, through the More tab of the Dashboard that
        // signedIn returns.
        return more(signedIn(), R.id.cardSettings, SettingsActivity.class);
    }

    static String profile() throws Exception {
        // The profile of the default number, as JSON text; tests search it for quoted field
        // values.
        return call("GET", "v1/user_information", Backend.get().tokenOf("+966", "512345678")).toString();
    }

    /** To Arabic and back: each restarted Dashboard greets and names its tabs in the new language, as its flight search names the route's cities
     *  (the hotel search's Dubai, which has no Arabic name, reads in English). */
    @Test
    public void aSignedInUserSwitchesToArabicInSettings() throws Exception {
        // signedUp supplies the name Salem that the greeting rows expect.
        signedUp();
        Activity settings = signedInSettings();
        // Each row holds the language code, the greeting, three tab labels, then the from and to
        // cities of RUH to DOH. Arabic runs first and English second, so the loop also ends with
        // the app back in English.
        for (String[] shown : new String[][] {{"ar", "مرحبًا, Salem", "الحجوزات", "الفنادق", "المزيد", "الرياض", "الدوحة"}, {"en", "Hello, Salem", "Bookings", "Hotels", "More", "Riyadh", "Doha"}}) {
            settings.findViewById(R.id.cardLang).performClick();
            // Confirming the change restarts the Dashboard, which next then follows from the
            // settings screen.
            button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.change_language_yes)).performClick();
            Activity restarted = next(settings, DashboardActivity.class);
            assertEquals(shown[0], restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(shown[0].equals("en"), FlyAkeedApp.getInstance().isEnglish());
            // The chosen language is also saved to the backend profile.
            assertTrue(profile().contains("\"language\":\"" + shown[0] + "\""));
            // subList(1, 5) covers the greeting and the three tab labels, leaving out the language
            // code and the cities.
            assertTrue(AppHost.texts(restarted).containsAll(java.util.Arrays.asList(shown).subList(1, 5)));
            // Dubai's label stays in English in both rounds.
            assertEquals("Dubai, United Arab Emirates", ((TextView) HotelsTest.city(restarted, "Dub").findViewById(R.id.tvwLocationLabel)).getText().toString());
            Activity flights = FlightSearchTest.route(restarted, "RUH", "DOH");
            // The from and to texts are joined with no separator and compared with the two
            // expected city names joined the same way.
            assertEquals(shown[5] + shown[6], ((TextView) flights.findViewById(R.id.tvwAirlineFrom)).getText() + "" + ((TextView) flights.findViewById(R.id.tvwAirlineTo)).getText());
            // The next round opens settings again from the restarted Dashboard, because the old
            // settings screen was left behind.
            settings = more(restarted, R.id.cardSettings, SettingsActivity.class);
        }
    }

    @Test
    public void aSignedInUserSetsTheCurrencyInSettings() throws Exception {
        Activity settings = signedInSettings();

        settings.findViewById(R.id.cardCurrency).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.npCurrency);
        // USD's position among the picker's shown values; this is -1 if the list lacks USD.
        int usd = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf("USD");
        picker.setValue(usd);
        // setValue does not call the picker's change listener, so the listener is called directly,
        // with 0 as the old value.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, usd);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the settings screen itself shows USD; the success text and the backend
        // profile are checked after that.
        AppHost.waitFor(() -> "USD".contentEquals(((TextView) settings.findViewById(R.id.tvwCurrency)).getText()));
        assertTrue(AppHost.texts(settings).contains(settings.getString(R.string.currency_selected_successfully)));
        assertTrue(profile().contains("\"currency\":\"USD\""));
    }
    @Test
    public void textMessageNoticesStayOnOnceSwitchedOnInSettings() throws Exception {
        Activity settings = signedInSettings();
        // SMS notices start switched off for this user.
        assertFalse(((android.widget.Switch) settings.findViewById(R.id.switchSmsNotif)).isChecked());
        settings.findViewById(R.id.relSmsNotif).performClick();
        settings.finish();
        // A newly built settings screen reads the state again, so a ticked switch means the choice
        // outlived the old screen.
        Activity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((android.widget.Switch) reopened.findViewById(R.id.switchSmsNotif)).isChecked());
    }
    @Test
    public void aUserWithALinkedAccountChoosesItsEmailAsPrimaryAtSignIn() throws Exception {
        // Repeats the first two steps of signedUp but sets no name, then links an email account to
        // the user.
        Backend.get().reset();
        call("POST", "v1/verify/phone", null, "phone_country", "+966", "phone_no", "512345678", "otp_length", "4");
        call("POST", "v1/login/otp", null, "phone_country", "+966", "phone_no", "512345678", "code", Backend.get().codeFor("+966", "512345678"));
        String token = Backend.get().tokenOf("+966", "512345678");
        call("POST", "v1/sync/email", token, "email", "old@example.com");
        // The linked account's id comes from the first entry of sync_accounts in the profile.
        String id = call("GET", "v1/user_information", token).getAsJsonObject("data").getAsJsonArray("sync_accounts").get(0).getAsJsonObject().get("sync_account_id").getAsString();
        call("POST", "v1/verify/accounts", token, "sync_account_id[0]", id);
        // Takes the last mail log line for the address, so the newest code wins; get throws if no
        // mail was logged.
        String log = Backend.get().log().stream().filter(l -> l.startsWith("mail to old@example.com")).reduce((a, b) -> b).get();
        // The code is the last four characters of that log line.
        call("POST", "v1/verify/sync", token, "data[0][sync_account_id]", id, "data[0][code]", log.substring(log.length() - 4));

        VerificationCodeActivity verify = toCodeScreen(AppHost.launch());
        enter(verify, Backend.get().codeFor("+966", "512345678"));
        // Sign-in with a linked account opens a dialog listing emails; the wait ends once that
        // list exists.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tblEmailToPrimary) != null);
        ViewGroup accounts = ShadowDialog.getLatestDialog().findViewById(R.id.tblEmailToPrimary);
        assertEquals("old@example.com", ((TextView) accounts.getChildAt(0).findViewById(R.id.tvwEmailAdd)).getText().toString());
        // Tapping the first listed account makes it primary and completes the sign-in.
        accounts.getChildAt(0).performClick();
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged());
        assertTrue(profile().contains("\"primary_email\":\"old@example.com\""));
    }
}
