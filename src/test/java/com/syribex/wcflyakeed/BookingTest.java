/*
 * Drives the flight app under Robolectric through a one-way DOH-RUH booking against the in-process
 * Backend, then checks what each way of paying leaves on screen and in the backend's booking
 * record. `summary` signs in and runs a setup step such as saving a card, topping up the wallet or
 * joining a company, searches, picks the first departure and the traveller, and waits until the
 * summary shows a price. Card payment goes through `browse`, which loads the 3-D Secure page and
 * feeds its HTML to the page's script hook. The backend's billing-paid flag decides whether that
 * page accepts, so every helper that sets it resets it afterwards. Results between screens are
 * handed over by hand with `receiveResult`, and dialogs are found newest first, because another
 * dialog may lie on top.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity;
import com.syribex.wcflyakeed.Activities.BookingSummaryActivity;
import com.syribex.wcflyakeed.Activities.EsalPaymentDetailsActivity;
import com.syribex.wcflyakeed.Activities.FareRulesActivity;
import com.syribex.wcflyakeed.Activities.CostCenterListActivity;
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity;
import com.syribex.wcflyakeed.Activities.OutboundFlightsActivity;
import com.syribex.wcflyakeed.Activities.SearchFlightActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Book and pay a DOH-RUH flight from the search: the summary priced by the backend, each way of payment, vouchers. */
@RunWith(AppRunner.class)
public class BookingTest {
    /**
     * The token the backend issued for the user at country code +966 and the phone number that the
     * sign-in helpers use.
     */
    static String token() { return Backend.get().tokenOf("+966", "512345678"); }

    /** A call to the backend as the signed-in user: GET without fields, else a form POST. */
    static JsonObject call(String path, String... kv) throws Exception {
        // `kv` holds alternating field names and values, so any field at all makes the call a
        // POST.
        return SignInTest.call(kv.length > 0 ? "POST" : "GET", path, token(), kv);
    }

    /** The wallet topped up by card through its paid billing page. */
    static void topUp() throws Exception {
        // Buys 2000 of wallet credit by card; the answer's data carries the `3ds_url` billing page
        // that must be visited to complete the purchase.
        JsonObject p = call("v1/wallet/purchase", "amount", "2000", "payment_gateway", "cc").getAsJsonObject("data");
        // Billing is marked paid only around the visit to the page, and reset after it, so later
        // card payments in the same test start out refused.
        Backend.get().setBillingPaid(true);
        call(p.get("3ds_url").getAsString());
        Backend.get().setBillingPaid(false);
    }

    /** Signed in, a one-way DOH-RUH search, its first flight chosen, the traveller chosen: the booking summary priced. */
    interface Step { void run() throws Exception; }

    /**
     * The plain, non-business variant; most tests use it.
     */
    static BookingSummaryActivity summary(Step before) throws Exception { return summary(before, false); }

    /** As above; a business trip turns the search screen's switch on and searches again. */
    static BookingSummaryActivity summary(Step before, boolean business) throws Exception {
        // The setup step runs after sign-in, so it can use `token()`, and before the search, so
        // whatever it sets up is already there when the summary is priced.
        WaitlistTest.signInWithTraveller();
        before.run();
        SearchFlightActivity s = FlightSearchTest.search("DOH", "RUH");
        if (business) {
            // The company's name must appear before the business-trip switch is clicked, because
            // the second search is what picks the company up.
            AppHost.waitFor(s::isFound);
            AppHost.waitFor(() -> "Doha Trading Co".contentEquals(((TextView) s.findViewById(R.id.tvwCompanySelected)).getText()));
            s.findViewById(R.id.relBusinessTrip).performClick();
            s.findViewById(R.id.btnSearch).performClick();
        }
        OutboundFlightsActivity out = FlightSearchTest.results(s);
        FlightResultsTest.pick(out, R.id.rvwDepartures, 0);
        // The passenger screen opens from the results screen, and choosing the traveller leads on
        // to the booking summary.
        BookingSummaryActivity sum = WaitlistTest.chooseTraveller(SignInTest.next(out, PassengerSelectionActivity.class), BookingSummaryActivity.class);
        // The total fills in only once the backend has priced the booking, so an empty total means
        // the summary is not ready yet.
        AppHost.waitFor(() -> ((TextView) sum.findViewById(R.id.tvwTotalPrice)).getText().length() > 0);
        return sum;
    }

