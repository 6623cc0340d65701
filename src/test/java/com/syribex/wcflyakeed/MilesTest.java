/*
 * Tests buying miles from the profile, by bank transfer and by card, and the miles history
 * screens. The answer helper plays the payment WebView: it fetches the last loaded page, fires
 * onPageFinished, then passes the screen's JavaScript callback a code read from the HTML. Results
 * between activities are delivered by hand with receiveResult, using the intent WalletTest.last
 * held when a screen was opened. Balances are checked on the backend through account() and the
 * card API.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.WalletTest.account;
import static com.syribex.wcflyakeed.WalletTest.next;
import static com.syribex.wcflyakeed.WalletTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.AkeedMilesActivity;
import com.syribex.wcflyakeed.Activities.AkeedMilesHistoryActivity;
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity;
import com.syribex.wcflyakeed.Activities.BuyAkeedMilesActivity;
import com.syribex.wcflyakeed.Activities.PaymentGatewayActivity;
import com.syribex.wcflyakeed.Activities.PaymentMethodActivity;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import java.net.URL;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** AkeedMiles from the signed-in user's profile: buying a package, its history. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1200dp") // the history list takes the height the screen's cards leave
public class MilesTest {
    /** The payment page's browser: the card page (billing unpaid) answers, and the screen's script finds its result element. */
    static void answer(WebView web) throws Exception {
        // Reads the last loaded page over its URL as UTF-8 text, so its markup can be searched.
        String html = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        // Firing onPageFinished first lets the screen evaluate its script, and the callback read
        // on the next line comes from that evaluation.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // A page holding id="success" gives "1", one holding id="failed" gives "0", and a page
        // with neither gives "-1".
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(html.contains("id=\"success\"") ? "1" : html.contains("id=\"failed\"") ? "0" : "-1");
    }

    @Test
    public void milesBoughtByBankTransferArriveWhenTheReceiptIsUploaded() throws Exception {
        AkeedMilesActivity miles = open(WalletTest.profile(), R.id.cardLoyaltyPoints, AkeedMilesActivity.class);
        // The history starts empty for a fresh user.
        AppHost.waitFor(() -> AppHost.texts(miles).contains(miles.getString(R.string.no_points_history)));
        BuyAkeedMilesActivity buy = open(miles, R.id.btnBuyAkeedMiles, BuyAkeedMilesActivity.class);
        // Keeps the intent that opened the purchase screen, because it is needed later to route
        // that screen's result back to the miles screen.
        Intent bought = WalletTest.last;
        buy.findViewById(R.id.relBankTransferPayment).performClick();
        buy.findViewById(R.id.btnBuyAkeedMiles).performClick();
        // The success dialog's Done button closes the purchase screen.
        SignInTest.button(WalletTest.dialog(buy.getString(R.string.purchase_successful)), buy.getString(R.string.done)).performClick();
        assertTrue(buy.isFinishing());
        // Passes the purchase screen's result code to the miles screen by hand. The history then
        // shows one row.
        shadowOf(miles).receiveResult(bought, shadowOf(buy).getResultCode(), null);
        RecyclerView history = miles.findViewById(R.id.rvwAkeedMilesHistory);
        AppHost.waitFor(() -> history.getChildCount() == 1);
        assertTrue(AppHost.texts(miles).containsAll(List.of("500 miles", "Pending", "Purchase (Bank transfer)")));
        history.getChildAt(0).findViewById(R.id.relAkeedMilesRow).performClick();
        BankTransferDetailsActivity bank = next(miles, BankTransferDetailsActivity.class);
        // The transfer asks 475.00 SAR for the 500 miles.
        assertTrue(AppHost.texts(bank).containsAll(List.of("475.00 SAR", "QA58QNBA000000000013123456001", "Pending")));
        // The miles stay at 0 until the receipt is uploaded, then become 500.
        assertEquals("0", account().getAsJsonObject("subscription").get("wallet_point").getAsString());
        WalletTest.photoReceipt(bank, R.id.btnUploadReceipt);
        AppHost.waitFor(() -> AppHost.texts(bank).contains("Success"));
        assertEquals("500", account().getAsJsonObject("subscription").get("wallet_point").getAsString());
    }

    /** A user with this card saved, on the miles purchase screen from the profile, the card's CVC typed. */
    static BuyAkeedMilesActivity buyWithCard(String number) throws Exception {
        WalletTest.signIn();
        CardsTest.saveCard(number);
        AkeedMilesActivity miles = open(WalletTest.openProfile(), R.id.cardLoyaltyPoints, AkeedMilesActivity.class);
        BuyAkeedMilesActivity buy = open(miles, R.id.btnBuyAkeedMiles, BuyAkeedMilesActivity.class);
        ((TextView) buy.findViewById(R.id.txtCvc)).setText("123");
        return buy;
    }

    @Test
    public void aCardTheCardPageDeclinesIsNotVerifiedAndBuysNoMiles() throws Exception {
        BuyAkeedMilesActivity buy = buyWithCard("4111111111111111");
        // With a saved card and its CVC typed, Buy opens the card payment page.
        PaymentMethodActivity page = open(buy, R.id.btnBuyAkeedMiles, PaymentMethodActivity.class);
        Intent paying = WalletTest.last;
        // Billing is unpaid, so the page carries the failed element and the screen receives "0".
        answer(page.findViewById(R.id.wvPayment));
        assertTrue(page.isFinishing());
        // Both the result code and the result intent are passed back, so the purchase screen can
        // show why verification failed.
        shadowOf(buy).receiveResult(paying, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppHost.waitFor(() -> AppHost.texts(buy).contains(buy.getString(R.string.cant_verify_credit_card)));
        assertEquals("0", account().getAsJsonObject("subscription").get("wallet_point").getAsString());
        // The declined payment leaves the card's verified flag at 0.
        assertEquals("0", WalletTest.call("GET", "v1/creditcard").getAsJsonArray("data").get(0).getAsJsonObject().get("verified").getAsString());
    }

    @Test
    public void theHistoryScreenListsAPurchaseStillWaitingForItsTransfer() throws Exception {
        WalletTest.signIn();
        // Creates a bank-transfer purchase through the API, which shows as 1000 miles still
        // pending.
        WalletTest.call("POST", "v1/miles/purchase", "subscription_typeid", "2", "payment_gateway", "bank", "bank_id", "2");
        AkeedMilesActivity miles = open(WalletTest.openProfile(), R.id.cardLoyaltyPoints, AkeedMilesActivity.class);
        AkeedMilesHistoryActivity history = open(miles, R.id.cardPointsHistory, AkeedMilesHistoryActivity.class);
        AppHost.waitFor(() -> AppHost.texts(history).containsAll(List.of("1000 miles", "Pending", "Purchase (Bank transfer)")));
        // "use my loyalty" turned on stays on when AkeedMiles opens again
        miles.findViewById(R.id.cardUseLoyalty).performClick();
        // The progress bar hiding marks the end of the save, and only then is the screen reopened.
        AppHost.waitFor(() -> miles.findViewById(R.id.pbarUseMilesFirst).getVisibility() == View.GONE);
        Switch use = open(WalletTest.openProfile(), R.id.cardLoyaltyPoints, AkeedMilesActivity.class).findViewById(R.id.switchUseLoyalty);
        // A freshly opened miles screen shows the switch turned on.
        AppHost.waitFor(use::isChecked);
    }

    @Test
    public void aMadaCardPaysOnItsGatewaysPageWhichDeclinesWhileBillingIsUnpaid() throws Exception {
        // This card number opens the gateway page rather than the card payment page used above.
        PaymentGatewayActivity page = open(buyWithCard("4406470000000000"), R.id.btnBuyAkeedMiles, PaymentGatewayActivity.class);
        answer(page.findViewById(R.id.wvPayment));
        // Billing is unpaid, so the gateway page shows the payment-failed dialog.
        WalletTest.dialog(page.getString(R.string.payment_failed));
        assertEquals("0", account().getAsJsonObject("subscription").get("wallet_point").getAsString());
        AkeedMilesActivity miles = open(WalletTest.openProfile(), R.id.cardLoyaltyPoints, AkeedMilesActivity.class);
        // The failed purchase shows on the miles screen under the card's label and last four
        // digits.
        AppHost.waitFor(() -> AppHost.texts(miles).containsAll(List.of("Purchase (mada - 0000)", miles.getString(R.string.failed))));
        // the history screen shows the rows kept on the device first
        AkeedMilesHistoryActivity history = open(miles, R.id.cardPointsHistory, AkeedMilesHistoryActivity.class);
        AppHost.waitFor(() -> AppHost.texts(history).contains("Purchase (mada - 0000)"));
    }
}
