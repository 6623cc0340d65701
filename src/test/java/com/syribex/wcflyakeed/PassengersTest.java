/*
 * Exercises the saved-passenger flows: listing, adding, editing and deleting passengers, plus
 * frequent-flyer programmes, a company unlink, form checks, a missing passport during a waitlist
 * booking and a passport scan. passengersWith signs in, empties the account's stored passengers,
 * seeds new ones over HTTP and then opens the list. fill, passport and country drive the form
 * through its pickers and date sheet. back delivers each finished screen's result to its starter
 * by hand. Each assertion checks the screen's texts, the backend's stored passengers (saved), or
 * both.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.SignInTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.CountrySearchIssuingActivity;
import com.syribex.wcflyakeed.Activities.CountrySearchPhoneCodeActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.passenger.NewPassengerActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengersActivity;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Saved passengers from the profile: add, edit, delete, frequent-flyer programmes and the checks of the form. */
@RunWith(AppRunner.class)
public class PassengersTest {
    /**
     * The account the helpers use by default, looked up in the backend under the +966 code.
     */
    static final String PHONE = "598700001";

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void back(Activity from, Activity to) {
        // The child's result code and intent are read only once it has finished.
        AppHost.waitFor(from::isFinishing);
        // Takes the next intent that the starter launched for a result and has not yet been
        // consumed. Calls to back must come in the same order the screens were started, or a
        // result goes to the wrong request.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Gives the starting screen time to react to the result, for example by reloading its
        // list.
        AppHost.settle(300);
    }

    /** Signs in from the Dashboard's More tab and returns the Dashboard. */
    static Activity signIn(String phone) throws Exception {
        return SignInTest.signedIn(phone);
    }