    /** Plays the browser of the 3-D Secure page: loads the page the screen was given and hands its HTML to the page's script hook. */
    static void browse(CreditCardSecureOrSadadPaymentActivity page) throws Exception {
        WebView web = page.findViewById(R.id.wvCardSecure);
        // Fetches again whatever URL the WebView was last told to load, reading it straight from
        // the backend over HTTP.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        String html = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // The object the screen registered as the page's `HtmlViewer` JavaScript interface.
        Object hook = shadowOf(web).getJavascriptInterface("HtmlViewer");
        // Looked up and invoked by reflection because only its runtime class is known here;
        // `setAccessible` lets the call go through whatever the method's access.
        java.lang.reflect.Method m = hook.getClass().getDeclaredMethod("showHTML", String.class);
        m.setAccessible(true);
        m.invoke(hook, html);
    }

    private static Map<String, Object> booking(Activity a) {
        // The backend's booking record, keyed by the summary screen's booking id as a string; the
        // cast assumes it is given a summary screen.
        return Backend.get().booking(String.valueOf(((BookingSummaryActivity) a).getBookingid()));
    }

    /** Books by the saved card; the 3-D Secure page, played with billing paid or not, hands its answer back. */
    private static BookingSummaryActivity payByCard(boolean paid) throws Exception {
        // The card is saved before the search, so the summary offers it as the way to pay.
        BookingSummaryActivity sum = summary(() -> CardsTest.saveCard(token(), "4111111111111111"));
        ((TextView) sum.findViewById(R.id.txtCvc)).setText("123");
        book(sum);
        CreditCardSecureOrSadadPaymentActivity page = SignInTest.next(sum, CreditCardSecureOrSadadPaymentActivity.class);
        // The flag set here decides whether the 3-D Secure page reports success; it is reset
        // straight after, so other tests are not affected.
        Backend.get().setBillingPaid(paid);
        browse(page);
        Backend.get().setBillingPaid(false);
        // A finishing page shows that the screen got its answer from the HTML and closed itself.
        assertTrue(page.isFinishing());
        // The page's result code and intent are handed to the summary by hand, as if the page had
        // returned to it; the settle then gives the summary time to show its dialog.
        shadowOf(sum).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppHost.settle(300);
        return sum;
    }

    @Test
    public void aCardPaymentPassing3dSecureIsTicketed() throws Exception {
        BookingSummaryActivity sum = payByCard(true);
        // With billing paid, the success dialog shows the generic success text.
        assertEquals(sum.getString(R.string.success2), dialogText(R.id.tvwPaymentSuccess).getText().toString());
        Map<String, Object> bk = booking(sum);
        assertEquals("paid", bk.get("status"));
        // Strips the thousands separators from the total on screen so it can be compared with the
        // backend's plain number string, for example "1,165.00" against "1165.00".
        assertEquals(bk.get("total"), ((TextView) sum.findViewById(R.id.tvwTotalPrice)).getText().toString().replace(",", ""));
        // The See details button lives in the success dialog, so it is found through the dialog
        // rather than the screen.
        dialogWith(R.id.btnSeeDetails).findViewById(R.id.btnSeeDetails).performClick();
        SignInTest.next(sum, BookingDetailsActivity.class);
    }

    @Test
    public void aCardRefusedAt3dSecureLeavesTheBookingUnpaid() throws Exception {
        BookingSummaryActivity sum = payByCard(false);
        // The refusal message may sit in a dialog without a fixed view id, so `shows` searches the
        // dialog's whole view tree for it.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sum.getString(R.string.please_update_card_or_change_payment2)));
        assertEquals("pending", booking(sum).get("status"));
    }

