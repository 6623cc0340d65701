package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity;
import com.syribex.wcflyakeed.Activities.BookingSummaryActivity;
import com.syribex.wcflyakeed.Activities.EsalPaymentDetailsActivity;
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity;
import com.syribex.wcflyakeed.Activities.SearchFlightActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Book and pay a DOH-RUH flight from the search: the summary priced by the backend, each way of payment, vouchers. */
@RunWith(AppRunner.class)
public class BookingTest {
    static String token() { return Backend.get().tokenOf("+966", "512345678"); }

    static JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().url() + path).openConnection();
        c.setRequestProperty("Authorize", token());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream())) { return JsonParser.parseReader(in).getAsJsonObject(); }
    }

    /** A card saved on the account through the card page (billing set paid for that page only). */
    static void saveCard() throws Exception {
        JsonObject t = get("v1/creditcard/tokenization").getAsJsonObject("data");
        Backend.get().setBillingPaid(true);
        SignInTest.post("v1/pay/tokenize", null, "merchant_extra", t.get("merchant_extra").getAsString(), "card_number", "4111111111111111", "card_holder_name", "Salem Ali", "expiry_date", "3012");
        Backend.get().setBillingPaid(false);
    }

    /** Signed in, a one-way DOH-RUH search, its first flight chosen, the traveller chosen: the booking summary priced. */
    static BookingSummaryActivity summary(boolean card) throws Exception {
        WaitlistTest.signInWithTraveller();
        if (card) saveCard();
        SearchFlightActivity s = new FlightSearchTest().search("DOH", "RUH");
        AppHost.waitFor(s::isFound);
        // TODO until the results list opens under Robolectric (q5): the first flight, as its select button sets it
        FlyAkeedApp.getInstance().setSelectedRender(FlyAkeedApp.getInstance().getGdsFlightList().data.flights.render.get(0));
        PassengerSelectionActivity p = Robolectric.buildActivity(PassengerSelectionActivity.class, new Intent(s, PassengerSelectionActivity.class)).setup().get();
        BookingSummaryActivity sum = WaitlistTest.chooseTraveller(p, BookingSummaryActivity.class);
        AppHost.waitFor(() -> ((TextView) sum.findViewById(R.id.tvwTotalPrice)).getText().length() > 0);
        while (shadowOf(sum).getNextStartedActivity() != null) { } // screens started on the way (the Dashboard after sign-in)
        return sum;
    }

    /** Plays the browser of the 3-D Secure page: loads the page the screen was given and hands its HTML to the page's script hook. */
    static void browse(CreditCardSecureOrSadadPaymentActivity page) throws Exception {
        WebView web = page.findViewById(R.id.wvCardSecure);
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        String html = new String(c.getInputStream().readAllBytes(), "UTF-8");
        Object hook = shadowOf(web).getJavascriptInterface("HtmlViewer");
        java.lang.reflect.Method m = hook.getClass().getDeclaredMethod("showHTML", String.class);
        m.setAccessible(true);
        m.invoke(hook, html);
    }

    private static Map<String, Object> booking(Activity a) {
        return Backend.get().booking(String.valueOf(((BookingSummaryActivity) a).getBookingid()));
    }

    @Test
    public void aCardPaymentPassing3dSecureIsTicketed() throws Exception {
        BookingSummaryActivity sum = summary(true);
        ((TextView) sum.findViewById(R.id.txtCvc)).setText("123");
        sum.findViewById(R.id.tvwTermsAndConAgree).performClick();
        sum.findViewById(R.id.btnBook).performClick();
        CreditCardSecureOrSadadPaymentActivity page = SignInTest.next(sum, CreditCardSecureOrSadadPaymentActivity.class);
        Backend.get().setBillingPaid(true);
        browse(page);
        assertTrue(page.isFinishing());
        shadowOf(sum).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppHost.waitFor(() -> "paid".equals(booking(sum).get("status")));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnSeeDetails) != null);
        assertEquals(sum.getString(R.string.success2), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvwPaymentSuccess)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSeeDetails).performClick();
        SignInTest.next(sum, BookingDetailsActivity.class);
    }

    /** Accepts the terms and books; the screen the booking opens. */
    private static void book(BookingSummaryActivity sum) {
        sum.findViewById(R.id.tvwTermsAndConAgree).performClick();
        sum.findViewById(R.id.btnBook).performClick();
    }

    private static TextView dialogText(int id) {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void sadadBooksPendingWithABillToPay() throws Exception {
        BookingSummaryActivity sum = summary(false);
        sum.findViewById(R.id.relSadadPayment).performClick();
        book(sum);
        assertEquals(sum.getString(R.string.please_complete_payment), dialogText(R.id.tvwFlightBooked).getText().toString());
        Map<String, Object> bk = booking(sum);
        assertEquals("pending esal", bk.get("status") + " " + bk.get("payment_gateway"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSeeDetails).performClick();
        EsalPaymentDetailsActivity esal = SignInTest.next(sum, EsalPaymentDetailsActivity.class);
        assertTrue(AppHost.texts(esal).contains("90" + bk.get("payment_id")));
    }

    @Test
    public void aBankTransferWaitsForItsReceipt() throws Exception {
        BookingSummaryActivity sum = summary(false);
        sum.findViewById(R.id.relBankTransferPayment).performClick();
        book(sum);
        BankTransferDetailsActivity bank = SignInTest.next(sum, BankTransferDetailsActivity.class);
        assertTrue(AppHost.texts(bank).contains("QA58QNBA000000000013123456001"));
        assertEquals("pending bank", booking(sum).get("status") + " " + booking(sum).get("payment_gateway"));
    }
}