    /** The row of a list that shows this text, clicked. */
    static void click(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out are children, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View hit = find(row, text);
            if (hit != null) {
                (hit.hasOnClickListeners() ? hit : row).performClick();
                return;
            }
        }
        // The error lists the row count and every text on the screen, which assumes the list's
        // context is an Activity.
        throw new AssertionError("no row " + text + " in " + list.getChildCount() + " " + AppHost.texts((Activity) list.getContext()));
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. On the way back
     * up, any ancestor with a click listener replaces the result, so the outermost clickable
     * ancestor under v is returned. For example, a clickable row holding a layout holding the
     * matching TextView returns the row; with nothing clickable, the TextView itself is returned.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The instanceof check sits in the loop condition, so a view that is not a group ends the
        // search there.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return v.hasOnClickListeners() ? v : f;
        }
        return null;
    }

    /** Clicks the dialog's button with this text. */
    static void press(android.app.Dialog d, String text) {
        // Dialog buttons are TextViews, so they are matched by their label across the whole
        // window.
        View b = find(d.getWindow().getDecorView(), text);
        if (b == null) throw new AssertionError("no button " + text);
        b.performClick();
        AppHost.settle(300);
    }

    static PassengersActivity passengers(Activity dash) {
        PassengersActivity list = SignInTest.more(dash, R.id.cardAllParticipants, PassengersActivity.class);
        // The list loads asynchronously after the screen opens.
        AppHost.settle(500);
        return list;
    }

    /** Signed in with no passengers saved but these (first and last names in pairs): the profile's list of them. */
    static PassengersActivity passengersWith(String... seeded) throws Exception {
        Activity dash = signIn(PHONE);
        // Cleared before seeding, so the list should show only the seeded pairs.
        saved().clear();
        // Names are taken two at a time: ("Omar", "Hassan") seeds one passenger and no arguments
        // seed none. An odd count overruns the array on its last step.
        for (int i = 0; i < seeded.length; i += 2) seed(seeded[i], seeded[i + 1]);
        return passengers(dash);
    }

    /** The country picker that this view of the form opens: "Saudi" searched, this row picked, back to the form. */
    static void country(NewPassengerActivity form, int view, Class<? extends Activity> picker, int search, String row) {
        Activity countries = SignInTest.open(form, view, picker);
        ((EditText) countries.findViewById(search)).setText("Saudi");
        // Waits for the search filter to narrow the list before a row is picked.
        AppHost.settle(200);
        // Both pickers are expected to use the same list id, and the row must match the text
        // exactly, as find requires.
        click(countries.findViewById(R.id.rvwCountryPhone), row);
        back(countries, form);
    }

    /** Opens the list's new passenger form and fills it: names, nationality and passport through their pickers, a passport expiring next year. */
    static NewPassengerActivity fill(PassengersActivity list, String first, String last, String email) {
        NewPassengerActivity form = SignInTest.open(list, R.id.cardNewPassenger, NewPassengerActivity.class);
        ((EditText) form.findViewById(R.id.txtFirstName)).setText(first);
        ((EditText) form.findViewById(R.id.txtLastName)).setText(last);
        // Nationality is picked through the phone-code picker, whose row reads "Saudi".
        country(form, R.id.relNationality, CountrySearchPhoneCodeActivity.class, R.id.txtSearchCountryPhone, "Saudi");
        passport(form, "P1234567");
        ((EditText) form.findViewById(R.id.txtEmailAddress)).setText(email);
        return form;
    }

    /** The passport section opened and filled: number, issuing country through its picker, expiry next year through the date sheet. */
    static void passport(NewPassengerActivity form, String number) {
        form.findViewById(R.id.relAddPassport).performClick();
        ((EditText) form.findViewById(R.id.txtPassportNumber)).setText(number);
        // The issuing-country row reads "Saudi Arabia", but the backend is expected to store the
        // code "sa".
        country(form, R.id.txtCountryPassport, CountrySearchIssuingActivity.class, R.id.txtSearchCountryIssuing, "Saudi Arabia");
        // Turns on the emulated Global AUTO_TIME setting before the date sheet opens.
        android.provider.Settings.Global.putInt(form.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 1);
        form.findViewById(R.id.txtPassportExpiryDate).performClick();
        AppHost.settle(200);
        // The date sheet is the dialog shown most recently by the expiry field's click.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.picker_year)).setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        sheet.findViewById(R.id.btnSetDate).performClick();
    }

    @Test
    public void addsAPassengerFromTheProfile() throws Exception {
        PassengersActivity list = passengersWith();
        // A new account with nothing seeded shows the empty-list message.
        assertTrue(AppHost.texts(list).contains(list.getString(R.string.no_passenger_found)));
        NewPassengerActivity form = fill(list, "Salem", "Ali", "salem@example.com");
        form.findViewById(R.id.btnSavePassenger).performClick();
        back(form, list);
        AppHost.waitFor(() -> AppHost.texts(list).contains("Salem Ali"));
        // Checks that the title's bottom edge does not overlap the list's top edge.
        assertTrue("the title stands above the list", above(list.findViewById(R.id.tvwPassengersTitle), list.findViewById(R.id.rvwPassengers)));
        // Reads the stored passengers with the account's token, not through the app.
        List<Map<String, Object>> saved = Backend.get().passengers(Backend.get().tokenOf("+966", PHONE));
        assertEquals(1, saved.size());
        assertEquals("P1234567", saved.get(0).get("passport_number"));
        assertEquals("sa", saved.get(0).get("passport_issuing_country"));
    }

    /** Whether view a ends on screen where view b begins, or above it. */
    static boolean above(View a, View b) {
        // Uses y positions in screen coordinates. For example, a at y 100 with height 50 ends at
        // 150, so b starting at 150 passes and b starting at 149 fails.
        int[] p = new int[2], q = new int[2];
        a.getLocationOnScreen(p);
        b.getLocationOnScreen(q);
        return p[1] + a.getHeight() <= q[1];
    }

    /** A passenger saved on the account before the app lists it. */
    static void seed(String first, String last) throws Exception { seed(PHONE, first, last); }

    /**
     * The three-argument seed adds a passport by default. The four-argument form with an empty
     * fragment saves a passenger with no passport fields.
     */
    static void seed(String phone, String first, String last) throws Exception { seed(phone, first, last, "&passenger[0][passport_number]=P7654321&passenger[0][passport_issuing_country]=sa&passenger[0][passport_expiration]=2031-01-01"); }

    static void seed(String phone, String first, String last, String passport) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Backend.get().url() + "v1/passenger").openConnection();
        c.setDoOutput(true);
        // The backend reads the account's token from the "Authorize" header.
        c.setRequestProperty("Authorize", Backend.get().tokenOf("+966", phone));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Names are appended without URL encoding, so callers pass plain letters only.
        String body = "passenger[0][title]=Mr&passenger[0][first_name]=" + first + "&passenger[0][family_name]=" + last
                + "&passenger[0][dob]=1990-05-01&passenger[0][nationality]=sa&passenger[0][email]=a@example.com" + passport;
        try (java.io.OutputStream o = c.getOutputStream()) { o.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8)); }
        // Reading the response sends the request. HttpURLConnection throws on an error status, so
        // a refused seed fails the test.
        c.getInputStream().close();
    }

    static List<Map<String, Object>> saved() { return saved(PHONE); }

    static List<Map<String, Object>> saved(String phone) { return Backend.get().passengers(Backend.get().tokenOf("+966", phone)); }

    /** The list row that shows this passenger. */
    static View row(PassengersActivity list, String name) { return row((RecyclerView) list.findViewById(R.id.rvwPassengers), name); }

    static View row(RecyclerView rv, String name) {
        // Returns the direct child of the RecyclerView, so ids inside the row can be looked up
        // from it.
        for (int i = 0; i < rv.getChildCount(); i++) if (find(rv.getChildAt(i), name) != null) return rv.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    static NewPassengerActivity open(PassengersActivity list, String name) {
        AppHost.settle(500);
        // The message lists every text on the screen when the name is missing.
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains(name));
        // The click goes to the row's card, not to its delete button.
        row(list, name).findViewById(R.id.cardPassengerItem).performClick();
        NewPassengerActivity form = next(list, NewPassengerActivity.class);
        AppHost.settle(500);
        return form;
    }

    @Test
    public void editsThenDeletesASavedPassenger() throws Exception {
        // The default seed gives this passenger the passport number checked right after the form
        // opens.
        PassengersActivity list = passengersWith("Omar", "Hassan");
        NewPassengerActivity form = open(list, "Omar Hassan");
        assertEquals("P7654321", ((EditText) form.findViewById(R.id.txtPassportNumber)).getText().toString());
        ((EditText) form.findViewById(R.id.txtFirstName)).setText("Omer");
        form.findViewById(R.id.btnSavePassenger).performClick();
        back(form, list);
        AppHost.waitFor(() -> AppHost.texts(list).contains("Omer Hassan"));
        // Only one passenger exists, so index 0 is the edited one.
        assertEquals("Omer", saved().get(0).get("first_name"));

        row(list, "Omer Hassan").findViewById(R.id.btnDeletePassenger).performClick();
        // The confirmation dialog's button is matched by the delete string's text.
        press(ShadowDialog.getLatestDialog(), list.getString(R.string.delete));
        AppHost.waitFor(() -> saved().isEmpty());
        AppHost.waitFor(() -> !AppHost.texts(list).contains("Omer Hassan"));
    }

    @Test
    public void aDeleteTheBackendRefusesKeepsThePassenger() throws Exception {
        PassengersActivity list = passengersWith("Omar", "Hassan");
        AppHost.settle(500);
        // The passenger is removed from the store while the list still shows it, so the backend is
        // expected to refuse the delete.
        saved().clear(); // deleted meanwhile from another device
        row(list, "Omar Hassan").findViewById(R.id.btnDeletePassenger).performClick();
        press(ShadowDialog.getLatestDialog(), list.getString(R.string.delete));
        // The backend's refusal text is expected to appear on the list's screen.
        AppHost.waitFor(() -> AppHost.texts(list).toString().contains("No such passenger"));
        assertTrue(AppHost.texts(list).contains("Omar Hassan"));
    }

    @Test
    public void savesTheEditsWhenLeavingWithYes() throws Exception {
        PassengersActivity list = passengersWith("Omar", "Hassan");
        NewPassengerActivity form = open(list, "Omar Hassan");
        ((EditText) form.findViewById(R.id.txtFirstName)).setText("Omer");
        // Leaving with an unsaved edit is expected to ask whether to save; Yes saves and closes
        // the form.
        form.findViewById(R.id.btnBack).performClick();
        press(ShadowDialog.getLatestDialog(), form.getString(R.string.yes));
        back(form, list);
        assertEquals("Omer", saved().get(0).get("first_name"));
        AppHost.waitFor(() -> AppHost.texts(list).contains("Omer Hassan"));
    }

    @Test
    public void addsAFrequentFlyerProgramme() throws Exception {
        PassengersActivity list = passengersWith();
        NewPassengerActivity form = fill(list, "Hind", "Saleh", "hind@example.com");
        form.findViewById(R.id.relFrequentFlyerAdd).performClick();
        // Tapping the programme name field opens the programme list for a result.
        form.findViewById(R.id.txtFrequentFlyerName).performClick();
        com.syribex.wcflyakeed.Activities.FrequentFlyerListActivity ffp = next(form, com.syribex.wcflyakeed.Activities.FrequentFlyerListActivity.class);
        // The programme list loads asynchronously.
        AppHost.waitFor(() -> AppHost.texts(ffp).contains("Saudia Club"));
        click(ffp.findViewById(R.id.rvwMemberships), "Saudia Club");
        back(ffp, form);
        ((EditText) form.findViewById(R.id.txtFrequentFlyerNumber)).setText("SV998877");
        form.findViewById(R.id.btnSavePassenger).performClick();
        back(form, list);
        // Reopening the saved passenger shows the programme and number were stored and read back.
        NewPassengerActivity edit = open(list, "Hind Saleh");
        assertEquals("Saudia Club", ((EditText) edit.findViewById(R.id.txtFrequentFlyerName)).getText().toString());
        assertEquals("SV998877", ((EditText) edit.findViewById(R.id.txtFrequentFlyerNumber)).getText().toString());
    }

    @Test
    public void asksTheCompanyToUnlinkAPassenger() throws Exception {
        Activity dash = signIn(PHONE);
        saved().clear();
        seed("Nora", "Khalid");
        // Links the company to the passenger by first name.
        Backend.get().linkCompany(Backend.get().tokenOf("+966", PHONE), "Nora", "Gulf Trading");
        NewPassengerActivity form = open(passengers(dash), "Nora Khalid");
        assertTrue(AppHost.texts(form).contains("Gulf Trading"));
        form.findViewById(R.id.btnUnlink).performClick();
        press(ShadowDialog.getLatestDialog(), form.getString(R.string.yes));
        AppHost.waitFor(() -> AppHost.texts(form).contains(form.getString(R.string.sent_unlink_msg)));
        // The unlink request is stored as the string "1" on the passenger's first company.
        assertEquals("1", ((List<Map<String, Object>>) saved().get(0).get("companies")).get(0).get("is_unlink"));
    }

    @Test
    public void aMistypedEmailIsNotSaved() throws Exception {
        PassengersActivity list = passengersWith();
        // The address has no dot after the @ sign.
        NewPassengerActivity form = fill(list, "Fahad", "Omar", "fahad@example");
        form.findViewById(R.id.btnSavePassenger).performClick();
        AppHost.settle(500);
        // The error sits on the TextInputLayout. getError returns a CharSequence, so it is turned
        // into a String before comparing.
        assertEquals(form.getString(R.string.invalid_email), String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.tlEmailAdd)).getError()));
        assertTrue(saved().isEmpty());
        // A refused save leaves the form open.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aTravellerWithoutPassportIsAskedForItOnAnInternationalTrip() throws Exception {
        signIn(PHONE);
        // The empty passport fragment saves this traveller without any passport.
        seed(PHONE, "Majed", "Saad", "");
        // Per the test name, this is an international route; the search returns no flights, so the
        // waitlist button is offered.
        com.syribex.wcflyakeed.Activities.SearchFlightActivity s = FlightSearchTest.noFlights("DOH", "MED");
        s.findViewById(R.id.btnWaitlist).performClick();
        com.syribex.wcflyakeed.Activities.QuickPreferenceActivity q = next(s, com.syribex.wcflyakeed.Activities.QuickPreferenceActivity.class);
        // Next is pressed only after the airline table has rows.
        AppHost.waitFor(() -> ((ViewGroup) q.findViewById(R.id.tblAirlinesQuickBook)).getChildCount() > 0);
        q.findViewById(R.id.btnNextPreferences).performClick();
        com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity select = next(q, com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity.class);
        RecyclerView travellers = select.findViewById(R.id.rvwPassengers);
        // Waits for the name and for the marker that says details are missing.
        AppHost.waitFor(() -> AppHost.texts(select).contains("Majed Saad")
                && row(travellers, "Majed Saad").findViewById(R.id.imgRequired).getVisibility() == View.VISIBLE);

        // Tapping a traveller with missing details opens the form instead of selecting them.
        row(travellers, "Majed Saad").performClick();
        NewPassengerActivity form = next(select, NewPassengerActivity.class);
        passport(form, "P5550001");
        form.findViewById(R.id.btnSavePassenger).performClick();
        back(form, select);
        assertEquals("P5550001", saved().get(0).get("passport_number"));
        // After the passport is saved, the missing-details marker is expected to clear.
        AppHost.waitFor(() -> row(travellers, "Majed Saad").findViewById(R.id.imgRequired).getVisibility() != View.VISIBLE);
        // With the passport present, the tap now selects the traveller, and Next leads to the
        // booking summary.
        row(travellers, "Majed Saad").performClick();
        select.findViewById(R.id.btnBookConfirmNext).performClick();
        next(select, com.syribex.wcflyakeed.Activities.QuickBookingSummaryActivity.class);
    }

    /** The camera "photographs" a passport's machine-readable zone: the form reads it and fills the traveller's details. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void scansAPassportIntoTheForm() throws Exception {
        // The method runs with native graphics so the drawn text is real pixels the form can read.
        PassengersActivity list = passengers(signIn(PHONE));
        NewPassengerActivity form = SignInTest.open(list, R.id.cardNewPassenger, NewPassengerActivity.class);
        form.findViewById(R.id.btnScanPassport).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Camera
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Monospace text at 32 px on a white 900 × 160 bitmap.
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(android.graphics.Typeface.MONOSPACE);
        paint.setTextSize(32);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(900, 160, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(photo);
        canvas.drawColor(android.graphics.Color.WHITE);
        // The two lines form the passport's machine-readable zone. The assertions below give what
        // the form should read from them.
        canvas.drawText("P<SAUALQAHTANI<<SARA<NOURA<<<<<<<<<<<<<<<<<<", 30, 60, paint);
        canvas.drawText("R012345677SAU9203147F3107058<<<<<<<<<<<<<<04", 30, 110, paint);
        // The photo is written to the output URI the form put in the camera intent, since that is
        // where the form reads it.
        try (java.io.OutputStream o = form.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        // The result carries no data intent; the form is expected to read the photo from its own
        // URI.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.settle(500);
        // Names are compared after trimming surrounding spaces.
        assertEquals("Sara Noura", ((EditText) form.findViewById(R.id.txtFirstName)).getText().toString().trim());
        assertEquals("Alqahtani", ((EditText) form.findViewById(R.id.txtLastName)).getText().toString().trim());
        assertEquals("R01234567", ((EditText) form.findViewById(R.id.txtPassportNumber)).getText().toString());
        assertEquals("14 Mar 1992", ((EditText) form.findViewById(R.id.txtDob)).getText().toString());
        assertEquals("05 Jul 2031", ((EditText) form.findViewById(R.id.txtPassportExpiryDate)).getText().toString());
        assertEquals("Saudi Arabia", ((EditText) form.findViewById(R.id.txtCountryPassport)).getText().toString());
        assertEquals("Saudi", ((TextView) form.findViewById(R.id.tvwNationality)).getText().toString());
    }
}