    @Test
    public void theWalletPaysInFull() throws Exception {
        BookingSummaryActivity sum = summary(BookingTest::topUp);
        // Before paying, the summary must list the traveller's document and the departure
        // terminal.
        assertTrue(AppHost.texts(sum).contains("Adult - P1234567 (Passport)"));
        assertTrue(AppHost.texts(sum).contains("Terminal 1"));
        // The outbound policies row opens the fare rules, which are titled with the route.
        FareRulesActivity rules = SignInTest.open(sum, R.id.relPoliciesOutbound, FareRulesActivity.class);
        assertTrue(AppHost.texts(rules).contains("DOH - RUH"));
        assertTrue(AppHost.texts(rules).stream().anyMatch(t -> t.startsWith("Changes Allowed Before Departure")));
        ((android.widget.CompoundButton) sum.findViewById(R.id.switchUseWalletFirst)).setChecked(true);
        // With the wallet switch on, 2000 covers the fare, so booking completes with no further
        // payment screen.
        book(sum);
        assertEquals(sum.getString(R.string.success2), dialogText(R.id.tvwPaymentSuccess).getText().toString());
        Map<String, Object> bk = booking(sum);
        assertEquals("paid wallet", bk.get("status") + " " + bk.get("payment_gateway"));
        // The balance left must be 2000 minus the booked total, compared within 0.001 because both
        // are parsed as doubles.
        assertEquals(2000 - Double.parseDouble((String) bk.get("total")), call("v1/user_information").getAsJsonObject("data").getAsJsonObject("wallets").get("all").getAsDouble(), 0.001);
    }

    @Test
    public void aVoucherTakesItsDiscountOffTheBooking() throws Exception {
        BookingSummaryActivity sum = summary(() -> { });
        ((TextView) sum.findViewById(R.id.txtVoucherCode)).setText("welcome10");
        // The discount row appears only once the code has been checked, so the test waits for it
        // instead of reading it at once.
        AppHost.waitFor(() -> sum.findViewById(R.id.tvwVoucherDiscount).getVisibility() == android.view.View.VISIBLE);
        // A total of 1165.00 less the 116.50 shown gives the 1048.50 the booking is stored with.
        assertEquals("- 116.50 " + sum.getString(R.string.sar), ((TextView) sum.findViewById(R.id.tvwVoucherDiscount)).getText().toString());
        // SADAD is chosen so that booking ends in a dialog with no card or wallet step, leaving
        // the total as the voucher set it.
        sum.findViewById(R.id.relSadadPayment).performClick();
        book(sum);
        dialogText(R.id.tvwFlightBooked);
        // The code typed in lower case is stored upper-cased, as "WELCOME10".
        assertEquals("1048.50 WELCOME10", booking(sum).get("total") + " " + booking(sum).get("voucher_code"));
    }

    @Test
    public void anUnknownVoucherIsRefused() throws Exception {
        BookingSummaryActivity sum = summary(() -> { });
        ((TextView) sum.findViewById(R.id.txtVoucherCode)).setText("NOSUCH");
        com.google.android.material.textfield.TextInputLayout field = sum.findViewById(R.id.tlVoucherCode);
        // The error is set on the text field's surrounding layout, not on the field itself.
        AppHost.waitFor(() -> field.getError() != null);
        assertEquals(sum.getString(R.string.invalid_voucher_code), field.getError().toString());
    }

