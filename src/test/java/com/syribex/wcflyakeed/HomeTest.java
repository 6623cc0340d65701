package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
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
import com.syribex.wcflyakeed.ui.profile.ProfileFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Dashboard's bottom bar and the help screens of the More tab. */
@RunWith(AppRunner.class)
public class HomeTest {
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

    private static Object shown(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The Dashboard that signIn() left on the screen. */
    static ActivityController<? extends Activity> home;

    /** Signs in through the More tab's login and verification screens. */
    static Activity signIn() throws Exception {
        Activity dash = AppHost.launch();
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        dash.findViewById(R.id.btnLogin).performClick();
        Activity login = Robolectric.buildActivity(LoginOtpActivity.class, started(dash, LoginOtpActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.txtPhoneNumber)).setText("512345678");
        login.findViewById(R.id.btnNext).performClick();
        AppHost.settle(1000);
        Activity verify = Robolectric.buildActivity(VerificationCodeActivity.class, started(login, VerificationCodeActivity.class)).setup().get();
        String code = Backend.get().codeFor("+966", "512345678");
        ((EditText) verify.findViewById(R.id.txtOtpCode)).setText(code);
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged());
        home = Robolectric.buildActivity(dash.getClass(), dash.getIntent()).setup();
        return home.get();
    }

    @Test
    public void bookingsTabShowsTheFansBookings() throws Exception {
        Activity dash = AppHost.launch();
        Object f = shown(dash);
        assertTrue(f instanceof GeneralFanFragment || f instanceof VIPFragment);
    }

    @Test
    public void moreTabShowsTheProfile() throws Exception {
        Activity dash = AppHost.launch();
        dash.findViewById(R.id.menu_more).performClick();
        AppHost.settle(300);
        assertTrue(shown(dash) instanceof ProfileFragment);
    }

    @Test
    public void hotelsTabStartsTheHotelSearch() throws Exception {
        Activity dash = AppHost.launch();
        dash.findViewById(R.id.menu_hotels).performClick();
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
        help.findViewById(R.id.cardAbout).performClick();
        assertEquals("com.syribex.wcflyakeed.Activities.AboutActivity", next(help));
        help.findViewById(R.id.cardTermsAndCond).performClick();
        Intent terms = shadowOf(help).getNextStartedActivity();
        assertTrue(terms.getComponent().getClassName().endsWith("WebViewActivity"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertTrue(AppHost.texts(web).contains(help.getString(R.string.terms_and_condition2)));
        WebView page = web.findViewById(R.id.wvMain);
        AppHost.waitFor(() -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Terms and conditions"));
    }
}
