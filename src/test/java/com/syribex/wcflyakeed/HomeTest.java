/*
 * Robolectric tests of the Dashboard, its bottom bar, the More tab and the screens it opens, plus
 * the helpers other test classes reuse: signIn, started, shown and openLink. signIn drives the
 * real login: the More tab, then LoginOtpActivity with the phone number, then
 * VerificationCodeActivity with the code that Backend issued. It rebuilds the Dashboard into the
 * static home controller and waits for the app's socket login to appear in Backend's log. Taps
 * only queue intents, so tests take them with started or next and build each activity themselves.
 * Backend is reset before every test, and a test that publishes a version resets it again in
 * finally.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.syribex.wcflyakeed.Activities.NotificationActivity;
import com.syribex.wcflyakeed.Activities.TheNewInterfaceActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.Activities.SearchFlightActivity;
import com.syribex.wcflyakeed.ui.book.BookActivity;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import com.syribex.wcflyakeed.ui.participant_information.ParticipantInformationActivity;
import com.syribex.wcflyakeed.ui.my_car_driver.MyCarDriverActivity;
import com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerActivity;
import com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionActivity;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import com.syribex.wcflyakeed.Activities.HelpActivity;
import com.syribex.wcflyakeed.Activities.LoginOtpActivity;
import com.syribex.wcflyakeed.Activities.VerificationCodeActivity;
import com.syribex.wcflyakeed.Activities.WebViewActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.dashboard_booking.general_fan.GeneralFanFragment;
import com.syribex.wcflyakeed.ui.dashboard_booking.vip.VIPFragment;
import com.syribex.wcflyakeed.ui.events.EventDetailActivity;
import com.syribex.wcflyakeed.ui.events.EventsActivity;
import com.syribex.wcflyakeed.ui.profile.ProfileFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Dashboard's bottom bar and the help screens of the More tab. */
@RunWith(AppRunner.class)
public class HomeTest {
    @Before
    public void clearBackend() {
        Backend.get().reset();
    }