    private static boolean shows(android.view.View v, String text) {
        // A depth-first search of a view tree: true at the first TextView whose text equals `text`
        // exactly.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        // The loop runs only for ViewGroups, so a leaf view that is not a matching TextView ends
        // in false.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Accepts the terms and books; the screen the booking opens. */
    private static void book(BookingSummaryActivity sum) {
        // The terms are accepted first, and each call clicks the agree view once.
        sum.findViewById(R.id.tvwTermsAndConAgree).performClick();
        sum.findViewById(R.id.btnBook).performClick();
    }

    /** The view of the last shown dialog that has it (the app may ask for a rating on top). */
    private static TextView dialogText(int id) {
        // Waits until some dialog still showing holds the view, then looks again, because the
        // dialog that holds it can change while the test waits.
        AppHost.waitFor(() -> dialogWith(id) != null);
        return dialogWith(id).findViewById(id);
    }

    static android.app.Dialog dialogWith(int id) {
        java.util.List<android.app.Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog to the oldest and skips dismissed ones, so the top
        // dialog that has the view wins; returns null when none does.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i);
        return null;
    }

    @Test
    public void sadadBooksPendingWithABillToPay() throws Exception {
        BookingSummaryActivity sum = summary(() -> { });
        sum.findViewById(R.id.relSadadPayment).performClick();
        book(sum);
        // SADAD leaves the booking unpaid, so the dialog asks for the payment to be completed
        // instead of reporting success.
        assertEquals(sum.getString(R.string.please_complete_payment), dialogText(R.id.tvwFlightBooked).getText().toString());
        Map<String, Object> bk = booking(sum);
        assertEquals("pending esal", bk.get("status") + " " + bk.get("payment_gateway"));
        dialogWith(R.id.btnSeeDetails).findViewById(R.id.btnSeeDetails).performClick();
        EsalPaymentDetailsActivity esal = SignInTest.next(sum, EsalPaymentDetailsActivity.class);
        // The bill number on the details screen is expected to be "90" followed by the booking's
        // `payment_id`.
        assertTrue(AppHost.texts(esal).contains("90" + bk.get("payment_id")));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, where the receipt upload must lie on screen with a size
    public void aBankTransferIsPendingUntilItsReceiptIsSent() throws Exception {
        BookingSummaryActivity sum = summary(() -> { });
        sum.findViewById(R.id.relBankTransferPayment).performClick();
        book(sum);
        BankTransferDetailsActivity bank = SignInTest.next(sum, BankTransferDetailsActivity.class);
        // The bank's account number must be shown to the traveller.
        assertTrue(AppHost.texts(bank).contains("QA58QNBA000000000013123456001"));
        assertFalse(AppHost.texts(bank).contains(bank.getString(R.string.cancel_payment))); // only memberships and miles cancel here
        assertEquals("pending bank", booking(sum).get("status") + " " + booking(sum).get("payment_gateway"));
        // paid later from the booking: its details, Complete payment, the bank's details again
        bank.findViewById(R.id.cardViewBooking).performClick();
        shadowOf(sum).receiveResult(bank.getIntent(), shadowOf(bank).getResultCode(), null);
        BookingDetailsActivity details = SignInTest.next(sum, BookingDetailsActivity.class);
        // The View payment button appears only once the details have loaded for a pending booking.
        AppHost.waitFor(() -> details.findViewById(R.id.btnViewPayment).isShown());
        BankTransferDetailsActivity pay = SignInTest.open(details, R.id.btnViewPayment, BankTransferDetailsActivity.class);
        AppHost.waitFor(() -> AppHost.texts(pay).contains("QA58QNBA000000000013123456001"));
        // the receipt photographed: the camera writes the picture where the screen asked. FileProvider keeps
        // its roots in a static cache, which under Robolectric still names an earlier test's folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The upload button must lie within the phone-sized screen that the qualifier above sets
        // up.
        StartTest.onScreen(pay.findViewById(R.id.btnUploadReceipt));
        pay.findViewById(R.id.btnUploadReceipt).performClick();
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the first entry of the photo or file choice dialog, which starts the camera.
        options.getListView().performItemClick(null, 0, 0);
        // The intent the screen started for the camera; its `EXTRA_OUTPUT` holds the content URI
        // the screen wants the picture written to.
        Intent camera = shadowOf(pay).getNextStartedActivity();
        // Writes a few bytes through the content resolver to that URI, as a camera would, before
        // the result comes back.
        try (java.io.OutputStream o = pay.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) { o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        // An OK result with no data tells the screen that the file at its URI is ready to upload.
        shadowOf(pay).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.waitFor(pay::isFinishing);
        // The upload of the receipt is what marks the booking paid.
        assertEquals("paid", booking(sum).get("status"));
    }

    @Test
    public void aBusinessTripIsBilledToTheCompanyOnceItApproves() throws Exception {
        // The user joins the company before the search; `true` turns on the business-trip switch
        // and searches again.
        BookingSummaryActivity sum = summary(() -> Backend.get().joinCompany(token(), "Doha Trading Co"), true);
        assertEquals("Doha Trading Co", ((TextView) sum.findViewById(R.id.tvwCorporateSelected)).getText().toString());
        sum.findViewById(R.id.relPurposeSelect).performClick();
        CostCenterListActivity centers = SignInTest.next(sum, CostCenterListActivity.class);
        androidx.recyclerview.widget.RecyclerView list = centers.findViewById(R.id.rvwCostCenters);
        // The list has to be measured and laid out at 1080 by 1920 before its rows exist as child
        // views that can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++)
            if ("Training".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvwMemName)).getText())) list.getChildAt(i).performClick();
        // The chosen cost centre comes back to the summary through this result.
        shadowOf(sum).receiveResult(centers.getIntent(), shadowOf(centers).getResultCode(), shadowOf(centers).getResultIntent());
        AppHost.waitFor(() -> "Training".contentEquals(((TextView) sum.findViewById(R.id.tvwPurposeSelected)).getText()));
        book(sum);
        assertEquals(sum.getString(R.string.booking_request_sent), dialogText(R.id.tvwPaymentSuccess).getText().toString());
        Map<String, Object> bk = booking(sum);
        // A company booking stays processing under the corporate gateway and records company 501
        // and purpose 602.
        assertEquals("processing corporate 501 602", bk.get("status") + " " + bk.get("payment_gateway") + " " + bk.get("corporate_id") + " " + bk.get("purpose_of_travel_id"));
        // Once the company approves, the same booking turns paid.
        Backend.get().approve((String) bk.get("bookingid"));
        assertEquals("paid", booking(sum).get("status"));
    }

    @Test
    public void aCompanyJoinedAfterTheSearchBillsTheTripForItsFirstPurpose() throws Exception {
        WaitlistTest.signInWithTraveller();
        OutboundFlightsActivity out = FlightSearchTest.results(FlightSearchTest.search("DOH", "RUH"));
        // Joining after the results are listed checks that the summary, not the search, picks up
        // the company.
        Backend.get().joinCompany(token(), "Doha Trading Co"); // the company's admin adds the user while the flights are shown
        FlightResultsTest.pick(out, R.id.rvwDepartures, 0);
        BookingSummaryActivity sum = WaitlistTest.chooseTraveller(SignInTest.next(out, PassengerSelectionActivity.class), BookingSummaryActivity.class);
        // Even without a business search, the summary finds and shows the company.
        AppHost.waitFor(() -> "Doha Trading Co".contentEquals(((TextView) sum.findViewById(R.id.tvwCorporateSelected)).getText()));
        sum.findViewById(R.id.relCorporatePayment).performClick();
        book(sum);
        assertEquals(sum.getString(R.string.booking_request_sent), dialogText(R.id.tvwPaymentSuccess).getText().toString());
        Map<String, Object> bk = booking(sum);
        // No purpose is picked on screen here, so the booking is stored with purpose id 0 under
        // company 501.
        assertEquals("processing corporate 501 0", bk.get("status") + " " + bk.get("payment_gateway") + " " + bk.get("corporate_id") + " " + bk.get("purpose_of_travel_id"));
    }

    @Test
    public void aCompanyWithoutTheBusinessTripPurposeListsItsOwn() throws Exception {
        BookingSummaryActivity sum = summary(() -> Backend.get().joinCompany(token(), "Riyadh Logistics"));
        AppHost.waitFor(() -> "Riyadh Logistics".contentEquals(((TextView) sum.findViewById(R.id.tvwCorporateSelected)).getText()));
        sum.findViewById(R.id.relPurposeSelect).performClick();
        CostCenterListActivity centers = SignInTest.next(sum, CostCenterListActivity.class);
        // Gives the list time to load before its texts are read; the assertion message prints the
        // texts it did find.
        AppHost.settle(300);
        assertTrue(AppHost.texts(centers).toString(), AppHost.texts(centers).contains("Site visit"));
    }
}