    /**
     * Takes one intent off the queue and returns its class name, or null when nothing was queued.
     * Intents queued earlier are returned first, and each call consumes the one it returns.
     */
    private static String next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The last intent started for the class (Robolectric keeps one queue for all activities). */
    static Intent started(Activity from, Class<?> cls) {
        Intent found = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                found = i;
            }
        }
        return found;
    }

    /**
     * Returns the first fragment, in the fragment manager's order, that is not hidden, or null if
     * there is none. It needs a FragmentActivity because of the cast.
     */
    static Object shown(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The Dashboard that signIn() left on the screen. */
    static ActivityController<? extends Activity> home;

    static Activity signIn() throws Exception {
        // The default number, which later tests show signs in as a General Fan, while 598765432
        // signs in as a VIP participant.
        return signIn("512345678");
    }

    /** Signs in with this Saudi mobile number through the More tab's login and verification screens. */
    static Activity signIn(String phone) throws Exception {
        Activity dash = AppHost.launch();
        // A guest reaches the login button through the More tab, so the tab must show before
        // btnLogin is clicked.
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        dash.findViewById(R.id.btnLogin).performClick();
        AppHost.background();
        Activity login = Robolectric.buildActivity(LoginOtpActivity.class, started(dash, LoginOtpActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.txtPhoneNumber)).setText(phone);
        login.findViewById(R.id.btnNext).performClick();
        AppHost.settle(1000);
        // Entering the number asked Backend for a code. The settle above lets that request finish
        // before the verification screen is built.
        Activity verify = Robolectric.buildActivity(VerificationCodeActivity.class, started(login, VerificationCodeActivity.class)).setup().get();
        // Reads the code that Backend generated for this country code and number, so no code is
        // hard-coded.
        String code = Backend.get().codeFor("+966", phone);
        ((EditText) verify.findViewById(R.id.txtOtpCode)).setText(code);
        // Setting the text alone starts verification, with no button to press. The wait ends once
        // the app marks the user as logged.
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged());
        // The Dashboard is built again from the same class and intent, so it starts in the
        // signed-in state. Its controller stays in home.
        home = Robolectric.buildActivity(dash.getClass(), dash.getIntent()).setup();
        // its socket signs in as the user, so the backend's pushes reach the app
        String token = FlyAkeedApp.getInstance().getLoggedUser().getToken();
        // Tests that need pushes from Backend rely on this wait: they can run only after the
        // socket has logged in with the user's token.
        AppHost.waitFor(() -> Backend.get().log().stream().anyMatch(l -> l.startsWith("socket <- login") && l.contains(token)));
        AppHost.settle(200);
        return home.get();
    }

    @Test
    public void bookingsTabShowsTheFansBookings() throws Exception {
        // After this sign-in, the test checks whether the participant type survives a fresh start
        // of the app.
        signIn();
        // the app started again, as after its process ended: a new FlyAkeedApp on the same storage (the old chat connection closed)
        FlyAkeedApp.getInstance().getAkeedCareSocket().disconnectSocket();
        FlyAkeedApp app = new FlyAkeedApp();
        // Application.attach is not public API, so it is called by reflection with the running
        // application's base context. That gives the new instance the same storage.
        ReflectionHelpers.callInstanceMethod(android.app.Application.class, app, "attach", ReflectionHelpers.ClassParameter.from(android.content.Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        Activity dash = AppHost.launch();
        // The shown fragment is captured before the More tab is clicked, because that click
        // changes which fragment is visible.
        Object f = shown(dash);
        dash.findViewById(R.id.menu_more).performClick(); // the More tab's title: the participant type, kept too
        AppHost.settle(300);
        // Closes the new instance's socket before the asserts, so a failing assert does not leave
        // it open.
        app.getAkeedCareSocket().disconnectSocket();
        assertTrue(f instanceof GeneralFanFragment);
        assertTrue(AppHost.texts(dash).contains("General Fan"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theEmptyBookingsTabOffersItsButtonOnAPhone() throws Exception {
        // The qualifier gives a phone-sized screen, where the empty-state button must be checked
        // as really on screen.
        Activity dash = signIn();
        View tab = ((Fragment) shown(dash)).requireView();
        // The empty layout appears only after the bookings request returns with nothing, hence the
        // wait.
        AppHost.waitFor(() -> tab.findViewById(R.id.emtpyBookingLayout).isShown());
        StartTest.onScreen(tab.findViewById(R.id.btnAction));
    }

    @Test
    public void moreTabShowsTheProfile() throws Exception {
        // No sign-in here: a guest also gets ProfileFragment on the More tab.
        Activity dash = AppHost.launch();
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        assertTrue(shown(dash) instanceof ProfileFragment);
    }

    @Test
    public void hotelsTabStartsTheHotelSearch() throws Exception {
        Activity dash = AppHost.launch();
        dash.findViewById(R.id.menu_hotels).performClick();
        // The hotels tab starts an activity right away, so next sees its intent without any
        // settle.
        assertEquals("com.syribex.wcflyakeed.Activities.SearchHotelsActivity", next(dash));
    }

    @Test
    public void akeedCareTabStartsTheChat() throws Exception {
        Activity dash = AppHost.launch();
        dash.findViewById(R.id.menu_akeedcare).performClick();
        assertEquals("com.syribex.wcflyakeed.Activities.AkeedCareActivity", next(dash));
    }

    @Test
    public void helpCenterOpensAboutAndTerms() throws Exception {
        Activity dash = signIn();
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        dash.findViewById(R.id.cardHelpCenter).performClick();
        Activity help = Robolectric.buildActivity(HelpActivity.class, started(dash, HelpActivity.class)).setup().get();
        // each card says what it opens
        assertTrue(AppHost.texts(help).containsAll(Arrays.asList(help.getString(R.string.lbl_about_us),
                help.getString(R.string.terms_and_condition2), help.getString(R.string.lbl_rate_app))));
        help.findViewById(R.id.cardAbout).performClick();
        assertEquals("com.syribex.wcflyakeed.Activities.AboutActivity", next(help));
        help.findViewById(R.id.cardTermsAndCond).performClick();
        // The terms card's intent is taken raw, because it is built into WebViewActivity just
        // below.
        Intent terms = shadowOf(help).getNextStartedActivity();
        assertTrue(terms.getComponent().getClassName().endsWith("WebViewActivity"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertTrue(AppHost.texts(web).contains(help.getString(R.string.terms_and_condition2)));
        WebView page = web.findViewById(R.id.wvMain);
        // The page content is loaded asynchronously, so the test waits until the shadow records a
        // loadDataWithBaseURL call before it checks the HTML.
        AppHost.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Terms and conditions"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the Dashboard's feed lays out its rows below the header
    public void theBookingsFeedShowsANewBooking() throws Exception {
        Activity dash = signIn();
        assertTrue(shown(dash) instanceof GeneralFanFragment);
        // The booking is added after the feed has loaded, and the test does nothing more. waitFor
        // polls until the Dashboard shows it on its own.
        Backend.get().addBooking(FlyAkeedApp.getInstance().getLoggedUser().getToken(), "DOH", "DXB", LocalDate.now().plusDays(10).toString(), "paid");
        AppHost.waitFor(() -> AppHost.texts(dash).contains("DXB"));
        assertTrue(AppHost.texts(dash).contains("DOH"));
    }

    @Test
    public void theHelpTutorialPagesThroughToDone() throws Exception {
        Activity dash = AppHost.launch();
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        dash.findViewById(R.id.cardHelpCenter).performClick();
        Activity help = Robolectric.buildActivity(HelpActivity.class, started(dash, HelpActivity.class)).setup().get();
        help.findViewById(R.id.cardTutorial).performClick();
        Activity tour = Robolectric.buildActivity(TheNewInterfaceActivity.class, started(help, TheNewInterfaceActivity.class)).setup().get();
        assertTrue(AppHost.texts(tour).contains(tour.getString(R.string.tutorial_available_title)));
        // Two Next taps move from the first page to the last, where the button reads Done. A third
        // tap finishes the activity.
        for (int i = 0; i < 2; i++) {
            tour.findViewById(R.id.btnNextTutorial).performClick();
            AppHost.settle(300);
        }
        assertTrue(AppHost.texts(tour).contains(tour.getString(R.string.tutorial_fully_booked_title)));
        assertEquals(tour.getString(R.string.done), ((TextView) tour.findViewById(R.id.btnNextTutorial)).getText().toString());
        tour.findViewById(R.id.btnNextTutorial).performClick();
        assertTrue(tour.isFinishing());
    }

    /** The Dashboard opened from a dynamic link whose deep link has these query parameters. */
    static Activity openLink(String query) throws Exception {
        AppHost.launch();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wcflyakeed.page.link/x"));
        intent.setClass(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://wcflyakeed.page.link/x",
                "https://example.com/open?" + query, 0, 0L, new Bundle(), null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Activity dash = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        AppHost.settle(500);
        return dash;
    }

    @Test
    public void aNotificationsLinkSignsAGuestInFirst() throws Exception {
        // A guest opening the link with code=7 is sent to login first, with a flag that marks the
        // notifications destination.
        Activity dash = openLink("code=7");
        Intent toLogin = started(dash, LoginOtpActivity.class);
        assertTrue(toLogin.getBooleanExtra("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", false));
        Activity login = Robolectric.buildActivity(LoginOtpActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.txtPhoneNumber)).setText("512345678");
        login.findViewById(R.id.btnNext).performClick();
        AppHost.settle(1000);
        Activity verify = Robolectric.buildActivity(VerificationCodeActivity.class, started(login, VerificationCodeActivity.class)).setup().get();
        ((EditText) verify.findViewById(R.id.txtOtpCode)).setText(Backend.get().codeFor("+966", "512345678"));
        // Once the code is verified, the verify screen finishes and, because of the flag, queues
        // NotificationActivity.
        AppHost.waitFor(() -> verify.isFinishing());
        assertNotNull(started(verify, NotificationActivity.class));
    }

    @Test
    public void aWebLinkOpensInsideTheApp() throws Exception {
        // The redirect URL is encoded into the query, and the app must pass the decoded URL in
        // URL_WEB to its own web view.
        Activity dash = openLink("code=5&redirect_url=" + Uri.encode(Backend.get().url() + "web/offers"));
        Intent web = started(dash, WebViewActivity.class);
        assertEquals(Backend.get().url() + "web/offers", web.getStringExtra("URL_WEB"));
    }

    @Test
    public void afterATripTheAppAsksForARating() throws Exception {
        Activity dash = signIn();
        // A paid booking five days in the past, so the user has flown.
        String id = Backend.get().addBooking(FlyAkeedApp.getInstance().getLoggedUser().getToken(), "DOH", "RUH", LocalDate.now().minusDays(5).toString(), "paid");
        dash.sendBroadcast(new Intent(dash.getString(R.string.RECEIVER_SHOW_APP_RATE)).putExtra("booking_id", id));
        AppHost.settle(300);
        // Before the profile is reloaded, the broadcast must not show the rating prompt. Either
        // there is no dialog at all, or the latest one lacks the submit button.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitRecommend) == null);
        // the Book chooser reloads the profile, which now asks for a rating: the user has flown
        dash.findViewById(R.id.btnBook).performClick();
        Activity book = Robolectric.buildActivity(BookActivity.class, started(dash, BookActivity.class)).setup().get();
        // Waits until the reloaded profile carries the rating flag; only after that does the
        // second broadcast show the prompt.
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().getLoggedUser().userProfile.data.isAkeedRatingPopup);
        book.finish();
        dash.sendBroadcast(new Intent(dash.getString(R.string.RECEIVER_SHOW_APP_RATE)).putExtra("booking_id", id));
        AppHost.settle(300);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Submit stays disabled until a score is picked.
        assertFalse(prompt.findViewById(R.id.btnSubmitRecommend).isEnabled());
        // Picking the 9 cell gives the score 9 that appears in the log line checked below.
        prompt.findViewById(R.id.relRate9).performClick();
        ((EditText) prompt.findViewById(R.id.txtTellUsWhy)).setText("Quick booking");
        prompt.findViewById(R.id.btnSubmitRecommend).performClick();
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isAppRatedPositive());
        // Backend logs the score, the user id, the booking id and the reason in this exact form.
        assertTrue(Backend.get().log().contains("app rating 9 from " + FlyAkeedApp.getInstance().getLoggedUser().userid + " for booking " + id + ": Quick booking"));
    }

    @Test
    public void aVipParticipantSeesTheirDriverManagerAndShuttle() throws Exception {
        // This number signs in as a VIP, whose feed shows VIPFragment instead of
        // GeneralFanFragment.
        Activity dash = signIn("598765432");
        assertTrue(shown(dash) instanceof VIPFragment);
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        assertTrue(AppHost.texts(dash).contains("VIP"));
        dash.findViewById(R.id.cardMyDriver).performClick();
        // Each card queues its own activity. started takes the matching intent, so the three cards
        // can be checked one after another from dash.
        Activity driver = Robolectric.buildActivity(MyCarDriverActivity.class, started(dash, MyCarDriverActivity.class)).setup().get();
        AppHost.waitFor(() -> AppHost.texts(driver).contains("Khalid Omar"));
        assertTrue(AppHost.texts(driver).contains("+974 55123456"));
        dash.findViewById(R.id.cardRelationshipManager).performClick();
        Activity manager = Robolectric.buildActivity(RelationshipManagerActivity.class, started(dash, RelationshipManagerActivity.class)).setup().get();
        AppHost.waitFor(() -> AppHost.texts(manager).contains("Mariam Haddad"));
        dash.findViewById(R.id.cardViewBusInstructions).performClick();
        Activity shuttle = Robolectric.buildActivity(TransportationInstructionActivity.class, started(dash, TransportationInstructionActivity.class)).setup().get();
        AppHost.waitFor(() -> AppHost.texts(shuttle).contains("Match day shuttle"));
    }

    @Test
    public void theEventsListOpensAnEventDay() throws Exception {
        Activity dash = signIn();
        EventsActivity events = SignInTest.more(dash, R.id.cardViewEvents, EventsActivity.class);
        RecyclerView days = events.findViewById(R.id.rvEvents);
        // The events list has seven days, and the child at index 2 is the third one.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("November 3 Wednesday", ((TextView) days.getChildAt(2).findViewById(R.id.tvwDate)).getText() + " " + ((TextView) days.getChildAt(2).findViewById(R.id.tvwDay)).getText());
        days.getChildAt(2).performClick();
        Activity detail = SignInTest.next(events, EventDetailActivity.class);
        assertTrue(AppHost.texts(detail).contains(detail.getString(R.string.lbl_event_agenda)));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the Dashboard's feed lays out its rows below the header
    public void aParticipantsEventOpensItsDetails() throws Exception {
        Activity dash = signIn("598765432");
        AppHost.waitFor(() -> AppHost.texts(dash).contains("Fan Festival opening"));
        ArrayList<View> found = new ArrayList<>();
        dash.getWindow().getDecorView().findViewsWithText(found, "Fan Festival opening", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).findViewById(R.id.cardHotelBooking).performClick();
        Activity detail = SignInTest.next(dash, EventDetailActivity.class);
        assertTrue(AppHost.texts(detail).containsAll(java.util.List.of("Fan Festival opening", "Al Bidda Park, Doha", "19 Nov 2022", "18:00 - 22:00",
                "Opening ceremony, then a concert on the main stage.")));
    }

    @Test
    public void aGeneralFanHasNoDriverOrManager() throws Exception {
        Activity dash = signIn();
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        View profile = ((Fragment) shown(dash)).requireView();
        assertTrue(profile.findViewById(R.id.cardHistory).isShown());
        assertFalse(profile.findViewById(R.id.cardMyDriver).isShown());
        assertFalse(profile.findViewById(R.id.cardRelationshipManager).isShown());
    }

    @Test
    public void aParticipantSavesTheirTravellerDetails() throws Exception {
        Activity dash = signIn("598765432");
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        dash.findViewById(R.id.btnEditInformation).performClick();
        Activity info = Robolectric.buildActivity(ParticipantInformationActivity.class, started(dash, ParticipantInformationActivity.class)).setup().get();
        EditText first = info.findViewById(R.id.txtFirstName);
        // The first name comes from the participant's saved data, so the test waits for it before
        // clearing the field.
        AppHost.waitFor(() -> "Noura".contentEquals(first.getText()));
        first.setText("");
        info.findViewById(R.id.btnSaveParticipantInformation).performClick();
        // With the first name empty, saving must set the required error on its TextInputLayout and
        // not leave the screen.
        assertEquals(info.getString(R.string.fname_required), String.valueOf(((TextInputLayout) info.findViewById(R.id.tlFirstName)).getError()));
        first.setText("Noura");
        ((EditText) info.findViewById(R.id.txtPassportNumber)).setText("P1234567");
        info.findViewById(R.id.btnSaveParticipantInformation).performClick();
        AppHost.waitFor(info::isFinishing);
        // The saved traveller is read back through the API, which shows that the passport number
        // was stored and the family name was kept.
        String list = SignInTest.call("GET", "v1/passenger", FlyAkeedApp.getInstance().getLoggedUser().getToken()).toString();
        assertTrue(list.contains("\"passport_number\":\"P1234567\"") && list.contains("\"family_name\":\"Saleh\""));
    }

    @Test
    public void theBookChooserOffersWhatTheProfileAllows() throws Exception {
        Activity dash = signIn("598765432");
        dash.findViewById(R.id.btnBook).performClick();
        Activity book = Robolectric.buildActivity(BookActivity.class, started(dash, BookActivity.class)).setup().get();
        // For this VIP, the hotel card is hidden once the profile loads; tickets and flights stay
        // visible.
        AppHost.waitFor(() -> !book.findViewById(R.id.cardBookHotel).isShown());
        assertTrue(book.findViewById(R.id.cardBookWorldCupTickets).isShown());
        assertTrue(book.findViewById(R.id.cardBookFlights).isShown());
        book.findViewById(R.id.cardBookFlights).performClick();
        assertNotNull(started(book, SearchFlightActivity.class));
    }

    @Test
    public void theHomeGreetsAGuestWithDohasWeather() throws Exception {
        Activity dash = AppHost.launch();
        // A guest is greeted with the hello string followed by ", Fan".
        assertEquals(dash.getString(R.string.hello) + ", Fan", ((TextView) dash.findViewById(R.id.tvwGreetings)).getText().toString());
        // The temperature line must read Doha, then digits, then the degree-Celsius sign.
        AppHost.waitFor(() -> ((TextView) dash.findViewById(R.id.tvwTemperature)).getText().toString().matches("Doha \\d+\u2103"));
    }

    @Test
    public void aForcedUpdateHoldsTheAppUntilTheStoreOpens() throws Exception {
        // Publishes a version one higher than this build and marks it forced.
        Backend.get().publishVersion(BuildConfig.VERSION_CODE + 1, true);
        try {
            Activity dash = AppHost.launch();
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            // The update dialog cannot be cancelled, so the user cannot dismiss it.
            assertFalse(shadowOf(update).isCancelable());
            ArrayList<View> found = new ArrayList<>();
            update.getWindow().getDecorView().findViewsWithText(found, "Please update to go on.", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            // findViewsWithText adds to the same list, so found then holds the message view and
            // every view whose text matches Update. The filter picks the first Button among them.
            update.getWindow().getDecorView().findViewsWithText(found, "Update", View.FIND_VIEWS_WITH_TEXT);
            found.stream().filter(v -> v instanceof android.widget.Button).findFirst().get().performClick();
            // The dialog is still showing after the tap, so the app stays held until it is
            // updated.
            assertTrue(update.isShowing());
            // The tap opens the app's own store page through the market scheme.
            assertEquals("market://details?id=" + dash.getPackageName(), shadowOf(dash).getNextStartedActivity().getDataString());
        } finally {
            // Resets even when an assert fails, so the forced version cannot hold later tests.
            Backend.get().reset();
        }
    }
}
